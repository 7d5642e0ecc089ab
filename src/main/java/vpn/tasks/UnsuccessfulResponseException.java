package vpn.tasks;

/**
 * A download answered with a non-success HTTP status.
 */
public class UnsuccessfulResponseException extends Exception {
}
