/*
 * Wraps the activity_create_team layout, whose root is itself a FragmentContainerView, so binding
 * needs no child lookups: inflate builds the view and bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class CreateTeamBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public CreateTeamBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView container) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params; attaching
        // happens separately below, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_create_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateTeamBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a FragmentContainerView fails here with ClassCastException; the same
        // root is passed as both arguments.
        return new CreateTeamBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
    }
}
