/*
 * Closes a TeamSwitchPopup, then passes the clicked view's id to the popup's selection callback.
 */
package app.popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public final TeamSwitchPopup dialog;

    public DismissClickListener(TeamSwitchPopup instance, int type) {
        this.kind = type;
        this.dialog = instance;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            TeamSwitchPopup popup = dialog;
            // The popup is dismissed before the callback runs, so it is already closed when the
            // selection is handled.
            popup.dismiss();
            popup.getOnSelect().invoke(v.getId());
        } else {
            TeamSwitchPopup popup = dialog;
            popup.dismiss();
            popup.getOnSelect().invoke(v.getId());
        }
    }
}
