package ie.welvitec.welvitec_android.common.ui

/**
 * The base of the rows of the app's lists; each list's sealed row classes extend it.
 */
open class BaseAdapterItem
