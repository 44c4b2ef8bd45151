/*
 * A file's local path paired with its url, both optional.
 */
package com.pelvidex.lighthouse.entity.mine

data class UploadEntity(
    val filePath: String? = null,
    val fileUrl: String? = null
)
