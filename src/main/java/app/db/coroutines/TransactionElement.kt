/*
 * Coroutine context element keyed by its companion Key, looked up through
 * coroutineContext[TransactionElement.Key].
 */
package app.db.coroutines

import kotlin.coroutines.CoroutineContext

class TransactionElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionElement> get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
