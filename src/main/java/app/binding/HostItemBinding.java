/*
 * Abstract data-binding base for the item_host layout that exposes its host input field and label.
 * The concrete binding is produced by ViewDataBinding. bind and both inflate overloads differ only
 * in whether a view tree already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.weltevik.lighthouse.hd.R;

public abstract class HostItemBinding extends ViewDataBinding {

    public final EditText hostInput;

    public final TextView hostLabel;

    public HostItemBinding(Object object,View view,int localFieldCount,EditText editText,TextView textView){
        super(object,view,localFieldCount);
        this.hostInput=editText;
        this.hostLabel=textView;
    }

    /**
     * Wraps an existing view tree with the binding the library produces for item_host and casts it
     * to this type.
     */
    public static HostItemBinding bind(View view){
        DataBindingComponent bindingComponent=DataBindingUtil.getDefaultComponent();
        return (HostItemBinding)ViewDataBinding.bind(null,view,R.layout.item_host);
    }

    /**
     * Inflates item_host and lets the library attach it to root when attachToRoot is true.
     */
    public static HostItemBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot){
        DataBindingComponent bindingComponent=DataBindingUtil.getDefaultComponent();
        return (HostItemBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_host,root,attachToRoot,null);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static HostItemBinding inflate(LayoutInflater inflater){
        DataBindingComponent bindingComponent=DataBindingUtil.getDefaultComponent();
        return (HostItemBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_host,null,false,null);
    }
}
