/*
 * Exposes one static, mutable MainExecutorHolder created when the class loads.
 */
package app.executor;

import v4.MainExecutorHolder;

public class ExecutorHolder {
    public static MainExecutorHolder instance = new MainExecutorHolder();
}
