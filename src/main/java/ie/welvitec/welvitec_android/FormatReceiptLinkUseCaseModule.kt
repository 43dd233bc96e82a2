/*
 * Koin factory creating a new FormatReceiptLinkUseCase, which takes no arguments, per injection.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import org.koin.dsl.module

val formatReceiptLinkUseCaseModule = module {
    factory { FormatReceiptLinkUseCase() }

}
