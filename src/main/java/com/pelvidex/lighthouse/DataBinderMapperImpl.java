/*
 * Resolves a layout resource id and the tag on an inflated root view into the binding object for
 * that layout. A static table turns each of the 22 layout ids into a small index. getDataBinder
 * looks up that index, checks the root view's tag against the single string expected for that
 * layout, and constructs the binding class chosen in the switch. Ids absent from the table give
 * null, and collectDependencies supplies the base-adapter mapper that the data binding library
 * consults as well. The array overload only checks for a tag and then returns null, and
 * getLayoutId and convertBrIdToString return fixed values.
 */
package com.pelvidex.lighthouse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltevik.lighthouse.hd.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemHostBinding;
import app.binding.ItemMemberListBindingImpl;
import app.binding.MessageListItemBindingImpl;
import app.binding.HomeNoticeItemBinding;
import app.binding.NoticeMemberItemBindingImpl;
import app.binding.UserInfoBindingImpl;
import app.binding.ItemTeamBinding;
import app.binding.FragmentTeamCodeBinding;
import app.binding.FragmentAddMemberQrcodeBindingImpl;
import app.binding.ItemSystemGeneralLanguageBindingImpl;
import app.binding.FragmentMessageBindingImpl;
import app.binding.ItemClassicDeviceBinding;
import app.binding.ItemSystemPermissionBinding;
import app.binding.GroupManageBinding;
import app.binding.MessageSettingFragmentBindingImpl;
import app.binding.TeamListItemBindingImpl;
import app.binding.FragmentMineBindingImpl;
import app.binding.ItemHomeMessageBindingImpl;
import app.binding.NoticeDetailBindingImpl;
import app.binding.ActivityOperatorBindingImpl;
import app.binding.TeamItemBinding;
import app.binding.HomeMenuBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to the local index used in the switch below.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(22);

  static {
    // Indices run from 1 to 22 with no gaps, so each put here matches exactly one switch case
    // below. 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as "not mine".
    LAYOUT_IDS.put(R.layout.activity_member_list, 1);
    LAYOUT_IDS.put(R.layout.activity_operator, 2);
    LAYOUT_IDS.put(R.layout.fragment_add_member_code, 3);
    LAYOUT_IDS.put(R.layout.fragment_add_member_qrcode, 4);
    LAYOUT_IDS.put(R.layout.fragment_message, 5);
    LAYOUT_IDS.put(R.layout.fragment_message_setting, 6);
    LAYOUT_IDS.put(R.layout.fragment_mine, 7);
    LAYOUT_IDS.put(R.layout.fragment_notice_detail, 8);
    LAYOUT_IDS.put(R.layout.fragment_user_info, 9);
    LAYOUT_IDS.put(R.layout.item_classic_device, 10);
    LAYOUT_IDS.put(R.layout.item_home_message, 11);
    LAYOUT_IDS.put(R.layout.item_home_user_team, 12);
    LAYOUT_IDS.put(R.layout.item_host, 13);
    LAYOUT_IDS.put(R.layout.item_member_list, 14);
    LAYOUT_IDS.put(R.layout.item_message_list, 15);
    LAYOUT_IDS.put(R.layout.item_notice_list, 16);
    LAYOUT_IDS.put(R.layout.item_notice_member, 17);
    LAYOUT_IDS.put(R.layout.item_operator_team_list, 18);
    LAYOUT_IDS.put(R.layout.item_system_general_language, 19);
    LAYOUT_IDS.put(R.layout.item_system_permission, 20);
    LAYOUT_IDS.put(R.layout.item_team_list, 21);
    LAYOUT_IDS.put(R.layout.popup_user_info, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a list with one mapper, for the library's base adapters, so bindings from that
    // library resolve alongside these layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0. It then skips the switch and reaches
    // the null return, for example an id owned by the base-adapter mapper.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag fails here, before any case is tried, with a RuntimeException
      // rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0". Any other tag
      // throws IllegalArgumentException and quotes the tag received, which helps when a view was
      // inflated from a different layout than the id passed.
      switch(localizedLayoutId) {
        case  1: {
          // The binding class is set by this case, not derived from the layout name:
          // activity_member_list yields GroupManageBinding. Renaming either the layout or the
          // class means editing this case.
          if ("layout/activity_member_list_0".equals(tag)) {
            return new GroupManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_operator_0".equals(tag)) {
            return new ActivityOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operator is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_add_member_code_0".equals(tag)) {
            return new FragmentTeamCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_member_code is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_add_member_qrcode_0".equals(tag)) {
            return new FragmentAddMemberQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_member_qrcode is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_message_setting_0".equals(tag)) {
            return new MessageSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_setting is invalid. Received: " + tag);
        }
        case  7: {
          // Example: R.layout.fragment_mine maps to 7 in the table, and a root tagged
          // "layout/fragment_mine_0" becomes a FragmentMineBindingImpl. The same id with a root
          // tagged "layout/fragment_mine_1" throws.
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_notice_detail_0".equals(tag)) {
            return new NoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_classic_device_0".equals(tag)) {
            return new ItemClassicDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classic_device is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_home_message_0".equals(tag)) {
            return new ItemHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_message is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_home_user_team_0".equals(tag)) {
            // item_home_user_team builds TeamItemBinding, while item_operator_team_list (case 18)
            // builds ItemTeamBinding. Keep the two pairings distinct when editing.
            return new TeamItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_user_team is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_host_0".equals(tag)) {
            return new ItemHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_host is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_member_list_0".equals(tag)) {
            return new ItemMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new MessageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_notice_list_0".equals(tag)) {
            return new HomeNoticeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_notice_member_0".equals(tag)) {
            return new NoticeMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_member is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_operator_team_list_0".equals(tag)) {
            return new ItemTeamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operator_team_list is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_system_general_language_0".equals(tag)) {
            return new ItemSystemGeneralLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_general_language is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_system_permission_0".equals(tag)) {
            return new ItemSystemPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_permission is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_team_list_0".equals(tag)) {
            return new TeamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/popup_user_info_0".equals(tag)) {
            // popup_user_info maps to HomeMenuBinding, while fragment_user_info (case 9) maps to
            // UserInfoBindingImpl.
            return new HomeMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from LAYOUT_IDS. Any index above 0 is one of cases 1 to 22, and
    // each case either returns or throws, so a known layout never falls through.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With a known id and a tagged first view, the method
      // still ends at the null return; with an unknown id, no tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * None of these layouts includes another by tag, so no tag maps to a layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * The bindings pass literal variable ids and there is no BR class, so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
