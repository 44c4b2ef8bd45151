/*
 * Abstract data-binding holder for the fragment_add_member_code layout: it exposes the two text
 * lines, the QR image, the refresh layout, the toolbar and the copy and share texts, and keeps the
 * TeamCodeEntity last bound to them. The static bind and inflate methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass for that layout, and the result is cast to
 * this type. Callers then hand the entity to setTeamCode, which each concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

public abstract class AddMemberCodeBinding extends ViewDataBinding {
    /**
     * Backs getTeamCode; it stays null until a subclass assigns it, so readers must allow for
     * null.
     */
    protected TeamCodeEntity teamCode;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar titleToolbar;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView shareText;

    public AddMemberCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull ImageView qrImage,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull MaterialToolbar titleToolbar,
            @NonNull TextView copyText,
            @NonNull TextView shareText,
            @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.qrImage = qrImage;
        this.refreshLayout = refreshLayout;
        this.titleToolbar = titleToolbar;
        this.copyText = copyText;
        this.shareText = shareText;
    }

    public TeamCodeEntity getTeamCode() {
        return teamCode;
    }

    /**
     * Each subclass decides how the entity reaches the views; getTeamCode reflects this call only
     * if the implementation stores the entity in teamCode.
     */
    public abstract void setTeamCode(TeamCodeEntity teamCode);

    public static AddMemberCodeBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Wraps a view that is already inflated; the null first argument means no
        // DataBindingComponent is supplied to the binding.
        return (AddMemberCodeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_add_member_code);
    }

    public static AddMemberCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (AddMemberCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_member_code,
                root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attach, so no parent layout params apply and the caller must
     * add the returned root view to a hierarchy itself.
     */
    public static AddMemberCodeBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (AddMemberCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_member_code,
                null, false, null);
    }
}
