/*
 * Runs the wrapped callable and returns its result, ignoring the argument.
 */
package app.db.coroutines

import java.util.concurrent.Callable

class CallableExecution(private val callable: Callable<Any?>) {
    fun invokeSuspend(result: Any?): Any? {
        return callable.call()
    }
}
