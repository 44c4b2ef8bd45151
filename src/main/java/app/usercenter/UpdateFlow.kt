/*
 * Asks the server for the latest version, sending the caller's detailVersionCode along with two
 * fixed numeric product fields.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.splash.UpdateEntity

class UpdateFlow(
    private val detailVersionCode: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<UpdateEntity> {
    /**
     * The product values are constants, so only detailVersionCode differs between instances.
     */
    override suspend fun invoke(): ApiResponse<UpdateEntity> = model.api.getLatestVersion(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "productType" to 3,
                "productName" to 5,
                "detailVersionCode" to detailVersionCode
            )
        )
    )
}
