package ie.welvitec.welvitec_android.data.api

/**
 * The map service's geocoding calls, built on the "geocoding" Retrofit client. Nothing in the app
 * calls it yet, so it declares no end-points.
 */
interface GeoCodingRestServiceRx
