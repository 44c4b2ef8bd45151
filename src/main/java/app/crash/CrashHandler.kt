/*
 * Turns an uncaught exception into a plain-text crash report and hands it to a repository upload
 * flow before ending the process. The report is built on the crashing thread from the current
 * time, app version name, SDK level, brand and model, and stack frames. The upload is launched
 * asynchronously in the lazily resolved database object's viewModelScope, with its upstream work
 * moved to Dispatchers.IO. The handler then waits a fixed second before exiting.
 */
package app.crash

import android.os.Build
import app.AppContext
import androidx.lifecycle.viewModelScope
import app.crash.DatabaseProvider
import app.usercenter.UploadCrashContentFlow
import dagger.hilt.EntryPoints
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Resolved through a Hilt entry point only on first access, so the application context must be
     * reachable when the first crash arrives.
     */
    val database by lazy {
        EntryPoints.get(AppContext.get().applicationContext, DatabaseProvider::class.java).provideViewModelFactory()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date()

        val content = StringBuilder().apply {
            append("崩溃时间:${simpleDateFormat.format(date)}").append('\n')
            append("app版本:${AppContext.get().packageManager.getPackageInfo(AppContext.get().packageName, 0).versionName}").append('\n')
            append("系统版本:${Build.VERSION.SDK_INT}").append('\n')
            append("手机型号:${Build.BRAND} ${Build.MODEL}").append('\n')
            // Only the frames of the top-level throwable are written; its message and cause chain
            // are not appended.
            e.stackTrace.forEach { element ->
                append(element).append('\n')
            }
        }.toString()

        database.repository.let { repository ->
            // Upload the crash report and collect the flow in the scope of database
            repository.dataFlow(
                block = UploadCrashContentFlow(
                    appVersion = database.getAppContext().packageManager.getPackageInfo(database.getAppContext().packageName, 0).versionName,
                    systemVersion = Build.VERSION.SDK_INT.toString(),
                    brand = "${Build.BRAND} ${Build.MODEL}",
                    content = content,
                    model = repository
                )
            ).flowOn(Dispatchers.IO).launchIn(database.viewModelScope)
        }
        // launchIn returns at once, so this pause is all the time the upload gets before
        // exitProcess ends the process with status -1, finished or not.
        Thread.sleep(1000)
        exitProcess(-1)
    }
}
