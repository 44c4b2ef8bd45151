/*
 * Runs a member search when the keyboard's search action fires in the member list fragment. It
 * passes the field's text and the fragment's adapter to the view model.
 */
package member;

import android.view.KeyEvent;
import android.widget.TextView;

import app.adapters.TeamMemberAdapter;

import com.pelvidex.lighthouse.ui.member.MemberListFragment;
import com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MemberListFragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final MemberListFragment fragment;

    public MemberListFragmentEditorActionListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MemberListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 3 is the IME "search" action
        boolean handled = actionId == 3;
        if (handled) {
            TeamMemberViewModel viewModel = fragment.getViewModel();
            TeamMemberAdapter teamMemberAdapter = fragment.getAdapter();
            CharSequence text = v.getText();
            viewModel.searchTeamMember(teamMemberAdapter, text == null ? null : text.toString());
        }
        // Only the search action is consumed; returning false for other actions leaves them to
        // default handling. Null text is passed on as null.
        return handled;
    }
}
