/*
 * Holds one mini app's listing data and makes it Parcelable by writing its eight fields with
 * writeValue, then reading them back in the same order.
 */
package com.pelvidex.lighthouse.entity.home

import android.os.Parcel
import android.os.Parcelable

/**
 * isShow 1 is listed; isPersonal 2 is a team-only app.
 */
data class MiniApplicationEntity(
    val appId: String? = null,
    val appName: String? = null,
    val icon: String? = null,
    val url: String? = null,
    var debugUrl: String? = null,
    val sort: Int? = null,
    val isShow: Int = 0,
    private val isPersonal: Int = 0
) : Parcelable {
    /**
     * The property is private, so other callers, Java included, read it through this function.
     */
    fun isPersonal(): Int = isPersonal

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(appId, appName, icon, url, debugUrl, sort, isShow, isPersonal).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniApplicationEntity> {
            // The order must match writeToParcel; the last two are cast to non-null Int, which
            // holds because isShow and isPersonal are written as plain Ints.
            override fun createFromParcel(p: Parcel) = MiniApplicationEntity(
                p.readValue(null) as String?, p.readValue(null) as String?, p.readValue(null) as String?,
                p.readValue(null) as String?, p.readValue(null) as String?, p.readValue(null) as Int?,
                p.readValue(null) as Int, p.readValue(null) as Int
            )

            override fun newArray(size: Int) = arrayOfNulls<MiniApplicationEntity>(size)
        }
    }
}
