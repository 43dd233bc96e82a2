/*
 * Koin factory building a new GetOrderHistoryDetailsUseCase per injection, resolving its four
 * constructor arguments by type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import org.koin.dsl.module

val getOrderHistoryDetailsUseCaseModule = module {
    factory { GetOrderHistoryDetailsUseCase(get(), get(), get(), get()) }
}
