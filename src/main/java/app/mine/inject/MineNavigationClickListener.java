/*
 * Click handler that starts either the user info activity or the system settings activity from the
 * given MineFragment. The choice comes from the action code fixed at construction.
 */
package app.mine.inject;

import android.content.Intent;
import android.view.View;

import com.pelvidex.lighthouse.ui.mine.MineFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;
import com.pelvidex.lighthouse.ui.mine.UserInfoActivity;

public final class MineNavigationClickListener implements View.OnClickListener {

  public final MineFragment fragment;

  public final int action;

  public MineNavigationClickListener(final MineFragment fragment, final int action) {
    this.action = action;
    this.fragment = fragment;
  }

  // 0 opens the user info screen, any other value the system settings
  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        MineFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP means a tap while this activity is already on top of the task
        // does not push a second copy of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
        break;
      }
      default: {
        MineFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getContext(), SystemSettingActivity.class);
        // The same flag applies on this branch, for the same reason.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
      }
    }
  }
}
