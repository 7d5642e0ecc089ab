// Stand-in for the VPN SDK's credentials content provider: only its logger is used here.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import logging.Logger;

public class CredentialsContentProvider {
    public static final Logger n = new Logger("CredentialsContentProvider");

    /** The provider's address for this app. */
    public static android.net.Uri a(android.content.Context context) {
        return android.net.Uri.parse("content://" + context.getPackageName() + ".credentials");
    }
}
