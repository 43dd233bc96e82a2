/*
 * Koin factory giving a new GetReceiptCodeUseCase per injection, with both arguments resolved by
 * type.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import org.koin.dsl.module

val getReceiptCodeUseCaseModule = module {
    factory { GetReceiptCodeUseCase(get(), get()) }
}
