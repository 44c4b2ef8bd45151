package app.usercenter

import com.google.gson.JsonObject
import com.pelvidex.lighthouse.entity.ApiResponse

class OperatorJoinFlow(
    private val relationId: String,
    private val repository: ScanRepository,
    private val partnerRelationId: String?,
    private val partnerType: Int
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        // Sends a one-element list; a null partnerRelationId is left out of the body, as Gson
        // drops null members.
        val array = listOf(JsonObject().apply {
            addProperty("partnerRelationId", partnerRelationId)
            addProperty("partnerType", partnerType)
        })
        return repository.partnerApi.addPartner(repository.toRequestBody(
            hashMapOf<String, Any>(
                "relationId" to relationId,
                "ysmPartnerDtoList" to array
            )
        ))
    }
}
