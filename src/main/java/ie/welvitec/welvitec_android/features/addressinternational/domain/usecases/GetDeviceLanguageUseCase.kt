package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.util.LocaleWrapper

/** The device's language as an ISO 639 code, e.g. "en". */
class GetDeviceLanguageUseCase(private val localeWrapper: LocaleWrapper) {
    /**
     * Only the language is used; the locale's region is not sent.
     */
    operator fun invoke(): String = localeWrapper.getDefault().language
}
