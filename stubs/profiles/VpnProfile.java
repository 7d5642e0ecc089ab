// Stand-in for the VPN SDK's OpenVPN profile: the config text, auth file, server, port and engine type.
package profiles;

public class VpnProfile {
    public String config;
    public String authFile;
    public String server;
    public String port;
    public String type;
}
