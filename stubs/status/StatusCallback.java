// Stand-in for the VPN SDK's OpenVPN status listener.
package status;

public interface StatusCallback {
    void onStatus(String state, String message);
}
