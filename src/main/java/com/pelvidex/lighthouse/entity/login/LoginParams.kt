/*
 * Credentials a login request can carry: an optional token and user id.
 */
package com.pelvidex.lighthouse.entity.login

interface LoginParams {
    val token: String?
    val userId: String?
}
