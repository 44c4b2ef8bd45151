/*
 * Binds the views of fragment_notice_member into final fields: a LinearLayout root holding a
 * refresh container, a member RecyclerView, tabs and a toolbar. inflate builds the tree and always
 * hands it to bind. bind checks every required child before the constructor runs, so a binding
 * made through these factories starts with no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NoticeMemberBinding implements ViewBinding {

    public final LinearLayout rootView;


    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvMemberList;

    public final TabLayout tabLayout;

    public final MaterialToolbar titleMember;

    public  NoticeMemberBinding(LinearLayout rootView,SmartRefreshLayout smartRefreshLayout,RecyclerView rvMember, TabLayout tabLayout,MaterialToolbar materialToolbar) {
        this.rootView=rootView;
        this.refreshLayout=smartRefreshLayout;
        this.rvMemberList=rvMember;
        this.tabLayout=tabLayout;
        this.titleMember=materialToolbar;
        }

    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Finds refreshLayout, rvMemberList, tabLayout and titleMember in that order and throws a
     * NullPointerException naming the first missing id. Later ids are not looked up once one is
     * missing. A root that is not a LinearLayout throws ClassCastException.
     */
    public static NoticeMemberBinding bind(View view){
        SmartRefreshLayout smartRefreshLayout =(SmartRefreshLayout)ViewBindings.findChildViewById(view,R.id.refreshLayout);
        if(smartRefreshLayout !=null){
            RecyclerView rvMember =(RecyclerView)ViewBindings.findChildViewById(view,R.id.rvMemberList);
            if(rvMember !=null){
                TabLayout tabLayout=(TabLayout)ViewBindings.findChildViewById(view,R.id.tabLayout);
                if(tabLayout!=null){
                    MaterialToolbar materialToolbar=(MaterialToolbar)ViewBindings.findChildViewById(view,R.id.titleMember);
                    if(materialToolbar!=null){return new NoticeMemberBinding((LinearLayout)view, smartRefreshLayout, rvMember,tabLayout,materialToolbar);}
                    else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleMember)));
                    }
                }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabLayout)));}
            }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvMemberList)));}
        }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.refreshLayout)));}
    }
    /**
     * Shortcut for a detached view that gets no layout params from a parent.
     */
    public static NoticeMemberBinding inflate(LayoutInflater layoutInflater){
        return inflate(layoutInflater,null,false);
    }


    /**
     * Always inflates detached, then adds the view to parent only when asked, so parent may be
     * null only when attachToParent is false.
     */
    public static NoticeMemberBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        View inflate=inflater.inflate(R.layout.fragment_notice_member,parent,false);
        if(attachToParent){
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
