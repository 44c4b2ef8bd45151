package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UploadImageFlow(
    private val file: File,
    private val moduleSub: String,
    private val model: UserCenterModel
) {
    suspend operator fun invoke(): ApiResponse<*> {
        // The file is read when the request is written, so it must stay readable until then.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        val fileType = MultipartBody.Part.createFormData("fileType", "2")
        val module = MultipartBody.Part.createFormData("module", "upload")
        // The right side still reads the constructor property, not this new local.
        val moduleSub = MultipartBody.Part.createFormData("moduleSub", moduleSub)
        return model.userApi.uploadFile(part, fileType, module, moduleSub)
    }
}
