package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.UserAccountDetails

/**
 * The answer to a verified SMS code: the session cookie the app sends back in a Cookie header on
 * every later call, and the logged-in user's account.
 */
data class LoginResponseDto(
    @SerializedName("Cookie")
    val cookie: String,
    @SerializedName("UserAccountDetails")
    val userAccountDetails: UserAccountDetails
)
