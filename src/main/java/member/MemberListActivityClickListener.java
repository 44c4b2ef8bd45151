/*
 * Click handler for the member list activity, whose type picks the action. Type 0 goes back
 * through the back-pressed dispatcher. Any other type opens the team management web page for the
 * current user's team in a WebpageActivity.
 */
package member;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.pelvidex.lighthouse.ui.browser.WebpageActivity;
import com.pelvidex.lighthouse.ui.member.MemberListActivity;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import utils.H5UrlKt;

public final class MemberListActivityClickListener implements View.OnClickListener {
    public final int type;
    public final MemberListActivity activity;

    public MemberListActivityClickListener(MemberListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ComponentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                MemberListActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String teamId = activity.getViewModel().getUserStore().getUser().getValue().getTeamId();
                // A missing team id becomes empty, so the query still carries teamId with no
                // value.
                if (teamId == null) {
                    teamId = "";
                }
                HttpUrl.Builder builder2 = HttpUrl.get("https://h5.example/").newBuilder();
                builder2.addPathSegment("teamManagement");
                builder2.addQueryParameter("teamId", teamId);
                String url = H5UrlKt.buildHH5Url(builder2, null);
                Intent putExtra = new Intent(activity, WebpageActivity.class).putExtra("data", url).putExtra("title", (String) null);
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, WebpageA…tants.EXTRA_TITLE, title)");
                // SINGLE_TOP reuses a WebpageActivity already at the top instead of stacking
                // another one. NEW_TASK allows the start to go into a separate task.
                putExtra.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                putExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(putExtra);
                return;
            }
        }
    }
}
