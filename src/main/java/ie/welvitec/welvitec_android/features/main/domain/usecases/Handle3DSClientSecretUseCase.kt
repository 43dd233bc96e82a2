package ie.welvitec.welvitec_android.features.main.domain.usecases

import android.net.Uri
import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository

/**
 * Keeps the client secret the bank's 3-D Secure page called the app back with (the link that
 * opened the app, its payment_intent_client_secret parameter), so the placed-order screen can
 * tell that the payment was authorised. A link without one is ignored.
 */
class Handle3DSClientSecretUseCase(private val sharedPreferenceRepository: SharedPreferenceRepository) {
    operator fun invoke(intentData: String) {
        // getQueryParameter returns the decoded value; a link without the parameter returns here
        // and saves nothing.
        val clientSecret = Uri.parse(intentData).getQueryParameter(CLIENT_SECRET) ?: return
        sharedPreferenceRepository.save3DSClientSecret(clientSecret)
    }

    private companion object {
        /**
         * Must match the parameter name the 3-D Secure return link carries.
         */
        const val CLIENT_SECRET = "payment_intent_client_secret"
    }
}
