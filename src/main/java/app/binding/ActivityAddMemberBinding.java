/*
 * Wraps a layout whose root view is itself a FragmentContainerView, so binding needs no child
 * lookups. inflate builds the view and passes it to bind, which checks and casts the root that
 * getRoot then returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

public final class ActivityAddMemberBinding implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;
    public ActivityAddMemberBinding(FragmentContainerView rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }
    public View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ActivityAddMemberBinding bind(@androidx.annotation.NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other type fails here with ClassCastException. A null root has already
        // been rejected with a NullPointerException naming "rootView".
        FragmentContainerView fragmentContainer = (FragmentContainerView)rootView;
        return new ActivityAddMemberBinding((FragmentContainerView)rootView, fragmentContainer);
    }
    @androidx.annotation.NonNull
    public static ActivityAddMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ActivityAddMemberBinding.inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ActivityAddMemberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.activity_add_member;
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params. If attachToParent is true, parent must be non-null or addView
        // throws.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityAddMemberBinding.bind(view);
    }
}
