/*
 * Starts three coroutines on the main thread at startup, each observing one holder's events from
 * ViewModelStoreHolder and passing them to a redirect built from the startup Context. The three
 * run independently of each other, and no other initializer must run first.
 */
package com.pelvidex.lighthouse.utils

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.startup.FirstOpenHomeRedirect
import app.startup.FirstOpenLoginIdentityRedirect
import app.startup.FirstOpenLoginRedirect
import app.startup.observeConfigHolderEvent
import app.startup.observeFlagHolderEvent
import app.startup.observeIdentityHolderEvent
import app.store.ViewModelStoreHolder

internal class EventInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Each call builds a fresh MainScope that is never stored, so these observers cannot be
        // cancelled from here.
        MainScope().launch { observeConfigHolderEvent(ViewModelStoreHolder, FirstOpenLoginRedirect(context)) }
        MainScope().launch { observeIdentityHolderEvent(ViewModelStoreHolder, FirstOpenLoginIdentityRedirect(context)) }
        MainScope().launch { observeFlagHolderEvent(ViewModelStoreHolder, FirstOpenHomeRedirect(context)) }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
