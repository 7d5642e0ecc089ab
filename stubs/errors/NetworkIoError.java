// Stand-in for the VPN partner API's I/O error.
package errors;

import java.io.IOException;

public class NetworkIoError extends NetworkException {
    public NetworkIoError(IOException cause) {
        super(cause);
    }
}
