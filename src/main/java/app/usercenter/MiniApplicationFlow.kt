/*
 * Requests the application list by sending type 2 in the request body and returns the response
 * with its list of entities.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity

class MiniApplicationFlow(
    private val model: UserCenterModel
) : suspend () -> ApiResponse<List<MiniApplicationEntity>> {

    override suspend fun invoke(): ApiResponse<List<MiniApplicationEntity>> {
        return model.api.getApplicationList(model.toRequestBody(hashMapOf<String, Any>("type" to 2)))
    }
}
