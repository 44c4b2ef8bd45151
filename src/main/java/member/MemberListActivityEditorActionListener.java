/*
 * Runs a member search when the keyboard's search action fires in the member list activity. It
 * passes the field's text and the activity's adapter to the view model.
 */
package member;

import android.view.KeyEvent;
import android.widget.TextView;

import app.adapters.TeamMemberAdapter;

import com.pelvidex.lighthouse.ui.member.MemberListActivity;
import com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MemberListActivityEditorActionListener implements TextView.OnEditorActionListener {
    public final MemberListActivity activity;

    public MemberListActivityEditorActionListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MemberListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 3 is the IME "search" action
        boolean handled = actionId == 3;
        if (handled) {
            TeamMemberViewModel viewModel = activity.getViewModel();
            TeamMemberAdapter teamMemberAdapter = activity.getAdapter();
            CharSequence text = v.getText();
            viewModel.searchTeamMember(teamMemberAdapter, text == null ? null : text.toString());
        }
        // Only the search action is consumed; returning false for other actions leaves them to
        // default handling. Null text is passed on as null.
        return handled;
    }
}
