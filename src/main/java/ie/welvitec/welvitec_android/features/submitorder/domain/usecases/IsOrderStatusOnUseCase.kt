package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Whether the app config turns the order status on: then the order screens follow the status
 * (SubmitOrderFragment, HistoryFragment, OrderFragment), otherwise the deprecated screens run.
 */
class IsOrderStatusOnUseCase(private val appSettings: AppSettings) {

    /**
     * A missing config or a null flag counts as off. The flag is read on every call.
     */
    operator fun invoke(): Boolean = appSettings.appConfig?.orderStatusEnabled == true
}
