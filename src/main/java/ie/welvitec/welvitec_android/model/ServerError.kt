package ie.welvitec.welvitec_android.model

import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/** A backend answer whose Success is false, carried as an error. */
class ServerError(val response: ResponseServerModel<*>) : Throwable(response.userMessage)
