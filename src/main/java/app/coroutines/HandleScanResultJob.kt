/*
 * Turns scanned QR text into a QrcodeEntity and emits it to the given collector. Text starting
 * with "http" is read from its query parameters, and the team code is saved in the shared
 * reference. Any other text is parsed as JSON with the view model's Gson.
 */
package app.coroutines

import app.remote.resource.ResourceException
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl.Companion.toHttpUrl

class HandleScanResultJob(
    private val text: String?,
    private val viewModel: ScanCodeViewModel,
    private val teamCodeRef: Ref.ObjectRef<String>,
) {

    suspend fun run(collector: FlowCollector<QrcodeEntity>) {
        if (text.isNullOrBlank())
            throw ResourceException()

        val code = if (text.startsWith("http")) {
            val url = text.toHttpUrl()
            val type = url.queryParameter("qrCodeType")
                ?: throw ResourceException()
            teamCodeRef.element = url.queryParameter("teamCode") ?: ""
            val relationId = url.queryParameter("relationId")
            // A qrCodeType that is not a number makes toInt throw NumberFormatException.
            val qrCodeType = type.toInt()
            QrcodeEntity(qrCodeType, null, teamCodeRef.element, relationId)
        }
        else {
            // The forced access throws NullPointerException when the parse gives no entity or no
            // qrCodeType.
            val code = viewModel.gson.fromJson(text, QrcodeEntity::class.java).also { entity ->
                entity?.qrCodeType!!
            }
            code
        }
        collector.emit(code)
    }
}
