/*
 * Mutable nullable fields for linking an account, plus a fixed appId.
 */
package com.pelvidex.lighthouse.entity.login

data class WechatBindEntity(
    var unionId: String? = null,
    var openId: String? = null,
    var wxNickname: String? = null,
    var wxAvatar: String? = null,
    var phone: String? = null,
    var token: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val appId: String = "103"
}
