// Stand-in for the VPN service's component: keeps the last start arguments for an always-on restart.
package components;

public class ServiceComponent {
    public Object lastStart;
}
