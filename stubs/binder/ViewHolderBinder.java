// Stand-in for the VPN SDK's table binder: maps a table index to its stored code.
package binder;

public class ViewHolderBinder {
    public interface BinderListener {
        int codeAt(int index);
    }
}
