package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Updates the account details from the basket, which this app does not offer. */
class UpdateAccountDetailsUseCase(private val appSettings: AppSettings)
