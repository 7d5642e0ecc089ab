// Stand-in for the VPN SDK's captive-portal checker: turns a failed check into the error to report.
package com.anchorfree.vpnsdk.reconnect;

import android.os.Bundle;

import errors.VpnException;
import logging.Logger;
import vpn.tasks.TransportFactories;

public class SDKCaptivePortalChecker {
    public static final Logger d = new Logger("CaptivePortalChecker");

    public VpnException b(Bundle params, TransportFactories factories, VpnException error) {
        params.putString("captive_portal_error", String.valueOf(error.getMessage()));
        return new VpnException("Captive portal detected", error);
    }
}
