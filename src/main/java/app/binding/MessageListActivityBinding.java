/*
 * Wraps the activity_message_list layout, whose root is itself a FragmentContainerView. bind does
 * no child lookup: it casts the root once and uses it for both constructor arguments, and only the
 * root is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;
import androidx.viewbinding.ViewBinding;

public final class MessageListActivityBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootView;

    /**
     * messageContainer is accepted but not stored, so the container is reached through rootView or
     * getRoot.
     */
    public MessageListActivityBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView messageContainer) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the container detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is the FragmentContainerView; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageListActivityBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what keeps a null root from reaching the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // the root view itself is the fragment container
        FragmentContainerView messageContainer = (FragmentContainerView) rootView;

        // The cast throws ClassCastException if the layout's root is not a FragmentContainerView.
        return new MessageListActivityBinding((FragmentContainerView) rootView, messageContainer);
    }
}
