/*
 * Wraps a single nullable term version number, null when absent.
 */
package com.pelvidex.lighthouse.entity.home

data class ProtocolVersionEntity(
    val termVersion: Int? = null
)
