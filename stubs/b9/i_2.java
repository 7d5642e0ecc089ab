// Stand-in for an internal type of the IP-address library as bundled (renamed) in the VPN SDK: an address item.
package b9;

public class i_2 {
}
