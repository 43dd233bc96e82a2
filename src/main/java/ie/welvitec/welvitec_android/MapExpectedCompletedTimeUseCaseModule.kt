/*
 * Koin factory returning a new MapExpectedCompletedTimeUseCase, which takes no arguments, on every
 * injection.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import org.koin.dsl.module

val mapExpectedCompletedTimeUseCaseModule = module {
    factory { MapExpectedCompletedTimeUseCase() }
}
