// Stand-in for the VPN partner API's error for a request that could not be built or answered.
package errors;

public class NullResponseError extends NetworkException {
    public NullResponseError() {
        super(null);
    }
}
