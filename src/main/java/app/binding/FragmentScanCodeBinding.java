/*
 * Binds the fragment_scan_code layout, a FrameLayout root with a linear layout, a toolbar and a
 * camera PreviewView. inflate creates the tree and passes it to bind. bind resolves the three
 * children in order and builds the binding only if all are present, otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentScanCodeBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout btnGallery;
    public final MaterialToolbar titleScan;
    public final PreviewView viewFinder;

    public FragmentScanCodeBinding(FrameLayout rootView, LinearLayout btnGallery, MaterialToolbar titleScan,
            PreviewView viewFinder) {
        this.rootView = rootView;
        this.btnGallery = btnGallery;
        this.titleScan = titleScan;
        this.viewFinder = viewFinder;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentScanCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the ID of the current lookup, so the failure path can report which view was
        // absent.
        int id;
        id = R.id.btnGallery;
        LinearLayout btnGallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if(btnGallery != null) {
            id = R.id.titleScan;
            MaterialToolbar titleScan = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if(titleScan != null) {
                id = R.id.viewFinder;
                // The PreviewView is required like the other two children. A view with this ID but
                // another type throws ClassCastException at the cast.
                PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                if(viewFinder != null) {
                    // Reached only with all three children found. A root that is not a FrameLayout
                    // fails this cast with ClassCastException.
                    return new FragmentScanCodeBinding((FrameLayout)rootView, btnGallery, titleScan, viewFinder);
                }
            }
        }
        // Example: btnGallery found but titleScan missing leaves id at R.id.titleScan, so the
        // message names that resource entry.
        String s = rootView.getResources().getResourceName(id);
        String s1 = "Missing required view with ID: ";
        throw new NullPointerException(s1.concat(s));
    }

    @androidx.annotation.NonNull
    public static FragmentScanCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FragmentScanCodeBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentScanCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.fragment_scan_code;
        // Inflated detached and attached manually only when attachToParent is true, which requires
        // a non-null parent.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentScanCodeBinding.bind(view);
    }
}
