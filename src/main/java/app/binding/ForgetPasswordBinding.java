/*
 * View binding for activity_forget_password, whose root view is itself a FragmentContainerView, so
 * binding needs no child lookups. inflate builds the view detached, adds it to the parent only
 * when asked, then bind casts the root and wraps it.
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

public final class ForgetPasswordBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    public ForgetPasswordBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView resetPassword) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for layout params; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the given view is not a FragmentContainerView.
        FragmentContainerView resetPassword = (FragmentContainerView) rootView;

        return new ForgetPasswordBinding(resetPassword, resetPassword);
    }
}
