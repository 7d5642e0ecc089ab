// Stand-in for the VPN SDK's upload queue of probe reports: keeps them until sent.
package reporting;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import vpn.tasks.ProbeReport;

public class ReportQueue {
    public static final ReportQueue INSTANCE = new ReportQueue();
    public final Queue<ProbeReport> pending = new ConcurrentLinkedQueue<>();

    public void submit(ProbeReport report) {
        pending.add(report);
    }
}
