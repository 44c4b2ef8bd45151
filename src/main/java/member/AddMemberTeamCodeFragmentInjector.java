package member;

import com.pelvidex.lighthouse.ui.member.AddMemberTeamCodeFragment;

/**
 * The component returned by generatedComponent() is cast to this to inject the fragment.
 */
public interface AddMemberTeamCodeFragmentInjector {
    void injectAddMemberTeamCodeFragment(AddMemberTeamCodeFragment fragment);
}
