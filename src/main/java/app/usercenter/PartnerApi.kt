/*
 * Retrofit endpoint that OperatorJoinFlow uses to post a partner join body and get a generic
 * response.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 运营商入网
 */
interface PartnerApi {
    @POST("ysmPartner/addPartnerV2")
    suspend fun addPartner(
        @Body body: RequestBody
    ): ApiResponse<Any>
}
