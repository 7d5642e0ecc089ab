package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dranolin.currentmobiletrackerlocation.Activity.ActivityConnectToVPN;
import com.dranolin.currentmobiletrackerlocation.Activity.GetStartActivity;

/**
 * Every action value only dismisses the dialog; the branches differ only in which constant they
 * read.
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
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                int state = ActivityConnectToVPN.NONE;
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                int state = GetStartActivity.INITIAL_CODE;
                dialog.dismiss();
                break;
            }
        }
    }
}
