// Stand-in for the VPN SDK's native signature helper: reports the app's signing-certificate digests instead.
package com.anchorfree.partner.celpher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class PartnerCelpher {
    public final Context a;

    public PartnerCelpher(Context context) {
        this.a = context;
    }

    public String[] sc(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            String[] digests = new String[signatures.length];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (int i = 0; i < signatures.length; i++) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest(signatures[i].toByteArray())) hex.append(String.format("%02x", b));
                digests[i] = hex.toString();
            }
            return digests;
        } catch (Exception e) {
            return new String[0];
        }
    }

    public String[] ss(Context context, String deviceId) {
        String[] certificates = sc(context);
        String[] signed = new String[certificates.length];
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (int i = 0; i < certificates.length; i++) {
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest((certificates[i] + ":" + deviceId).getBytes("UTF-8"))) hex.append(String.format("%02x", b));
                signed[i] = hex.toString();
            }
        } catch (Exception e) {
            return new String[0];
        }
        return signed;
    }
}
