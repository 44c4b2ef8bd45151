/*
 * Carries an authorization profile plus token and user id, with hand-written Parcelable support so
 * it can be written to and rebuilt from a Parcel.
 */
package com.pelvidex.lighthouse.entity.login

import android.os.Parcel
import android.os.Parcelable

data class WechatAuthEntity(
    val unionid: String? = null,
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    override val token: String = "",
    override val userId: String = ""
) : LoginParams, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel, or fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unionid)
        out.writeString(openid)
        out.writeString(nickname)
        out.writeString(headimgurl)
        out.writeString(token)
        out.writeString(userId)
    }

    class Creator : Parcelable.Creator<WechatAuthEntity> {
        /**
         * The last two reads are asserted non-null, which holds for parcels written by
         * writeToParcel because token and userId are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): WechatAuthEntity =
            WechatAuthEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<WechatAuthEntity?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WechatAuthEntity> = Creator()
    }
}
