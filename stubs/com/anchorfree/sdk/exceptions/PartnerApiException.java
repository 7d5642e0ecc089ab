// Stand-in for the VPN SDK's partner-API error: the server's error content (e.g. PARSE_EXCEPTION).
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class PartnerApiException extends VpnException {
    private final String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
