/*
 * Binds a layout whose root is a FragmentContainerView, with no child views to look up. inflate
 * produces the root from activity_system_privacy, and bind validates and casts it for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

public final class ActivitySystemPrivacyBinding implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;
    public ActivitySystemPrivacyBinding(FragmentContainerView rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }
    public View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ActivitySystemPrivacyBinding bind(@androidx.annotation.NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of another view type throws ClassCastException here. A null root already failed
        // the requireNonNull check with the message "rootView".
        FragmentContainerView fragmentContainer = (FragmentContainerView)rootView;
        return new ActivitySystemPrivacyBinding((FragmentContainerView)rootView, fragmentContainer);
    }
    @androidx.annotation.NonNull
    public static ActivitySystemPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ActivitySystemPrivacyBinding.inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ActivitySystemPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.activity_system_privacy;
        // A non-null parent only provides layout params here. Attaching happens below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivitySystemPrivacyBinding.bind(view);
    }
}
