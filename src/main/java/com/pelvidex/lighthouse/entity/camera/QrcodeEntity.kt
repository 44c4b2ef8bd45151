package com.pelvidex.lighthouse.entity.camera

import android.os.Parcel
import android.os.Parcelable

/**
 * Read from a scanned QR: a link carrying qrCodeType, teamCode and relationId, or JSON.
 * qrCodeType 1 joins a team, 2 is a web login, 3 an operator (partner) code.
 */
data class QrcodeEntity(
    val qrCodeType: Int? = null,
    val appId: String? = null,
    val joinCode: String? = null,
    val relationId: String? = null,
    val token: String? = null,
    val name: String? = null
) : Parcelable {
    fun isJoinTeam(): Boolean = qrCodeType == 1

    fun isWebLogin(): Boolean = qrCodeType == 2

    fun isOperator(): Boolean = qrCodeType == 3

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(qrCodeType, appId, joinCode, relationId, token, name).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrcodeEntity> {
            override fun createFromParcel(p: Parcel) = QrcodeEntity(
                p.readValue(null) as Int?, p.readValue(null) as String?, p.readValue(null) as String?,
                p.readValue(null) as String?, p.readValue(null) as String?, p.readValue(null) as String?
            )

            override fun newArray(size: Int) = arrayOfNulls<QrcodeEntity>(size)
        }
    }
}
