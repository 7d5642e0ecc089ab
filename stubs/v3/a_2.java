// Stand-in for the VPN SDK's connection-error listener.
package v3;

public interface a_2 {
    void d(e reason);
}
