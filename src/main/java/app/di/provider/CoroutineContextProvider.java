/*
 * On the first call, builds one coroutine context from the IO dispatcher plus an ExceptionHandler
 * keyed by CoroutineExceptionHandler.Key, and stores it in ProviderModule.coroutineContext. While
 * that field stays set, every later call returns the same stored context.
 */
package app.di.provider;

import app.di.ProviderModule;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineContextProvider {
    public static CoroutineContext provideCoroutineContext() {
        if (ProviderModule.coroutineContext == null) {
            CoroutineContext dispatcher = Dispatchers.getIO();
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            ProviderModule.coroutineContext = dispatcher.plus(new ExceptionHandler(key));
        }
        CoroutineContext context = ProviderModule.coroutineContext;
        Intrinsics.checkNotNull(context);
        return context;
    }
}
