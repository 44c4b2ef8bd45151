package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.MineFragment;

/**
 * Declares the single injection method that HiltMineFragment calls.
 */
public interface MineFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param mineFragment The object to be injected
     */
    void injectMineFragment(MineFragment mineFragment);
}
