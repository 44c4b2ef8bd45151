package app.usercenter

import com.google.gson.JsonObject
import com.pelvidex.lighthouse.entity.ApiResponse

class OperatorJoinFlow(
    private val relationId: String,
    private val repository: ScanRepository,
    private val partnerRelationId: String?,
    private val partnerType: Int
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // Sends a one-element list; a null partnerRelationId is stored as a JSON null, not
        // skipped.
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
