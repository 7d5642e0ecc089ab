// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK.
package i9;

public class n_2 {
    public final r_2 section;
    public final Integer prefix;
    public final int kind;

    public n_2(r_2 section, Integer prefix, int kind) {
        this.section = section;
        this.prefix = prefix;
        this.kind = kind;
    }
}
