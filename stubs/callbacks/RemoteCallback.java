// Stand-in for the VPN SDK's callback that is handed the bound remote VPN service.
package callbacks;

import android.os.RemoteException;

public interface RemoteCallback {
    void invoke(Object service) throws RemoteException;
}
