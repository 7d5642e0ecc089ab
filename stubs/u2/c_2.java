// Stand-in for the VPN SDK's post-request: what it sends once the session is ready.
package u2;

public interface c_2 {
    Object a(Object session);
}
