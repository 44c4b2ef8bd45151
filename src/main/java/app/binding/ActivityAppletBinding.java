/*
 * Binds the activity_applet layout, whose root is a FrameLayout holding two image views, a
 * ConstraintLayout, a guideline, a text view and a ProgressWebView. inflate creates the view tree
 * and hands it to bind. bind looks up each required child by ID and builds the binding only if
 * every lookup succeeds. Afterwards the public final fields give direct access to those views
 * without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAppletBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivAppletLogo;
    public final ImageView ivClose;
    public final ConstraintLayout loadingView;
    public final TextView tvAppletName;
    public final ProgressWebView webView;

    public ActivityAppletBinding(
            FrameLayout rootView,
            ImageView ivAppletLogo,
            ImageView ivClose,
            ConstraintLayout loadingView,
            Guideline topLine,
            TextView tvAppletName,
            ProgressWebView webView) {
        this.rootView = rootView;
        this.ivAppletLogo = ivAppletLogo;
        this.ivClose = ivClose;
        this.loadingView = loadingView;
        this.tvAppletName = tvAppletName;
        this.webView = webView;
    }
    public View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ActivityAppletBinding bind(@androidx.annotation.NonNull View rootView) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // thrown message names exactly that view.
        int i;
        i = R.id.ivAppletLogo;
        // findChildViewById searches below rootView and returns null when no view carries the ID.
        // Each null ends the nesting and falls through to the throw.
        ImageView ivAppletLogo = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if(ivAppletLogo != null) {
            i = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if(ivClose != null) {
                i = R.id.loadingView;
                ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if(loadingView != null) {
                    i = R.id.topLine;
                    // The topLine guideline is required like the other views, so a layout without
                    // it makes bind fail at this step.
                    Guideline topLine = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if(topLine != null) {
                        i = R.id.tvAppletName;
                        TextView tvAppletName = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if(tvAppletName != null) {
                            i = R.id.webView;
                            ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(rootView, i);
                            if(webView != null) {
                                // Reached only when all six lookups succeed. A root that is not a
                                // FrameLayout throws ClassCastException at this cast.
                                return new ActivityAppletBinding(((FrameLayout)rootView), ivAppletLogo, ivClose, loadingView, topLine, tvAppletName, webView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivAppletLogo and ivClose are found but loadingView is not, i still equals
        // R.id.loadingView. The message then ends with that ID's resource name in
        // package:type/entry form.
        throw new NullPointerException(("Missing required view with ID: ") + rootView.getResources().getResourceName(i));
    }
    @androidx.annotation.NonNull
    public static ActivityAppletBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ActivityAppletBinding.inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ActivityAppletBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.activity_applet;
        // The view is inflated detached so that bind always runs on the same tree. It is added to
        // parent by hand only when asked, and then parent must not be null.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityAppletBinding.bind(view);
    }
}
