// Stand-in for the VPN SDK's credentials source of a transport.
package vpnsource;

import android.os.Bundle;

public interface CredentialsSource {
    void preloadCredentials(String virtualLocation, Bundle extras);
}
