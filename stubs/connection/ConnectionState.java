// Stand-in for the VPN SDK's state of one connection: the server config it got.
package connection;

import app.vpn.credentials.ConnectParams;

public class ConnectionState {
    public volatile ConnectParams serverConfig;
}
