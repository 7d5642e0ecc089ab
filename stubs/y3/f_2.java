// Stand-in for the VPN SDK's notification settings of the VPN service: channel, texts and small icon.
package y3;

public class f_2 {
    public String m = "vpn_connection";
    public CharSequence n = "VPN";
    public CharSequence o = "";
    public int p = android.R.drawable.stat_sys_warning;
}
