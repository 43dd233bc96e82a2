package ie.welvitec.welvitec_android.data.api

/**
 * REST service for map and location look-ups on the app's backend. Nothing in the app calls it
 * yet, so it declares no end-points.
 */
interface MapRestServiceRx
