/*
 * Wraps the activity_register layout, whose root is itself a FragmentContainerView, so the only
 * view exposed is that root and there are no child ids to check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RegisterActivityBinding implements ViewBinding {

    public final FragmentContainerView rootView;

    public  RegisterActivityBinding(FragmentContainerView rootView,FragmentContainerView view) {
        this.rootView=rootView;
    }
    public static RegisterActivityBinding bind(View view){
        // A null view throws NullPointerException with the message rootView, and any other view
        // type fails the cast with ClassCastException.
        Objects.requireNonNull(view,"rootView");
        FragmentContainerView fragmentContainerView=(FragmentContainerView)view;
        return new RegisterActivityBinding(fragmentContainerView,fragmentContainerView);
    }

    public static RegisterActivityBinding inflate(LayoutInflater layoutInflater){
        return inflate(layoutInflater,null,false);
    }

    public View getRoot(){
        return rootView;
    }
    /**
     * Inflates detached and attaches by hand when b is true, which then needs a non-null parent.
     */
    public static RegisterActivityBinding inflate(LayoutInflater layoutInflater,ViewGroup parent,boolean b){
        View inflate=layoutInflater.inflate(R.layout.activity_register,parent,false);
        if(b) parent.addView(inflate);
        return bind(inflate);
    }
}
