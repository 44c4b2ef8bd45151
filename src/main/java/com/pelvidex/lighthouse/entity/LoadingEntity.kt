/*
 * Pairs a load state with a success flag, false unless set.
 */
package com.pelvidex.lighthouse.entity

enum class LoadingStatus { LOADING, SUCCESS, FAILURE }

data class LoadingEntity(
    val state: LoadingStatus = LoadingStatus.LOADING,
    val success: Boolean = false
)
