/*
 * Koin factory returning a new MapDeliveryTypeUseCase, which takes no arguments, per injection.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import org.koin.dsl.module

val mapDeliveryTypeUseCaseModule = module {
    factory { MapDeliveryTypeUseCase() }
}
