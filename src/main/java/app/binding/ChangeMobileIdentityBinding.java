/*
 * Holds typed references to the views of the fragment_change_mobile_identity layout, whose root is
 * a LinearLayout. Both inflate overloads create the view tree without attaching it, add it to the
 * parent only when asked, then hand the root to bind. bind looks up each required child by ID and
 * either builds the holder or throws, naming the first ID it could not find. The two guidelines
 * and tvVerityTitle must be present for bind to succeed, but only the resend text, send hint, code
 * entry widget and toolbar are kept as fields.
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

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.VerificationCodeEditText;
import com.weltevik.lighthouse.hd.R;
import androidx.viewbinding.ViewBinding;

public final class ChangeMobileIdentityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Holds the TextView found under R.id.tvLoginVerifyResend; the field name and the layout ID
     * differ.
     */
    @NonNull
    public final TextView btnLoginVerifyResend;

    @NonNull
    public final TextView tvVerifySendHint;

    @NonNull
    public final VerificationCodeEditText viewVerifyCode;

    @NonNull
    public final MaterialToolbar titleVerify;

    /**
     * Receives every view that bind found, in bind's lookup order except for the toolbar;
     * guidelineEnd, guidelineStart and tvVerityTitle are accepted but not stored, so callers
     * cannot reach them through this object.
     */
    public ChangeMobileIdentityBinding(@NonNull LinearLayout root,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull MaterialToolbar titleVerify, @NonNull TextView tvLoginVerifyResend,
            @NonNull TextView tvVerifySendHint, @NonNull TextView tvVerityTitle,
            @NonNull VerificationCodeEditText viewVerifyCode) {
        this.root = root;
        this.btnLoginVerifyResend = tvLoginVerifyResend;
        this.tvVerifySendHint = tvVerifySendHint;
        this.viewVerifyCode = viewVerifyCode;
        this.titleVerify = titleVerify;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangeMobileIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build the root's layout params from, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeMobileIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for that parent while leaving attachment to the next step; attachToParent true needs a
        // non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_change_mobile_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeMobileIdentityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A lookup that returns null breaks out of this labeled block with id still holding that
        // view's ID, so the constructor is skipped. For example, if titleVerify is absent, both
        // guidelines pass, id is R.id.titleVerify, and the exception names that resource.
        missingId: {
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.titleVerify;
            MaterialToolbar titleVerify = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (titleVerify == null) {
                break missingId;
            }

            id = R.id.tvLoginVerifyResend;
            TextView tvLoginVerifyResend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginVerifyResend == null) {
                break missingId;
            }

            id = R.id.tvVerifySendHint;
            TextView tvVerifySendHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerifySendHint == null) {
                break missingId;
            }

            id = R.id.tvVerityTitle;
            TextView tvVerityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerityTitle == null) {
                break missingId;
            }

            id = R.id.viewVerifyCode;
            VerificationCodeEditText viewVerifyCode = (VerificationCodeEditText) ViewBindings.findChildViewById(rootView, id);
            if (viewVerifyCode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ChangeMobileIdentityBinding((LinearLayout) rootView, guidelineEnd,
                    guidelineStart, titleVerify, tvLoginVerifyResend, tvVerifySendHint,
                    tvVerityTitle, viewVerifyCode);
        }
        // getResourceName turns the int ID into a "package:type/entry" string for the message; it
        // throws Resources.NotFoundException if no resource has that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
