package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.MapRestServiceRx

/**
 * Map and location look-ups on the app's backend.
 */
class MapRepository(private val mapRestService: MapRestServiceRx)
