/*
 * Holds a non-null token and user id to satisfy LoginParams.
 */
package com.pelvidex.lighthouse.entity.login

data class LoginEntity(
    override val token: String,
    override val userId: String
) : LoginParams
