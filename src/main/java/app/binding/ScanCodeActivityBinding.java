/*
 * Wraps the activity_scan_code layout, whose root is a single FragmentContainerView, so the
 * binding holds just that root and getRoot returns it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ScanCodeActivityBinding implements ViewBinding {
    public final FragmentContainerView rootView;
    public  ScanCodeActivityBinding(FragmentContainerView rootView,FragmentContainerView fragmentContainerView1) {
        this.rootView=rootView;}
    /**
     * Rejects null with a NullPointerException carrying rootView as its message, then casts; a
     * root of another type throws ClassCastException.
     */
    public static ScanCodeActivityBinding bind(View rootView){Objects.requireNonNull(rootView,"rootView");
    FragmentContainerView fragmentContainerView=(FragmentContainerView)rootView;
    return new ScanCodeActivityBinding(fragmentContainerView,fragmentContainerView);}

    public static ScanCodeActivityBinding inflate(LayoutInflater layoutInflater){
        return inflate(layoutInflater,null,false);
    }

    public View getRoot(){
        return rootView;
    }
    /**
     * Inflation never attaches directly. With attachToParent true the view is added to parent
     * afterwards, so parent must then be non-null.
     */
    public static ScanCodeActivityBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        View inflate=inflater.inflate(R.layout.activity_scan_code,parent,false);
        if(attachToParent)parent.addView(inflate);
        return bind(inflate);
    }
}
