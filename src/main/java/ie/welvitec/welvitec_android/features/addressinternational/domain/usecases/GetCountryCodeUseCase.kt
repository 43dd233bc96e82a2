package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import androidx.core.os.ConfigurationCompat
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The country of the app's current configuration as an ISO 3166 code, e.g. "IE"; empty when the
 * locale names no country.
 */
class GetCountryCodeUseCase(private val appSettings: AppSettings) {
    operator fun invoke(): String {
        val configuration = appSettings.applicationContext.resources.configuration
        // Only the first, preferred locale counts; a country of a later locale in the list is
        // ignored.
        return ConfigurationCompat.getLocales(configuration)[0]?.country ?: ""
    }
}
