/*
 * Requests the product list from getProductListPage with productType 1 and pageSize 99; no page
 * index is sent, and the paged response is returned unchanged.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.ProtocolTypeEntity

/**
 * 获取产品列表
 */
suspend fun protocolTypeFlowContinuation(model: UserCenterModel): ApiResponse<PageEntity<ProtocolTypeEntity>> {
    val map = HashMap<String, Any>()
    map["productType"] = 1
    map["pageSize"] = 99
    return model.api.getProductListPage(model.toRequestBody(map))
}
