/*
 * Click handler for the member list fragment. Type 0 asks the view model to quit the team. Any
 * other type builds the team management web address for the user's team and navigates to the web
 * page destination with it.
 */
package member;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvidex.lighthouse.ui.member.MemberListFragment;
import com.weltevik.lighthouse.hd.R;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import utils.H5UrlKt;

public final class MemberListFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final MemberListFragment fragment;

    public MemberListFragmentClickListener(MemberListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MemberListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().quitTeam();
                return;
            }
            default: {
                MemberListFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String teamId = fragment.getViewModel().getUserStore().getUser().getValue().getTeamId();
                // A null team id becomes empty, so the query reads teamId= with no value.
                if (teamId == null) {
                    teamId = "";
                }
                HttpUrl.Builder builder2 = HttpUrl.get("https://h5.example/").newBuilder();
                builder2.addPathSegment("teamManagement");
                builder2.addQueryParameter("teamId", teamId);
                String url = H5UrlKt.buildHH5Url(builder2, null);
                // Uses the navigation graph rather than starting an activity. The destination
                // receives the bundle keys url and title, with title set to null.
                NavController controller = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", null);
                controller.navigate(R.id.toWebPage, bundle, null);
                return;
            }
        }
    }
}
