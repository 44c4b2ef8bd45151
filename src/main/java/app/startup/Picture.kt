/*
 * Image record passed between components as a Parcelable. CREATOR must read fields back in the
 * exact order writeToParcel wrote them.
 */
package app.startup

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Picture(
    val name: String, val fileUri: Uri, val size: Long, val date: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(fileUri, flags)
        parcel.writeLong(size)
        // The nullable date is written as an int marker followed by the value only when present,
        // so null writes 0 and 1700 writes 1 then 1700.
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Picture> = PictureCreator()
    }

    class PictureCreator : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            // Reads name, URI, size, then the marker; a 0 marker means no date long follows.
            return Picture(parcel.readString()!!, parcel.readParcelable<Uri?>(Picture::class.java.classLoader)!!, parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
