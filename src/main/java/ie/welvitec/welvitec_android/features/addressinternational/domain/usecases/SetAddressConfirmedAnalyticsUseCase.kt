package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper

/** Tells analytics that the user confirmed a delivery address, and how it was found. */
class SetAddressConfirmedAnalyticsUseCase(private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper) {
    operator fun invoke(typeOfSearch: String?) {
        // typeOfSearch may be null and is passed on unchanged.
        welviTecAnalyticsWrapper.logAddressConfirmed(typeOfSearch)
    }
}
