// Stand-in for the VPN SDK's mutable holder shared by the connect steps (one type for holders.ValueHolder).
package holder;

public class ValueHolder {
    public final int kind;
    public volatile Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
