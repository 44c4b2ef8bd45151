package h5

import android.net.Uri
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity

/**
 * Reads a deep link (qrCodeType, teamCode, relationId, ...) into a QrcodeEntity and keeps one pending until after login.
 */
object QrcodeParser {
    /** Deep links are handled only above 1. */
    var mode = 2

    var pending: QrcodeEntity? = null

    fun parse(uri: Uri?): QrcodeEntity? {
        val type = uri?.getQueryParameter("qrCodeType")?.toIntOrNull() ?: return null
        return QrcodeEntity(type, uri.getQueryParameter("appId"), uri.getQueryParameter("teamCode"),
            uri.getQueryParameter("relationId"), uri.getQueryParameter("token"), uri.getQueryParameter("name"))
    }
}
