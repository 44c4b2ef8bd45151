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

import c.c_2;

/**
 * Holds the views of fragment_register_account. bind only returns an instance when every lookup
 * succeeds, so no field here is ever null.
 */
public final class FragmentRegisterAccountBinding implements k2.a_2 {
    public final ConstraintLayout rootView;
    public final LinearLayout btnLoginWechat;
    public final TextView btnRegister;
    public final DeleteEditText etRegisterMobile;
    public final ImageView ivAgreePolicy;
    public final MaterialToolbar titleRegister;
    public final TextView tvAgreePolicy;
    public final LinearLayout viewMobile;

    /**
     * Both guidelines and both welcome texts are passed in but not kept as fields. bind still
     * fails if any of them is absent from the layout.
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

    @androidx.annotation.NonNull
    public static FragmentRegisterAccountBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names exactly that view. Lookups run in this fixed order and stop at the first null, so
        // with two missing views only the earlier one is reported.
        int id;
        id = R.id.btnLoginWechat;
        LinearLayout btnLoginWechat = (LinearLayout) c_2.k(rootView, id);
        if(btnLoginWechat != null) {
            id = R.id.btnRegister;
            TextView btnRegister = (TextView) c_2.k(rootView, id);
            if(btnRegister != null) {
                id = R.id.etRegisterMobile;
                DeleteEditText etRegisterMobile = (DeleteEditText) c_2.k(rootView, id);
                if(etRegisterMobile != null) {
                    id = R.id.guidelineEnd;
                    Guideline guidelineEnd = (Guideline) c_2.k(rootView, id);
                    if(guidelineEnd != null) {
                        id = R.id.guidelineStart;
                        Guideline guidelineStart = (Guideline) c_2.k(rootView, id);
                        if(guidelineStart != null) {
                            id = R.id.ivAgreePolicy;
                            ImageView ivAgreePolicy = (ImageView) c_2.k(rootView, id);
                            if(ivAgreePolicy != null) {
                                id = R.id.titleRegister;
                                MaterialToolbar titleRegister = (MaterialToolbar) c_2.k(rootView, id);
                                if(titleRegister != null) {
                                    id = R.id.tvAgreePolicy;
                                    TextView tvAgreePolicy = (TextView) c_2.k(rootView, id);
                                    if(tvAgreePolicy != null) {
                                        id = R.id.tvWelcomeSubtitle;
                                        TextView tvWelcomeSubtitle = (TextView) c_2.k(rootView, id);
                                        if(tvWelcomeSubtitle != null) {
                                            id = R.id.tvWelcomeTitle;
                                            TextView tvWelcomeTitle = (TextView) c_2.k(rootView, id);
                                            if(tvWelcomeTitle != null) {
                                                id = R.id.viewMobile;
                                                LinearLayout viewMobile = (LinearLayout) c_2.k(rootView, id);
                                                if(viewMobile != null) {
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
        // Reached only when some lookup returned null.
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
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentRegisterAccountBinding.bind(view);
    }
}
