// Stand-in for the SDK's R8 enum-unboxing hash helper of HydraResource.Operation.
package enums;

public final class ResourceKinds {
    public static int hashOf(int action) {
        return Integer.hashCode(action);
    }
}
