package com.pelvidex.lighthouse.entity.mine

/**
 * A null type follows the system language.
 */
data class LanguageEntity(
    val type: String?,
    val displayName: String,
    val enabled: Boolean,
    var selected: Boolean
)
