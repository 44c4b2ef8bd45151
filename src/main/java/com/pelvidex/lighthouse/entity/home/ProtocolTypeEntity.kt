/*
 * Carries a product's id, numeric type and name, all nullable.
 */
package com.pelvidex.lighthouse.entity.home

data class ProtocolTypeEntity(
    val productId: String? = null,
    val productType: Int? = null,
    val productName: String? = null
)
