package ie.welvitec.welvitec_android.model

import com.google.gson.annotations.SerializedName

/** The logged-in user's account, as the login answer gives it. */
data class UserAccountDetails(
    @SerializedName("UserId") val userId: Int,
    @SerializedName("PhoneNumber") val phoneNumber: String? = null
)
