package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Media type of every JSON request body.
 */
val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
