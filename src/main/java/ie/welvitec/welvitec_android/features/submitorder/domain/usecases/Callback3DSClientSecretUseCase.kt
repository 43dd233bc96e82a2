package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import android.net.Uri

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/**
 * Checks a placed order's 3DS redirect against the client secret the app saved when the bank's page
 * called it back (Handle3DSClientSecretUseCase): the same secret means the payment was authorised
 * for this order.
 */
class Callback3DSClientSecretUseCase(
    private val sharedPreferenceRepository: SharedPreferenceRepository
) {

    fun hasSameClientSecret(redirectUri: String?): Boolean {
        // A null redirect, or one without this query parameter, gives no secret.
        val clientSecret = redirectUri?.let { Uri.parse(it).getQueryParameter(CLIENT_SECRET) }
        // A missing secret never matches, even when no secret was saved.
        return clientSecret != null && clientSecret == sharedPreferenceRepository.get3DSClientSecret()
    }

    fun clear3DSClientSecret() {
        sharedPreferenceRepository.clear3DSClientSecret()
    }

    companion object {
        const val CLIENT_SECRET = "payment_intent_client_secret"
    }
}
