/*
 * Takes the data of an API response as a code and asks the user-center model for a WeChat
 * temp-token flow, using that code and the stored mobile number.
 */
package app.coroutines

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
import kotlinx.coroutines.flow.Flow

class MobileBindableJob(
    private val viewModel: WechatRegisterViewModel,
    private val mobile: String,
) {

    fun run(apiResponse: ApiResponse<*>): Flow<ApiResponse<String>> {
        val code = apiResponse.data as String?
        return viewModel.userCenterModel.wechatTempTokenFlow(mobile, code)
    }
}
