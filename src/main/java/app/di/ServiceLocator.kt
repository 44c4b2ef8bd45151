/*
 * Gets a Hilt entry point of type clazz from the Application reached through any given Context.
 */
package app.di

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object ServiceLocator {

    @JvmStatic
    fun <T> get(context: Context, clazz: Class<T>): T {
        return EntryPoints.get(Contexts.getApplication(context.applicationContext), clazz)
    }

}
