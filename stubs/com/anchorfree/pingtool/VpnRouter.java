// Stand-in for the VPN SDK's socket protector (keeps a socket out of the tunnel).
package com.anchorfree.pingtool;

public interface VpnRouter {
    void protect(int fd);
}
