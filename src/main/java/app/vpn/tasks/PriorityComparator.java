/*
 * Sorts VpnException objects by the value service.h returns for each.
 */
package app.vpn.tasks;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import errors.VpnException;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public final h_2 service;

    public PriorityComparator(h_2 service) {
        this.service = service;
    }

    // Higher priority first
    @Override
    public final int compare(Object obj, Object obj2) {
        h_2 service = this.service;
        // Reversed subtraction gives descending order: values 3 and 1 yield 1 - 3 = -2, so the
        // first sorts ahead.
        return service.h((VpnException) obj2) - service.h((VpnException) obj);
    }
}
