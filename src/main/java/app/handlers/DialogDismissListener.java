/*
 * Click listener built from a Dialog and an action code. The clicked view is never read.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Every action value only dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches act the same way, so any int, negative values included, gives the same
        // result.
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
        }
    }
}
