package ie.welvitec.welvitec_android.features.basket.domain.usecases

import android.content.Context

/** The hint of the basket's chef note field. */
class GetChefNotesHintUseCase(private val context: Context)
