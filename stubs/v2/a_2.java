// Stand-in for the VPN SDK's partner-API credentials storage type.
package v2;

public interface a_2 {
}
