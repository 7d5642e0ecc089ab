package com.dranolin.currentmobiletrackerlocation.Activity;

import u3.l_2;

/**
 * Ignores the handler it is given. a() does nothing and b() only reads the reason.
 */
public class EmptyVpnCallback implements s3.b_2 {

    public EmptyVpnCallback(ThankYouActivity.ExitHandler handler) {
    }

    @Override
    public void b(l_2 vpnException)
    {
        vpnException.getGprReason();
    }

    @Override
    public void a() {
    }
}
