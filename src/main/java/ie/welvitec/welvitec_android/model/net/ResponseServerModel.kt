/*
 * Wraps any server reply read by Gson: a success flag, messages, a numeric code and a typed
 * payload, all kept private behind getters. The string getters turn absent values into empty
 * strings, and reloadRestaurant turns an absent flag into false.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

data class ResponseServerModel<T>(@SerializedName("Success") private val _success: Boolean,
                               @SerializedName("UserMessage") private val _userMessage: String? = null,
                               @SerializedName("DeveloperMessage") private val _developerMessage: String? = null,
                               @SerializedName("StackTrace") private val _stackTrace: String? = null,
                               @SerializedName("ReloadRestaurant") private val _reloadRestaurant: Boolean? = null,
                               @SerializedName("Code") val code: Int = 0,
                               @SerializedName("Data") private val _data: T? = null) {
    val isSuccess
        get() = _success

    val userMessage
        get() = _userMessage ?: ""

    val developerMessage
        get() = _developerMessage ?: ""

    val stackTrace
        get() = _stackTrace ?: ""

    val reloadRestaurant
        get() = _reloadRestaurant ?: false

    /**
     * When isSuccessfulResponse() is false, reading data throws with the developer message.
     * Otherwise a null payload still throws through the !! operator.
     */
    val data: T
        get() {
            if (!this.isSuccessfulResponse())
                throw  Exception(this.developerMessage)
            return _data!!
        }

    /**
     * Tests the raw payload for null without the success check, so callers can check it before
     * reading data.
     */
    val hasData: Boolean
        get() = _data != null
}
