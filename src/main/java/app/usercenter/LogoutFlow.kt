/*
 * Calls logOut with a request body built from an empty map when invoked.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class LogoutFlow(private val model: UserCenterModel) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> {
        return model.api.logOut(model.toRequestBody(HashMap()))
    }
}
