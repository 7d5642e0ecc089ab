// Stand-in for the VPN SDK's credentials request (its three key parts).
package u2;

public class e {
    public final String country;
    public final String type;
    public final String location;

    public e(String country, String type, String location) {
        this.country = country;
        this.type = type;
        this.location = location;
    }

    public String c() {
        return country;
    }

    public String b() {
        return type;
    }

    public String d() {
        return location;
    }
}
