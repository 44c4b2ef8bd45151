/*
 * Saves the drawn team code view to the gallery through MediaStoreHelper and reports success or
 * failure on messageChannel.
 */
package app.coroutines

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import app.startup.MediaStoreHelper
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R

internal suspend fun AddMemberViewModel.SaveTeamCodeCoroutine(codeView: ImageView) {
    // Formats the current time in milliseconds into the file name.
    val outerFilename = getAppContext().getString(R.string.format_team_code_file_name, System.currentTimeMillis())
    // drawToBitmap captures the view as drawn, in RGB_565, so the view must already be laid out.
    if (MediaStoreHelper.saveBitmap(
            resolver = getAppContext().contentResolver, bitmap = codeView.drawToBitmap(Bitmap.Config.RGB_565), name = outerFilename
        )
    ) messageChannel.emit(getAppContext().getString(R.string.save_to_gallery))
    else messageChannel.emit(getAppContext().getString(R.string.bitmap_save_failed))
}
