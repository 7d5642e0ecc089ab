/*
 * Each result passed to onResult is only logged at debug level under the SdkEvents tag; nothing
 * else happens.
 */
package vpn.tasks;

import logging.Logger;
import tasks.TaskCallback;

/**
 * Subscribed to the SDK event bus when the SDK sets up; logs each event it is told.
 */
public final class RegisteredHandler implements TaskCallback {
    public static final Logger LOG = new Logger("SdkEvents");

    @Override
    public void onResult(Object value) {
        LOG.debug(null, "Event %s", value);
    }
}
