/*
 * Merges the entries of several ServerRepository sources into one list, asking each in list order
 * with the same server argument. A source that throws is logged and skipped, so the result holds
 * whatever the others returned, possibly nothing.
 */
package vpn.tasks;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class CombinedServerRepository implements ServerRepository {
    public static final Logger LOG = new Logger("CombinedCnlRepository");

    public final List<ServerRepository> repositories;

    public CombinedServerRepository(List<ServerRepository> repositories) {
        this.repositories = repositories;
    }

    @Override
    public List<ServerEntry> loadAll(String server) {
        ArrayList<ServerEntry> servers = new ArrayList<>();
        for (ServerRepository repo : repositories) {
            try {
                List<ServerEntry> titles = repo.loadAll(server);
                // A source returning null makes addAll throw, and that source is then skipped like
                // a failing one.
                servers.addAll(titles);
            } catch (Throwable t) {
                LOG.warn(t);
            }
        }
        return servers;
    }
}
