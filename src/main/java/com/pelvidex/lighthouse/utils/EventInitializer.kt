package com.pelvidex.lighthouse.utils

import android.content.Context
import androidx.startup.Initializer
import flow.FlowHelper
import kotlinx.coroutines.launch
import app.startup.FirstOpenHomeRedirect
import app.startup.FirstOpenLoginIdentityRedirect
import app.startup.FirstOpenLoginRedirect
import app.startup.ObserveEventCollectorA
import app.startup.ObserveEventCollectorB
import app.startup.ObserveEventCollectorC
import support.EventSource

/**
 * Each collector gets its own coroutine in the shared scope, so the three observers run
 * independently of one another.
 */
internal class EventInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FlowHelper.scope().launch(block = ObserveEventCollectorA(EventSource, FirstOpenLoginRedirect(context)))
        FlowHelper.scope().launch(block = ObserveEventCollectorB(EventSource, FirstOpenLoginIdentityRedirect(context)))
        FlowHelper.scope().launch(block = ObserveEventCollectorC(EventSource, FirstOpenHomeRedirect(context)))
    }

    /**
     * No dependencies are declared, so androidx.startup sets no order between this and other
     * initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
