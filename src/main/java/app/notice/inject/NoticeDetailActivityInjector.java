package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeDetailActivity;

/**
 * Declares the single injection method for NoticeDetailActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeDetailActivityInjector {
    void injectNoticeDetailActivity(NoticeDetailActivity noticeDetailActivity);
}
