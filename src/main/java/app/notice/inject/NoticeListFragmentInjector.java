package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeListFragment;

/**
 * Declares the single injection method for NoticeListFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeListFragmentInjector {
    void injectNoticeListFragment(NoticeListFragment noticeListFragment);
}
