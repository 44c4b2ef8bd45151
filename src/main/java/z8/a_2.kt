/*
 * Supplies OkHttp with the one listener a for every call it creates.
 */
package z8

import okhttp3.Call
import okhttp3.EventListener

class a_2(
    @JvmField val a: EventListener,
) : EventListener.Factory {
    override fun create(call: Call): EventListener = a
}
