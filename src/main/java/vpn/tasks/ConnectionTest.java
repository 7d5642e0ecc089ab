/*
 * Only holds a shared static logger tagged ConnectionTest, with no test logic of its own.
 */
package vpn.tasks;

import logging.Logger;

/**
 * The connection test run through the tunnel; its log.
 */
public class ConnectionTest {
    public static final Logger LOGGER = new Logger("ConnectionTest");
}
