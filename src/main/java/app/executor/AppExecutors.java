/*
 * Holds the app's two shared executors: a background thread pool sized from ExecutorConfig's core
 * and max constants with a one-second keep-alive, and the uiExecutor taken from
 * ExecutorConfig.INSTANCE.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import v4.ExecutorConfig;

public final class AppExecutors {
    public final Executor executor;
    public final ExecutorService executorService;

    public static final AppExecutors INSTANCE = new AppExecutors();

    public AppExecutors() {
        ExecutorConfig executorConfig = ExecutorConfig.INSTANCE;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(ExecutorConfig.CORE_POOL_SIZE, ExecutorConfig.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Core threads also exit after the one-second keep-alive, so an idle pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executorService = threadPoolExecutor;
        this.executor = ExecutorConfig.INSTANCE.uiExecutor;
    }
}
