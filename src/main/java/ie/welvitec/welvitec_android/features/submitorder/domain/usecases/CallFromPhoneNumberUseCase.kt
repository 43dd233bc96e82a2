/*
 * Opens the phone dialer with the given number filled in, without placing the call, and does
 * nothing when the number is empty.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import android.content.Context
import android.content.Intent
import android.net.Uri

class CallFromPhoneNumberUseCase(private val context: Context) {

    fun invoke(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            return
        }

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(String.format(TELEPHONE_FORMAT, phoneNumber))
        // Starting an activity from a context that is not an activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val TELEPHONE_FORMAT = "tel:%s"
    }

}
