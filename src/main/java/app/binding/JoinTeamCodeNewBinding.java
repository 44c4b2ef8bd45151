/*
 * Binds fragment_join_team_code_new, a LinearLayout whose required children are a TextView button,
 * a DeleteEditText, two Guidelines, a MaterialToolbar and two more TextViews. Both inflate methods
 * feed bind, which resolves all seven children in order and builds the instance only when every
 * one is present; otherwise it throws naming the first missing id. The fields expose btnJoinGroup,
 * etGroupCode and titleJoinCode alongside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class JoinTeamCodeNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnJoinGroup;

    @NonNull
    public final DeleteEditText etGroupCode;

    @NonNull
    public final MaterialToolbar titleJoinCode;

    /**
     * Argument order matches the lookup order in bind; no null check happens here, so direct
     * callers must supply real views.
     */
    public JoinTeamCodeNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnJoinGroup,
            @NonNull DeleteEditText etGroupCode,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull MaterialToolbar titleJoinCode,
            @NonNull TextView tvJoinTeamHint,
            @NonNull TextView tvJoinTeamTitle) {
        this.root = rootView;
        this.btnJoinGroup = btnJoinGroup;
        this.etGroupCode = etGroupCode;
        this.titleJoinCode = titleJoinCode;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static JoinTeamCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinTeamCodeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is created detached and, if requested, added afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_join_team_code_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinTeamCodeNewBinding bind(@NonNull View ownerId) {
        int id;
        // Any null lookup leaves the block with id set to the child that failed, so a layout
        // missing guidelineStart reports that id even though the earlier three were found.
        missingId: {
            id = R.id.btnJoinGroup;
            TextView btnJoinGroup = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnJoinGroup == null) {
                break missingId;
            }

            id = R.id.etGroupCode;
            DeleteEditText etGroupCode = (DeleteEditText) ViewBindings.findChildViewById(ownerId, id);
            if (etGroupCode == null) {
                break missingId;
            }

            // The two Guidelines are required like the other views; removing either from the
            // layout makes bind throw.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(ownerId, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(ownerId, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.titleJoinCode;
            MaterialToolbar titleJoinCode = (MaterialToolbar) ViewBindings.findChildViewById(ownerId, id);
            if (titleJoinCode == null) {
                break missingId;
            }

            id = R.id.tvJoinTeamHint;
            TextView tvJoinTeamHint = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvJoinTeamHint == null) {
                break missingId;
            }

            id = R.id.tvJoinTeamTitle;
            TextView tvJoinTeamTitle = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvJoinTeamTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout; any other root type
            // throws ClassCastException.
            return new JoinTeamCodeNewBinding((LinearLayout) ownerId, btnJoinGroup, etGroupCode, guidelineEnd,
                    guidelineStart, titleJoinCode, tvJoinTeamHint, tvJoinTeamTitle);
        }
        // Converts the numeric id to its resource name for the exception text.
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
