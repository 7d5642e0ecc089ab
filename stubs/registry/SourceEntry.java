// Stand-in for the VPN SDK's registry entry of a credentials source.
package registry;

import vpnsource.CredentialsSource;

public class SourceEntry {
    public final CredentialsSource source;

    public SourceEntry(CredentialsSource source) {
        this.source = source;
    }
}
