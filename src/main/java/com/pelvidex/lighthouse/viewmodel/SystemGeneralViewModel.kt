/*
 * Computes the app cache size and the list of selectable languages, each in a flow run on the IO
 * dispatcher, and publishes the results to state flows that the UI reads. Both start from init. If
 * the size calculation fails, a message goes to messageChannel and cacheSize keeps its previous
 * value. currentLanguageState is derived from the language list, so it changes whenever
 * languageList publishes a new list.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.CacheCleanErrorJob
import app.coroutines.CacheCleanJob
import app.coroutines.CacheCleanSuccessJob
import com.pelvidex.lighthouse.entity.mine.LanguageEntity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import locale.LanguageHelper
import java.io.File

class SystemGeneralViewModel(application: Application) : BaseViewModel(application) {

    private val mutableCacheSize: MutableStateFlow<String?> = MutableStateFlow(null)
    private val mutableLanguages: MutableStateFlow<List<LanguageEntity>> = MutableStateFlow(emptyList())

    val cacheSize: StateFlow<String?> = mutableCacheSize.asStateFlow()
    val languages: StateFlow<List<LanguageEntity>> = mutableLanguages.asStateFlow()
    /**
     * Recomputed on each new list; it is null while the list is empty or when no entry is flagged
     * selected.
     */
    val currentLanguageState: Flow<LanguageEntity?> = languages.mapLatest { list -> list.find { it.selected } }

    val currentLanguage get() = currentLanguageState

    init {
        calCacheSize()
        languageList()
    }

    fun calCacheSize() {
        flow {
            // computeSize returns raw bytes, which formatFileSize turns into a readable size
            // string; flowOn makes this block run on IO.
            val size = Formatter.formatFileSize(getAppContext(), computeSize(getAppContext().cacheDir))
            emit(size)
        }.flowOn(Dispatchers.IO).catch {
            messageChannel.emit(getAppContext().getString(R.string.calc_cache_error))
        }.onEach {
            mutableCacheSize.emit(it)
        }.launchIn(viewModelScope)
    }

    fun cleanSd() {
        // The clean job runs on IO; a failure is handed to the error job, and each emitted value
        // goes to the success job in viewModelScope.
        flow { CacheCleanJob(this@SystemGeneralViewModel)(this) }.flowOn(Dispatchers.IO)
            .catch { CacheCleanErrorJob(this@SystemGeneralViewModel)(this, it) }
            .onEach { CacheCleanSuccessJob(this@SystemGeneralViewModel)(it) }.launchIn(viewModelScope)
    }

    fun deleteRecursively(file: File) {
        // Removes each regular file under the given path, descending into subdirectories; a null
        // listFiles result, as for an unreadable directory, is skipped.
        if (file.isFile) file.delete()
        else if (file.isDirectory) file.listFiles()?.forEach { f -> deleteRecursively(f) }
    }

    fun computeSize(file: File): Long = when {
        !file.exists() -> 0L
        file.isFile -> file.length()
        // For example, files of 3 and 5 bytes plus an empty subfolder give [3, 5, 0], which sums
        // to 8. takeIf stops reduce from throwing on an empty list, so an empty folder yields 0.
        file.isDirectory -> file.listFiles()?.map { f -> computeSize(f) }?.takeIf { it.isNotEmpty() }?.reduce { acc, size -> acc + size } ?: 0L
        else -> 0L
    }

    fun languageList() {
        flow {
            // Null when no language has been saved, which is what marks the follow-system entry as
            // current.
            val language = MMKV.defaultMMKV().decodeString("language")
            val languages = LanguageHelper.supportedLanguages.map {
                // Each supported code gets true as its third argument and is marked current only
                // when it equals the saved code.
                LanguageEntity(
                    it,
                    LanguageHelper.getDisplayName(getAppContext(), it),
                    true,
                    language == it
                )
            }.toMutableList()
            val sysLanguage = LanguageHelper.getSystemLanguage()
            val sysLanguageName = LanguageHelper.getDisplayName(getAppContext(), sysLanguage)
            // First entry follows the system language; it is current when nothing is saved
            languages.add(
                0, LanguageEntity(
                    null,
                    getAppContext().getString(R.string.follow_system, sysLanguageName),
                    LanguageHelper.supportedLanguages.contains(sysLanguage),
                    language == null
                )
            )
            emit(languages)
        }.flowOn(Dispatchers.IO).onEach {
            mutableLanguages.emit(it)
        }.launchIn(viewModelScope)
    }
}
