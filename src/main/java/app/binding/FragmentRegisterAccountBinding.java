/*
 * Binds the fragment_register_account layout, a ConstraintLayout root. bind checks eleven children
 * in a fixed order: two linear layouts, a TextView button, an edit text, two guidelines, an image
 * view, a toolbar and three text views. inflate creates the tree from the layout and hands it to
 * bind. The returned binding keeps seven of the children as public final fields for the caller.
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

public final class FragmentRegisterAccountBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout btnLoginWechat;
    public final TextView btnRegister;
    public final DeleteEditText etRegisterMobile;
    public final ImageView ivAgreePolicy;
    public final MaterialToolbar titleRegister;
    public final TextView tvAgreePolicy;
    public final LinearLayout viewMobile;

    /**
     * Receives every looked-up view, including the two guidelines and the two welcome text views,
     * but assigns only the seven fields declared above.
     */
    public FragmentRegisterAccountBinding(
            ConstraintLayout rootView,
            LinearLayout btnLoginWechat,
            TextView btnRegister,
            DeleteEditText etRegisterMobile,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            ImageView ivAgreePolicy,
            MaterialToolbar titleRegister,
            TextView tvAgreePolicy,
            TextView tvWelcomeSubtitle,
            TextView tvWelcomeTitle,
            LinearLayout viewMobile) {
        this.rootView = rootView;
        this.btnLoginWechat = btnLoginWechat;
        this.btnRegister = btnRegister;
        this.etRegisterMobile = etRegisterMobile;
        this.ivAgreePolicy = ivAgreePolicy;
        this.titleRegister = titleRegister;
        this.tvAgreePolicy = tvAgreePolicy;
        this.viewMobile = viewMobile;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterAccountBinding bind(@androidx.annotation.NonNull View rootView) {
        // id records which lookup is in progress. When the nesting stops early, the throw below
        // reports exactly that ID.
        int id;
        id = R.id.btnLoginWechat;
        // findChildViewById searches the descendants of rootView. A null result at any step skips
        // all later lookups and goes straight to the exception.
        LinearLayout btnLoginWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if(btnLoginWechat != null) {
            id = R.id.btnRegister;
            TextView btnRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(btnRegister != null) {
                id = R.id.etRegisterMobile;
                DeleteEditText etRegisterMobile = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
                if(etRegisterMobile != null) {
                    // Both guidelines and both welcome text views must be present for bind to
                    // succeed, even though the binding does not expose them as fields.
                    id = R.id.guidelineEnd;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if(guidelineEnd != null) {
                        id = R.id.guidelineStart;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if(guidelineStart != null) {
                            id = R.id.ivAgreePolicy;
                            ImageView ivAgreePolicy = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if(ivAgreePolicy != null) {
                                id = R.id.titleRegister;
                                MaterialToolbar titleRegister = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if(titleRegister != null) {
                                    id = R.id.tvAgreePolicy;
                                    TextView tvAgreePolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if(tvAgreePolicy != null) {
                                        id = R.id.tvWelcomeSubtitle;
                                        TextView tvWelcomeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if(tvWelcomeSubtitle != null) {
                                            id = R.id.tvWelcomeTitle;
                                            TextView tvWelcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if(tvWelcomeTitle != null) {
                                                id = R.id.viewMobile;
                                                LinearLayout viewMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if(viewMobile != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // cast throws ClassCastException if the root is not
                                                    // a ConstraintLayout.
                                                    return new FragmentRegisterAccountBinding((ConstraintLayout)rootView, btnLoginWechat, btnRegister, etRegisterMobile, guidelineEnd, guidelineStart, ivAgreePolicy, titleRegister, tvAgreePolicy, tvWelcomeSubtitle, tvWelcomeTitle, viewMobile);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four views are found but guidelineStart is missing, id equals
        // R.id.guidelineStart. The NullPointerException message then reads "Missing required view
        // with ID: " followed by that resource name in package:type/entry form.
        String s = rootView.getResources().getResourceName(id);
        String s1 = "Missing required view with ID: ";
        throw new NullPointerException(s1.concat(s));
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FragmentRegisterAccountBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentRegisterAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.fragment_register_account;
        // The view is inflated without attaching so that bind always works on a detached tree. It
        // is added to parent only when attachToParent is true, and a null parent then throws from
        // addView.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentRegisterAccountBinding.bind(view);
    }
}
