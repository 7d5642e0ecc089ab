// Stand-in for the VPN SDK's error for a transport that cannot be chosen or created.
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class InvalidTransportException extends VpnException {
    public InvalidTransportException() {
        super("Invalid transport");
    }
}
