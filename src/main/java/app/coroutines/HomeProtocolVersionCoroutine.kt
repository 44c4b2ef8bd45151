/*
 * Chains a protocol-type page response into a protocol-version request by taking a product id from
 * the page records and returning the identity repository's version flow for it. Null data, null
 * records or no record of product type 1 throw ResourceException before any request is made.
 */
package app.coroutines

import app.remote.resource.ResourceException
import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.ProtocolTypeEntity
import com.pelvidex.lighthouse.entity.home.ProtocolVersionEntity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.Flow

internal class HomeProtocolVersionCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(response: ApiResponse<PageEntity<ProtocolTypeEntity>>): Flow<ApiResponse<ProtocolVersionEntity>> {
        // The first record with product type 1 supplies the product id to request
        val productId = response.data?.records?.find { it.productType == 1 }?.productId
            ?: throw ResourceException()
        return viewModel.identityRepository.protocolVersionFlow(productId)
    }
}
