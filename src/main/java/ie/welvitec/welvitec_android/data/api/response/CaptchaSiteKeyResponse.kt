package ie.welvitec.welvitec_android.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The hCaptcha site key the login screen verifies with.
 */
data class CaptchaSiteKeyResponse(
    @SerializedName("SiteKey")
    val siteKey: String
)
