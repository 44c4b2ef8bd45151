package app.di

import android.content.Context
import appcontext.ApplicationLookup
import components.ComponentAccess

object ServiceLocator {

    @JvmStatic
    fun <T> get(context: Context, clazz: Class<T>): T {
        // The application context is passed, so the lookup does not depend on which Activity or
        // View context the caller holds.
        return ComponentAccess.get(ApplicationLookup.fromContext(context.applicationContext), clazz) as T
    }

}
