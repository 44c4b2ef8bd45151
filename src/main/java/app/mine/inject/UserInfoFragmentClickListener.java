package app.mine.inject;

import android.view.View;

import app.clicks.BottomDialogFragment;

import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;

/**
 * Action 0 (the toolbar's zoom icon) widens or narrows the right pane. Every other code goes to the type picker dialog.
 */
public final class UserInfoFragmentClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener runs.
    public final int action;
    public final UserInfoFragment fragment;

    public UserInfoFragmentClickListener(UserInfoFragment userInfoFragment, int action) {
        this.action = action;
        this.fragment = userInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UserInfoFragment userInfoFragment = this.fragment;
        switch (action) {
            case 0:
                userInfoFragment.getViewModel().getUserStore().changeContainerSize();
                return;
            // Any code other than 0 lands here. The field named PICKER_DIALOG holds a
            // BottomDialogFragment, which is passed with the tag "type".
            default:
                ((BottomDialogFragment) userInfoFragment.getPICKER_DIALOG()).show(userInfoFragment.getChildFragmentManager(), "type");
                return;
        }
    }
}
