package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the basket offers ordering ahead, which this app does not offer. */
class GetShowPreOrderTimesSelectorUseCase(private val appSettings: AppSettings)
