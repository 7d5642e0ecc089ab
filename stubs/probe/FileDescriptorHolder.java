// Stand-in for the VPN SDK's holder of the file descriptors allocated for a session.
package probe;

import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class FileDescriptorHolder {
    public static final Logger LOG = new Logger("FileDescriptorHolder");
    public final List<ParcelFileDescriptor> descriptors = new ArrayList<>();
}
