/*
 * Handles two clicks on UserInfoFragment, chosen by the action code. Code 0 navigates to the
 * toChangeMobile destination with an empty bundle. Any other code shows a confirmation dialog that
 * previews the default avatar. Confirming that dialog runs MineClickListener with code 0, which
 * launches the clear-avatar request.
 */
package app.mine.inject;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import app.clicks.CommonDialogFragment;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;
import com.weltevik.lighthouse.hd.R;

public final class UserInfoAvatarClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener runs.
    public final int action;
    public final UserInfoFragment fragment;

    public UserInfoAvatarClickListener(UserInfoFragment userInfoFragment, int action) {
        this.action = action;
        this.fragment = userInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UserInfoFragment userInfoFragment = this.fragment;
        switch (action) {
            case 0:
                userInfoFragment.getNavController().navigate(R.id.toChangeMobile, new Bundle(), null);
                return;
            default:
                // Builds a square preview that is px_120 on each side, given a null image and the
                // user's nickname. The user info value must already be set, because its nickname
                // is read without a null check.
                DefaultAvatarView defaultAvatarView = new DefaultAvatarView(userInfoFragment.requireContext(), null);
                int dimensionPixelSize = defaultAvatarView.getResources().getDimensionPixelSize(R.dimen.px_120);
                defaultAvatarView.setLayoutParams(new ViewGroup.MarginLayoutParams(dimensionPixelSize, dimensionPixelSize));
                defaultAvatarView.setAvatar(null, userInfoFragment.getViewModel().getUserStore().getUserInfo().getValue().getNickname());
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.customView = defaultAvatarView;
                builder.message = userInfoFragment.getString(R.string.restore_default_avatar_hint);
                // Gravity.CENTER
                builder.gravity = Gravity.CENTER;
                String cancelText = userInfoFragment.getString(R.string.cancel);
                // The cancel button gets no action. The confirm button gets main_color and
                // MineClickListener code 0. The dialog is shown in the child fragment manager
                // under the tag defaultAvatar.
                builder.setLeftButton(cancelText, null, true, null);
                String confirmText = userInfoFragment.getString(R.string.confirm);
                builder.setRightButton(confirmText, R.color.main_color, true, new MineClickListener(userInfoFragment, 0));
                builder.build().show(userInfoFragment.getChildFragmentManager(), "defaultAvatar");
                return;
        }
    }
}
