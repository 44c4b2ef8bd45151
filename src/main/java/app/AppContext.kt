package app

import android.app.Application
import android.content.Context

/** The application context, set by the Application in onCreate. */
object AppContext {
    lateinit var application: Application

    @JvmStatic
    fun get(): Context = application
}
