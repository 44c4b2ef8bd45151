/*
 * Injection entry that BaseApplication.onCreate calls on its component before super.onCreate.
 */
package app.di2;

import com.pelvidex.lighthouse.LighthouseApplication;

public interface ApplicationComponentInjector {
    void injectApplication(LighthouseApplication app);
}
