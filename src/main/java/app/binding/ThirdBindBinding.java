/*
 * Binds fragment_third_bind, whose LinearLayout root holds a CardView, a MaterialToolbar, a
 * TextView and a FrameLayout. inflate creates the layout and bind requires all four children,
 * raising a NullPointerException naming the first missing id; the fields keep the root,
 * titleThirdBind, tvWechatBindStatus and viewBindWechat.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThirdBindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialToolbar titleThirdBind;

    @NonNull
    public final TextView tvWechatBindStatus;

    @NonNull
    public final FrameLayout viewBindWechat;

    /**
     * Arguments arrive in bind's lookup order and are assigned unchecked.
     */
    public ThirdBindBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView btnBindWechat,
            @NonNull MaterialToolbar titleThirdBind,
            @NonNull TextView tvWechatBindStatus,
            @NonNull FrameLayout viewBindWechat) {
        this.root = rootView;
        this.titleThirdBind = titleThirdBind;
        this.tvWechatBindStatus = tvWechatBindStatus;
        this.viewBindWechat = viewBindWechat;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThirdBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_third_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThirdBindBinding bind(@NonNull View ownerId) {
        int id;
        // id tracks the current lookup, so breaking out on a null result leaves the failing
        // child's id for the message, e.g. R.id.btnBindWechat if the CardView is absent.
        missingId: {
            id = R.id.btnBindWechat;
            // The cast requires the element with this id to be a CardView; any other view type in
            // its place throws ClassCastException.
            CardView btnBindWechat = (CardView) ViewBindings.findChildViewById(ownerId, id);
            if (btnBindWechat == null) {
                break missingId;
            }

            id = R.id.titleThirdBind;
            MaterialToolbar titleThirdBind = (MaterialToolbar) ViewBindings.findChildViewById(ownerId, id);
            if (titleThirdBind == null) {
                break missingId;
            }

            id = R.id.tvWechatBindStatus;
            TextView tvWechatBindStatus = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvWechatBindStatus == null) {
                break missingId;
            }

            id = R.id.viewBindWechat;
            FrameLayout viewBindWechat = (FrameLayout) ViewBindings.findChildViewById(ownerId, id);
            if (viewBindWechat == null) {
                break missingId;
            }

            // Requires ownerId itself to be the LinearLayout root.
            return new ThirdBindBinding((LinearLayout) ownerId, btnBindWechat, titleThirdBind, tvWechatBindStatus,
                    viewBindWechat);
        }
        // getResourceName converts the int id into a readable name for the error message.
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
