package app.vpn.credentials;

/** The app policy given with a VPN start. */
public class StartParams {
}
