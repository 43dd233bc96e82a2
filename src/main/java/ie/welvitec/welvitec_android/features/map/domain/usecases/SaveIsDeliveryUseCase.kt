package ie.welvitec.welvitec_android.features.map.domain.usecases

import android.content.Context

/** Keeps the map screen's order kind; that screen is not part of this app. */
class SaveIsDeliveryUseCase(private val context: Context)
