package vpn.tasks;

/**
 * Told what the tracking loader produced for a connect entry.
 */
public interface t2_2 {
    void a(com.anchorfree.sdk.c0_2 entry, Object loaded);
}
