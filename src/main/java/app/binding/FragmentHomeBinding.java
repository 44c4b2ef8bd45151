/*
 * Binds the fragment_home layout, a LinearLayout root with six required children: a view flipper,
 * an avatar view, a refresh layout, a RecyclerView, a toolbar and a text view. inflate produces
 * the tree and passes it to bind. bind resolves each child by ID, nesting one check inside the
 * next. Only a complete set yields a binding whose public final fields expose the views, and any
 * gap throws a NullPointerException naming the view that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final AdapterViewFlipper flipper;
    public final DefaultAvatarView ivAvatar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvMiniApplication;
    public final MaterialToolbar titleHome;
    public final TextView tvNickname;

    public FragmentHomeBinding(LinearLayout rootView, AdapterViewFlipper flipper, DefaultAvatarView ivAvatar,
            SmartRefreshLayout refreshLayout, RecyclerView rvMiniApplication, MaterialToolbar titleHome,
            TextView tvNickname) {
        this.rootView = rootView;
        this.flipper = flipper;
        this.ivAvatar = ivAvatar;
        this.refreshLayout = refreshLayout;
        this.rvMiniApplication = rvMiniApplication;
        this.titleHome = titleHome;
        this.tvNickname = tvNickname;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup and read again only in the failure path, so it
        // always points at the lookup that returned null.
        int id;
        id = R.id.flipper;
        // findChildViewById returns null when no descendant carries the ID. A view that exists
        // with the wrong type fails instead with ClassCastException at this cast.
        AdapterViewFlipper flipper = (AdapterViewFlipper) ViewBindings.findChildViewById(rootView, id);
        if(flipper != null) {
            id = R.id.ivAvatar;
            DefaultAvatarView ivAvatar = (DefaultAvatarView) ViewBindings.findChildViewById(rootView, id);
            if(ivAvatar != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if(refreshLayout != null) {
                    id = R.id.rvMiniApplication;
                    RecyclerView rvMiniApplication = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if(rvMiniApplication != null) {
                        id = R.id.titleHome;
                        MaterialToolbar titleHome = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if(titleHome != null) {
                            id = R.id.tvNickname;
                            TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(tvNickname != null) {
                                // All six children were found. The root must be a LinearLayout, or
                                // this cast throws ClassCastException.
                                return new FragmentHomeBinding((LinearLayout)rootView, flipper, ivAvatar, refreshLayout, rvMiniApplication, titleHome, tvNickname);
                            }
                        }
                    }
                }
            }
        }
        // Example: flipper, ivAvatar and refreshLayout are found but rvMiniApplication is not. id
        // is then R.id.rvMiniApplication, and the message ends with that ID's resource name.
        String s = rootView.getResources().getResourceName(id);
        String s1 = "Missing required view with ID: ";
        throw new NullPointerException(s1.concat(s));
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FragmentHomeBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.fragment_home;
        // attachToRoot is false so the inflater does not attach the view. A non-null parent still
        // provides layout params. The manual addView runs only for attachToParent true and needs a
        // non-null parent.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentHomeBinding.bind(view);
    }
}
