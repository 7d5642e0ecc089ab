// Stand-in for the SDK's R8 enum-unboxing helpers of HydraResource.Operation (stored as ordinal + 1).
package codec;

import hydra.HydraResource;

public final class ResourceCodec {
    public static int actionValueOf(String name) {
        return HydraResource.Operation.valueOf(name).ordinal() + 1;
    }

    public static String actionName(int action) {
        return HydraResource.Operation.values()[action - 1].name();
    }

    public static String actionToString(int action) {
        return action == 0 ? "null" : actionName(action);
    }

    public static int addHash(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
