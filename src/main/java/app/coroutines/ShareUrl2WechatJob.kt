/*
 * Shares the current team invite to WeChat with a JPEG thumbnail, reporting progress on the
 * model's uploadChannel. invoke collects a cold flow that builds the thumbnail, from the loaded
 * team logo or a drawn placeholder, and passes its bytes to SendShareContent, which calls
 * WechatApi.share. The channel gets a progress message first, a failure message on error, and null
 * on completion to clear it.
 */
package app.coroutines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.startup.ShareContent
import app.startup.WechatApi
import com.pelvidex.lighthouse.entity.member.ShareTeamEntity
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import java.io.ByteArrayOutputStream

internal class ShareUrl2WechatJob(
    private val model: AddMemberViewModel,
) {
    suspend operator fun invoke() {
        // Without a share entity or with WeChat not installed, returns before any upload message
        // is sent.
        val shareTeamEntity = model.shareTeamFlow.value ?: return
        if (!model.isWechatInstalled()) return
        thumbnailFlow(shareTeamEntity)
            .catch {
                model.uploadChannel.emit(model.getAppContext().getString(R.string.create_thumb_failed))
                // The error is swallowed, so nothing is shared; the delay keeps the failure
                // message up for a second before null follows.
                delay(1000L)
            }
            .onCompletion { model.uploadChannel.emit(null) }
            .flowOn(Dispatchers.IO)
            .collect(SendShareContent(shareTeamEntity))
    }

    private fun thumbnailFlow(
        shareTeamEntity: ShareTeamEntity
    ) = flow {
        model.uploadChannel.emit(model.getAppContext().getString(R.string.create_thumb))
        val logo = shareTeamEntity.teamLogo
        val bitmap = if (logo.isNullOrBlank()) {
            drawTeamNameBitmap(shareTeamEntity.teamName)
        } else {
            model.loadQrCode(logo)
        }
        val data = ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            // Recycled only after compression has copied the pixels into the buffer.
            bitmap.recycle()
            out.toByteArray()
        }
        emit(data)
    }

    // Placeholder logo: up to the first two characters of the team name on a filled circle.
    private fun drawTeamNameBitmap(teamName: String?): Bitmap {
        // Example: "Lighthouse" becomes "Li", "A" stays "A", and null or blank uses a fixed
        // fallback text.
        val plainText = when {
            teamName.isNullOrBlank() -> {
                "未填写"
            }
            teamName.length > 2 -> {
                teamName.substring(0, 2)
            }
            else -> {
                teamName
            }
        }
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = model.getAppContext().getColor(R.color.main_color)
        }
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = model.getAppContext().resources.getDimension(R.dimen.text_px_28)
            strokeWidth = model.getAppContext().resources.getDimension(R.dimen.px_4)
            textAlign = Paint.Align.CENTER
        }
        canvas.drawColor(Color.WHITE)
        // Radius 50 at (50, 50) fills the 100-pixel square, and the corners keep the white
        // background.
        canvas.drawCircle(100 / 2f, 100 / 2f, 100 / 2f, circlePaint)
        val fontMetrics = textPaint.fontMetrics
        // Baseline that centres the text vertically in the circle
        val baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + 100 / 2f
        canvas.drawText(plainText, 100 / 2f, baseLine, textPaint)
        return bitmap
    }

    private class SendShareContent(
        private val entity: ShareTeamEntity
    ): FlowCollector<ByteArray> {
        override suspend fun emit(value: ByteArray) {
            // Null title, content or url are sent as empty strings alongside the thumbnail bytes.
            WechatApi.share(
                ShareContent(
                    entity.title ?: "",
                    entity.content ?: "",
                    entity.url ?: "",
                    value
                )
            )
        }
    }
}
