/*
 * UNKNOWN has ordinal 0 and ERROR ordinal 8. Adding new constants after ERROR keeps every existing
 * ordinal unchanged.
 */
package app.vpn.tasks;

/**
 * The VPN state. The order is fixed: ActivityConnectToVPN switches on the ordinals 1 to 6.
 */
public enum VpnState {
    UNKNOWN,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_VPN,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    DISCONNECTING,
    ERROR
}
