// Stand-in for the VPN SDK's load request: the loader and the three values it loads with.
package z3;

public class a_2 {
    public final Loader a;
    public final String b;
    public final String c;
    public final String g;

    public a_2(Loader a, String b, String c, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.g = g;
    }

    public interface Loader {
        void load(String b, String c, String g, i_2 callback);
    }
}
