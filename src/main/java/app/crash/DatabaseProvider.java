package app.crash;

import app.coroutines.ApplicationViewModel;

/**
 * The app's entry point on the root component. CrashHandler reaches the app-wide
 * ApplicationViewModel through it.
 */
public interface DatabaseProvider {
    ApplicationViewModel provideViewModelFactory();
}
