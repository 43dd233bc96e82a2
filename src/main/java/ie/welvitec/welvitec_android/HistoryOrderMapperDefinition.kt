/*
 * Koin definition that assembles a HistoryOrderMapper from the Android context and three mappers
 * resolved from the same scope, and ignores definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.HistoryOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ItemsPurchasedMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ProgressBarMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HistoryOrderMapperDefinition : Function2<Scope, DefinitionParameters, HistoryOrderMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HistoryOrderMapper {
        // scope.androidContext() requires the Android context to have been supplied when Koin
        // started. DeliveryTypeMapper, ItemsPurchasedMapper and ProgressBarMapper each need their
        // own registration, or resolution throws.
        return HistoryOrderMapper(
            scope.androidContext(),
            scope.get<DeliveryTypeMapper>(),
            scope.get<ItemsPurchasedMapper>(),
            scope.get<ProgressBarMapper>()
        )
    }
}
