/*
 * Runs Room callables from coroutines, moving the work onto Room's executors unless the database
 * is open and already inside a transaction. It also holds process-wide client, context, Gson and
 * cache references. The lateinit ones throw if read before they are set.
 */
package app.db.coroutines

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.coroutines.ApplicationViewModel
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object RoomCoroutines {
    @Volatile
    lateinit var client: OkHttpClient
    @Volatile
    lateinit var transactionContext: CoroutineContext
    @Volatile
    var gson: Gson? = null
    @Volatile
    var cacheStore: ApplicationViewModel? = null

    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R {
        // Only an open database that is already in a transaction runs the callable directly on the
        // current thread; every other case is dispatched.
        return if (!db.isOpen || !db.inTransaction()) {
            val transactionElement = coroutineContext[TransactionElement.Key]
            // The transaction executor is used when inTransaction is true, and the query executor
            // otherwise.
            val dispatcher = if (inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()
            suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (e: Throwable) {
                        // Any failure from the callable is rethrown to the suspended caller.
                        continuation.resumeWithException(e)
                    }
                }
                // Cancelling the caller cancels both the Room signal and the background job.
                continuation.invokeOnCancellation {
                    signal.cancel()
                    job.cancel()
                }
            }
        } else {
            callable.call()
        }
    }
}
