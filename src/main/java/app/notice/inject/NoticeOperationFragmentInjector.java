package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeOperationFragment;

/**
 * Declares the single injection method for NoticeOperationFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeOperationFragmentInjector {
    void injectNoticeOperationFragment(NoticeOperationFragment noticeOperationFragment);
}
