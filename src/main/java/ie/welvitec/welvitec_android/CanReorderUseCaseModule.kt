/*
 * Koin factory returning a new CanReorderUseCase, which takes no arguments, on every injection.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import org.koin.dsl.module

val canReorderUseCaseModule = module {
    factory { CanReorderUseCase() }
}
