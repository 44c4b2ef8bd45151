package app.camera.inject;

import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity;

/**
 * Declares the single injection method for ScanCodeActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface ScanCodeActivityInjector {
    void injectScanCodeActivity(ScanCodeActivity scanCodeActivity);
}
