/*
 * Koin factory giving a new GetPreviousOrdersUseCase per injection, with both arguments resolved
 * by type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import org.koin.dsl.module

val getPreviousOrdersUseCaseModule = module {
    factory { GetPreviousOrdersUseCase(get(), get()) }
}
