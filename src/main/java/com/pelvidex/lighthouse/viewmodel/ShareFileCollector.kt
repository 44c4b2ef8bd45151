/*
 * Writes each received byte array to a file in the app's files directory and emits a send Intent
 * for it downstream. The file is shared through the package's FileProvider authority, and the
 * Intent carries its content URI with read permission granted to the receiving app. If the file
 * can't be created or written, emit throws and nothing reaches downstream.
 */
package com.pelvidex.lighthouse.viewmodel

import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream

internal class ShareFileCollector(
    private val downstream: FlowCollector<Intent>,
    private val model: BrowserViewModel,
    private val fileName: String,
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        val pictureFile: File = File(model.getAppContext().filesDir, fileName)
        // Every emit reuses the same fileName, so a later emit replaces the earlier file.
        if (pictureFile.exists()) pictureFile.delete()
        pictureFile.createNewFile()
        if (pictureFile.exists() && pictureFile.isFile && pictureFile.canWrite()) {
            FileOutputStream(pictureFile).use { it.write(value) }
        } else {
            throw NullPointerException()
        }
        val contentUri = FileProvider.getUriForFile(
            model.getAppContext(),
            model.getAppContext().packageName + ".fileprovider",
            pictureFile
        )
        // The MIME type comes from the provider's lookup for this URI and is set on the Intent as
        // returned.
        val type = model.getAppContext().contentResolver.getType(contentUri)
        downstream.emit(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            setType(type)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }
}
