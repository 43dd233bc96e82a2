/*
 * Fetches the loyalty status for one restaurant and white label through the REST service and maps
 * the first returned entry to a Loyalty. Any failure becomes null.
 */
package ie.welvitec.welvitec_android.features.loyalty.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.loyalty.domain.mapper.LoyaltyMapper
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty

class GetLoyaltyUseCase(
    private val orderRestServiceRx: OrderRestServiceRx,
    private val loyaltyMapper: LoyaltyMapper
) {

    suspend operator fun invoke(physicalRestaurantId: Int, whiteLabelId: Int): Loyalty? =
        try {
            val result = orderRestServiceRx.getLoyaltyStatus(
                "fd$whiteLabelId",
                physicalRestaurantId
            )
            // An empty data list makes index 0 throw, which the catch below turns into null, as it
            // does for any network or mapping exception.
            if (result.isSuccess)
                loyaltyMapper.map(result.data[0]) else null
        } catch (e: Exception) {
            null
        }
}
