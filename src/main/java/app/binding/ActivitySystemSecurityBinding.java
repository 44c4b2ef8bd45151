/*
 * Binds a layout whose root is a FragmentContainerView and has no child views to resolve. inflate
 * builds it from activity_system_security. bind checks the root is non-null, casts it and stores
 * it as the view getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

public final class ActivitySystemSecurityBinding implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;
    public ActivitySystemSecurityBinding(FragmentContainerView rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }
    public View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ActivitySystemSecurityBinding bind(@androidx.annotation.NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a FragmentContainerView fails with ClassCastException. A null root
        // fails one step earlier with a NullPointerException naming "rootView".
        FragmentContainerView fragmentContainer = (FragmentContainerView)rootView;
        return new ActivitySystemSecurityBinding((FragmentContainerView)rootView, fragmentContainer);
    }
    @androidx.annotation.NonNull
    public static ActivitySystemSecurityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ActivitySystemSecurityBinding.inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ActivitySystemSecurityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.activity_system_security;
        // Inflating with attachToRoot false keeps attaching under this method's control. With
        // attachToParent true and a null parent, the addView call below throws
        // NullPointerException.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivitySystemSecurityBinding.bind(view);
    }
}
