package app.notice.inject;

import com.pelvidex.lighthouse.ui.notice.NoticeMemberListFragment;

/**
 * Declares the single injection method for NoticeMemberListFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface NoticeMemberListFragmentInjector {
    void injectNoticeMemberListFragment(NoticeMemberListFragment noticeMemberListFragment);
}
