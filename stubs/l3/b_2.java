// Stand-in for the VPN SDK's class-spec factory: creates the class a spec names (no-arg constructor).
package l3;

public class b_2 {
    public static final b_2 b = new b_2();

    public Object a(c_2 spec) throws Exception {
        return Class.forName(spec.e()).getConstructor().newInstance();
    }
}
