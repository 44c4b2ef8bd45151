package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeDetailFragment;

/**
 * Declares the single injection method for NoticeDetailFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeDetailFragmentInjector {
    void injectNoticeDetailFragment(NoticeDetailFragment noticeDetailFragment);
}
