// Stand-in for the VPN SDK's Hydra credentials state (the carrier whose credentials are loaded).
package g4;

public class n0_2 {
    public String carrierId;
}
