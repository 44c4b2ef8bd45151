/*
 * Binds the fragment_register_password layout, a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind, which resolves eight required children by ID in a fixed order: an
 * edit text, two guidelines, an image view, a toolbar, two text views and a linear layout. bind
 * returns a binding only when every one is found. Five of those views are kept as public final
 * fields, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterPasswordBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final DeleteEditText etRegisterPassword;
    public final ImageView ivPasswordVisible;
    public final MaterialToolbar titleRegister;
    public final TextView tvConfirmPassword;
    public final LinearLayout viewPassword;

    /**
     * Takes all eight resolved views but stores only five of them. The guidelines and
     * tvWelcomeTitle are passed in without being assigned to fields.
     */
    public FragmentRegisterPasswordBinding(ConstraintLayout rootView, DeleteEditText etRegisterPassword,
            Guideline guidelineEnd, Guideline guidelineStart, ImageView ivPasswordVisible,
            MaterialToolbar titleRegister, TextView tvConfirmPassword, TextView tvWelcomeTitle,
            LinearLayout viewPassword) {
        this.rootView = rootView;
        this.etRegisterPassword = etRegisterPassword;
        this.ivPasswordVisible = ivPasswordVisible;
        this.titleRegister = titleRegister;
        this.tvConfirmPassword = tvConfirmPassword;
        this.viewPassword = viewPassword;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterPasswordBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it still identifies the
        // missing view for the error message.
        int id;
        id = R.id.etRegisterPassword;
        DeleteEditText etRegisterPassword = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
        if(etRegisterPassword != null) {
            id = R.id.guidelineEnd;
            // Both guidelines are required, so a layout lacking either of them makes bind throw
            // even though they are not exposed as fields.
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if(guidelineEnd != null) {
                id = R.id.guidelineStart;
                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if(guidelineStart != null) {
                    id = R.id.ivPasswordVisible;
                    ImageView ivPasswordVisible = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if(ivPasswordVisible != null) {
                        id = R.id.titleRegister;
                        MaterialToolbar titleRegister = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if(titleRegister != null) {
                            id = R.id.tvConfirmPassword;
                            TextView tvConfirmPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(tvConfirmPassword != null) {
                                id = R.id.tvWelcomeTitle;
                                // tvWelcomeTitle must also exist for binding to succeed.
                                TextView tvWelcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if(tvWelcomeTitle != null) {
                                    id = R.id.viewPassword;
                                    LinearLayout viewPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if(viewPassword != null) {
                                        // Every lookup succeeded. A root that is not a
                                        // ConstraintLayout throws ClassCastException at this cast.
                                        return new FragmentRegisterPasswordBinding((ConstraintLayout)rootView, etRegisterPassword, guidelineEnd, guidelineStart, ivPasswordVisible, titleRegister, tvConfirmPassword, tvWelcomeTitle, viewPassword);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with etRegisterPassword and both guidelines found but ivPasswordVisible
        // missing, id is R.id.ivPasswordVisible. The exception message ends with that ID's
        // resource name.
        String s = rootView.getResources().getResourceName(id);
        String s1 = "Missing required view with ID: ";
        throw new NullPointerException(s1.concat(s));
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FragmentRegisterPasswordBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.fragment_register_password;
        // A non-null parent only supplies layout params because attachToRoot is false. When
        // attachToParent is true the view is added below, and parent must not be null.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentRegisterPasswordBinding.bind(view);
    }
}
