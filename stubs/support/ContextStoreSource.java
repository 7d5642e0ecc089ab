// Stand-in for the VPN SDK's key-value store source: names the preferences file a ContextStore uses.
package support;

public interface ContextStoreSource {
    String storeName();
}
