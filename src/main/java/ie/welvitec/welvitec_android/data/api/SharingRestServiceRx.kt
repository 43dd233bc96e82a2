package ie.welvitec.welvitec_android.data.api

/**
 * REST service for sharing and invites. Nothing in the app calls it yet, so it declares no
 * end-points.
 */
interface SharingRestServiceRx
