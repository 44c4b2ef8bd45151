package com.pelvidex.lighthouse.entity.splash

/**
 * updateType 1 is forced, 2 optional. The server answers 199997 with no data when the app is up
 * to date.
 */
data class UpdateEntity(
    val appUrl: String? = null,
    val remark: String? = null,
    val updateType: Int? = null
) {
    fun needUpdate(): Boolean = !appUrl.isNullOrBlank()
}
