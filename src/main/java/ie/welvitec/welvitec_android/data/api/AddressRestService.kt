package ie.welvitec.welvitec_android.data.api

/**
 * REST service for the user's saved delivery locations and address forms. Nothing in the app
 * calls it yet, so it declares no end-points.
 */
interface AddressRestService
