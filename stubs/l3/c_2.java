// Stand-in for the VPN SDK's tracker spec: names the tracker delegate class.
package l3;

public class c_2 {
    private final String className;

    public c_2(String className) {
        this.className = className;
    }

    public String e() {
        return className;
    }
}
