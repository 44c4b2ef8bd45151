/*
 * Gives typed access to a TextView button, a DeleteEditText and a MaterialToolbar under a
 * LinearLayout root. The static inflate overloads inflate the layout and pass the result to bind,
 * which can also be called on a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_join_team_code. getRoot() returns the LinearLayout root that bind
 * received.
 */
public final class JoinTeamCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnJoinGroup;

    @NonNull
    public final DeleteEditText etGroupCode;

    @NonNull
    public final MaterialToolbar titleJoinCode;

    /**
     * The constructor stores its arguments without checks; bind is the path that guarantees each
     * one is non-null.
     */
    public JoinTeamCodeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnJoinGroup,
            @NonNull DeleteEditText etGroupCode,
            @NonNull MaterialToolbar titleJoinCode) {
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
    public static JoinTeamCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached view that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinTeamCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate layout params; a null
        // parent with attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_join_team_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinTeamCodeBinding bind(@NonNull View ownerId) {
        int id;
        // The three lookups run in order and stop at the first missing child; id is assigned
        // before each lookup so the error below names that child, e.g. R.id.etGroupCode when the
        // code field is absent.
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

            id = R.id.titleJoinCode;
            MaterialToolbar titleJoinCode = (MaterialToolbar) ViewBindings.findChildViewById(ownerId, id);
            if (titleJoinCode == null) {
                break missingId;
            }

            // ownerId must be the LinearLayout root itself, not a child, or the cast throws.
            return new JoinTeamCodeBinding((LinearLayout) ownerId, btnJoinGroup, etGroupCode, titleJoinCode);
        }
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
