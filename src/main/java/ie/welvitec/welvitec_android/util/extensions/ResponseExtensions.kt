package ie.welvitec.welvitec_android.util.extensions

import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/**
 * Whether the server reported success. It reads only the Success flag, never data: the data
 * getter itself calls this check.
 */
fun ResponseServerModel<*>.isSuccessfulResponse(): Boolean = isSuccess
