package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeActivity;

/**
 * Declares the single injection method for NoticeActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeActivityInjector {
    void injectNoticeActivity(NoticeActivity noticeActivity);
}
