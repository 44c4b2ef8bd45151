/*
 * Uploads one image file as a multipart request with three extra form fields, two of which are
 * constants.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.mine.UploadEntity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImageFlow(
    private val file: File,
    private val moduleSub: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<UploadEntity> {
    override suspend fun invoke(): ApiResponse<UploadEntity> {
        // The file part uses the file's own name and a wildcard image type. OkHttp reads the file
        // when the body is written, not here.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        val fileType = MultipartBody.Part.createFormData("fileType", "2")
        val module = MultipartBody.Part.createFormData("module", "upload")
        // This local shadows the property. The moduleSub inside the call still refers to the
        // constructor string.
        val moduleSub = MultipartBody.Part.createFormData("moduleSub", moduleSub)
        return model.api.uploadFile(part, fileType, module, moduleSub)
    }
}
