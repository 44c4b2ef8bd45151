/*
 * Binds fragment_system_security, a LinearLayout holding three TextView buttons, a
 * MaterialToolbar, the tvMobile TextView and the viewChangeMobile FrameLayout. Both inflate
 * overloads finish in bind, which looks up the six children in order and constructs the binding
 * only when all are present. Every field is final and set once in the constructor, so a binding
 * keeps the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SystemSecurityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnChangePassword;

    @NonNull
    public final TextView btnLogoff;

    @NonNull
    public final TextView btnThirdBind;

    @NonNull
    public final MaterialToolbar titleSecurity;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final FrameLayout viewChangeMobile;

    /**
     * Stores each view as given; the constructor checks nothing, so only bind guarantees non-null
     * values.
     */
    public SystemSecurityBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnChangePassword,
            @NonNull TextView btnLogoff,
            @NonNull TextView btnThirdBind,
            @NonNull MaterialToolbar titleSecurity,
            @NonNull TextView tvMobile,
            @NonNull FrameLayout viewChangeMobile) {
        this.root = rootView;
        this.btnChangePassword = btnChangePassword;
        this.btnLogoff = btnLogoff;
        this.btnThirdBind = btnThirdBind;
        this.titleSecurity = titleSecurity;
        this.tvMobile = tvMobile;
        this.viewChangeMobile = viewChangeMobile;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SystemSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and no attach, giving a detached view without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only informs layout params during inflation; attaching is done below by
        // addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.fragment_system_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemSecurityBinding bind(@NonNull View ownerId) {
        int id;
        // The labeled block turns six nested null checks into a flat sequence: a break jumps
        // straight to the error path with id holding the failed lookup, e.g. R.id.tvMobile when
        // that child is absent.
        missingId: {
            id = R.id.btnChangePassword;
            TextView btnChangePassword = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnChangePassword == null) {
                break missingId;
            }

            id = R.id.btnLogoff;
            TextView btnLogoff = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnLogoff == null) {
                break missingId;
            }

            id = R.id.btnThirdBind;
            TextView btnThirdBind = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnThirdBind == null) {
                break missingId;
            }

            id = R.id.titleSecurity;
            MaterialToolbar titleSecurity = (MaterialToolbar) ViewBindings.findChildViewById(ownerId, id);
            if (titleSecurity == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvMobile == null) {
                break missingId;
            }

            // viewChangeMobile is cast to FrameLayout, so the layout element with this id must be
            // a FrameLayout or a subclass.
            id = R.id.viewChangeMobile;
            FrameLayout viewChangeMobile = (FrameLayout) ViewBindings.findChildViewById(ownerId, id);
            if (viewChangeMobile == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the root must be a LinearLayout for the cast
            // to pass.
            return new SystemSecurityBinding((LinearLayout) ownerId, btnChangePassword, btnLogoff, btnThirdBind,
                    titleSecurity, tvMobile, viewChangeMobile);
        }
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
