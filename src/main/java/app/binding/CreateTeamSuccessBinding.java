/*
 * Binds the views of the fragment_create_team_success layout, whose root is a LinearLayout, into
 * final fields. Callers use inflate to build the view tree or bind to wrap an existing one.
 * inflate always ends in bind, so both paths check the same required children. Nothing is rebound
 * later: each instance keeps fixed references for the life of its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CreateTeamSuccessBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView btnAddMember;

    public final TextView btnSkip;

    public final MaterialToolbar titleCreate;

    public final TextView tvAddGroupMember;

    public CreateTeamSuccessBinding(LinearLayout rootView,TextView btnAddMember,TextView btnSkip,Guideline guideline,MaterialToolbar titleCreate,TextView tvAddGroupMember) {
        this.rootView=rootView;this.btnAddMember=btnAddMember;this.btnSkip=btnSkip;this.titleCreate=titleCreate;
        this.tvAddGroupMember=tvAddGroupMember;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Looks up each required child by id in a fixed order: btnAddMember, btnSkip, guideline,
     * titleCreate, then tvAddGroupMember. It stops at the first missing one by throwing a
     * NullPointerException that names that resource, so later ids are never looked up. The root is
     * cast to LinearLayout, so a root of any other type throws ClassCastException.
     */
    public static CreateTeamSuccessBinding bind(View view){
        TextView textView=(TextView)ViewBindings.findChildViewById(view,R.id.btnAddMember);
        if(textView!=null){
            TextView textView2=( TextView)ViewBindings.findChildViewById(view,R.id.btnSkip);
            if(textView2!=null){
                Guideline guideline=(Guideline)ViewBindings.findChildViewById(view,R.id.guideline);
                if(guideline!=null){
                    MaterialToolbar materialToolbar=(MaterialToolbar)ViewBindings.findChildViewById(view,R.id.titleCreate);
                    if(materialToolbar!=null){
                        TextView textView3=(TextView)ViewBindings.findChildViewById(view,R.id.tvAddGroupMember);
                        if(textView3!=null){return new CreateTeamSuccessBinding((LinearLayout)view,textView,textView2,guideline,materialToolbar,textView3);}else{
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvAddGroupMember)));
                        }
                    }else{throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleCreate)));}
                }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.guideline)));}
            }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSkip)));}
        }else{ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnAddMember)));}
    }

    public static CreateTeamSuccessBinding inflate(LayoutInflater layoutInflater){
        return inflate(layoutInflater,null,false);
    }
    public static CreateTeamSuccessBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
        // Inflates without attaching and adds the view by hand afterwards, so the layout params
        // still come from parent. parent must be non-null whenever attachToParent is true.
        View inflate=inflater.inflate(R.layout.fragment_create_team_success,parent,false);
        if(attachToParent)parent.addView(inflate);
        // Every inflated tree passes through the same required-view checks as a caller-supplied
        // one.
        return bind(inflate);
    }
}
