/*
 * Handles two clicks on SystemSettingFragment, both routed through its view model. Code 0
 * refreshes the user store, and any other code calls logout(). The fragment and the code are fixed
 * at construction.
 */
package app.mine.inject;

import android.view.View;

import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment;

public final class SystemSettingFragmentClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener runs.
    public final int action;
    public final SystemSettingFragment fragment;

    public SystemSettingFragmentClickListener(SystemSettingFragment systemSettingFragment, int action) {
        this.action = action;
        this.fragment = systemSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SystemSettingFragment systemSettingFragment = this.fragment;
        switch (action) {
            case 0:
                systemSettingFragment.getViewModel().getUserStore().refresh();
                return;
            // Every code other than 0, not just 1, falls through to logout.
            default:
                systemSettingFragment.getViewModel().logout();
                return;
        }
    }
}
