package ie.welvitec.welvitec_android.features.addressinternational.domain.util

import java.util.Locale

/** The device's current locale, behind a class so that it can be replaced where needed. */
class LocaleWrapper {
    /**
     * Read on every call, so a changed device locale is picked up.
     */
    fun getDefault(): Locale = Locale.getDefault()
}
