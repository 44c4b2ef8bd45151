package app.camera.inject;

import com.pelvidex.lighthouse.ui.camera.ScanCodeFragment;

/**
 * Declares the single injection method for ScanCodeFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface ScanCodeFragmentInjector {
    void injectScanCodeFragment(ScanCodeFragment scanCodeFragment);
}
