/*
 * Toolbar menu click listener whose kind picks the action. With kind 0 it navigates from a
 * MessageListFragment to the message setting destination. Any other kind acts for a
 * NoticeListFragment and navigates its second NavController to the notice editor with a null
 * "notice" argument.
 */
package message.args;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity;
import com.pelvidex.lighthouse.ui.message.MessageListFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeListFragment;
import com.weltevik.lighthouse.hd.R;

import java.io.Serializable;

import app.base.BaseFragment;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

/**
 * target is stored as Object, so each branch casts it; a kind that does not match the fragment's
 * real type throws ClassCastException.
 */
public final class MenuItemClickHandler implements Toolbar.OnMenuItemClickListener {
        public final int kind;
        public final Object target;

        public MenuItemClickHandler(BaseFragment fragment, int kind) {
                this.kind = kind;
                target = fragment;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
                switch (kind) {
                        case 0: {
                                MessageListFragment fragment = (MessageListFragment)target;
                                // Throws if the cast fragment is null.
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                NavHostFragment.findNavController(fragment).navigate(R.id.toMessageSetting, new Bundle(), null);
                                return true;
                        }
                        // Every kind other than 0 lands here, for example 1 or 5.
                        default: {
                                NoticeListFragment fragment = (NoticeListFragment)target;
                                Intrinsics.checkNotNullParameter(fragment, "this$0");
                                // When leaveDestination returns false, the click is still reported
                                // as handled but nothing is navigated.
                                if (!fragment.leaveDestination(R.id.noticeOperationFragment)) {
                                    return true;
                                }
                                NavController navController = fragment.getSecondNavController();
                                Bundle bundle = new Bundle();
                                Class<HomeNoticeEntity> cls = HomeNoticeEntity.class;
                                // The key is written as Parcelable or Serializable depending on
                                // what HomeNoticeEntity implements; if it implements neither,
                                // "notice" is not put at all.
                                if (Parcelable.class.isAssignableFrom(cls)) {
                                        bundle.putParcelable("notice", (Parcelable) null);
                                } else if (Serializable.class.isAssignableFrom(cls)) {
                                        bundle.putSerializable("notice", (Serializable) null);
                                }
                                navController.navigate(R.id.toEditNotice, bundle, null);
                                // Every branch returns true, so the toolbar always treats the
                                // click as consumed.
                                return true;
                        }
                }
        }
}
