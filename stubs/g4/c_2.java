// Stand-in for the VPN SDK's connect attempt: the entries (allowed apps) it was started with.
package g4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.vpn.tasks.ListEntry;

public class c_2 {
    public final List<ListEntry> m = new CopyOnWriteArrayList<>();
}
