/*
 * Koin factory giving a new GetPreviousOrderDetailUseCase per injection, with both arguments
 * resolved by type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import org.koin.dsl.module

val getPreviousOrderDetailUseCaseModule = module {
    factory { GetPreviousOrderDetailUseCase(get(), get()) }
}
