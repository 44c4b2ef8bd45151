/*
 * Click handler for a SystemSettingActivity: action 0 goes back, and any other value logs out
 * through the activity's view model.
 */
package app.mine.inject;

import android.view.View;

import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;
import com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel;

public final class SystemSettingClickListener implements View.OnClickListener {

    public final int clickAction;

    public final SystemSettingActivity activity;

    public SystemSettingClickListener(SystemSettingActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                // Going through the OnBackPressedDispatcher lets registered back callbacks handle
                // the press before the default behavior.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                ((SystemSettingViewModel) this.activity.getViewModel()).logout();
                return;
            }
        }
    }
}
