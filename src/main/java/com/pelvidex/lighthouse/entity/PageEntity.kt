/*
 * One page of results: the records plus the current and pages numbers, each null when absent.
 */
package com.pelvidex.lighthouse.entity

data class PageEntity<T>(
    val records: MutableList<T>? = null,
    val current: Int? = null,
    val pages: Int? = null
)
