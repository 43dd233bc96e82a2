package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

/** Whether the basket takes a chef note; the basket always shows the note field. */
class IsChefNotesAllowedUseCase(private val appSettings: AppSettings)
