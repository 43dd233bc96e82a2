package ie.welvitec.welvitec_android.model

/**
 * An unsuccessful answer of the app's backend: its Code, the message for the user and the one for
 * developers.
 */
class WelviTecServerException(
    val code: Int,
    val userMessage: String,
    val developerMessage: String
) : Exception(developerMessage)
