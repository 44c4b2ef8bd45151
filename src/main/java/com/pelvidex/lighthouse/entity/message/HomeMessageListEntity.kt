/*
 * Home message rows travel between Android components as Parcelables. writeToParcel writes the
 * nine constructor values in constructor order. CREATOR reads them back in that same order and
 * casts each one to its property type. Adding, removing or reordering a field means changing both
 * lists together, or every later value is read into the wrong property.
 */
package com.pelvidex.lighthouse.entity.message

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the home message list: type is the app id, the team's relationId or "103" (system).
 */
data class HomeMessageListEntity(
    val type: String = "",
    val logo: String? = null,
    val resId: Int = 0,
    val title: String? = null,
    val top: Int = 1,
    val sort: Int = 0,
    val unreadCount: Int = 0,
    val receivedTime: Long = 0,
    val content: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null logo, title or content is read back
        // as null.
        listOf(type, logo, resId, title, top, sort, unreadCount, receivedTime, content).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeMessageListEntity> {
            override fun createFromParcel(p: Parcel) = HomeMessageListEntity(
                p.readValue(null) as String, p.readValue(null) as String?, p.readValue(null) as Int,
                p.readValue(null) as String?, p.readValue(null) as Int, p.readValue(null) as Int,
                p.readValue(null) as Int, p.readValue(null) as Long, p.readValue(null) as String?
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeMessageListEntity>(size)
        }
    }
}
