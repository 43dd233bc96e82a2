/*
 * Supplies the captcha site key, using a copy cached in shared preferences for up to one day and
 * otherwise fetching it from the account service. getCaptchaSiteKey runs on the injected IO
 * dispatcher. A fetched key is stored together with the current time, so calls within the next day
 * skip the network. If the fetch fails, an expired cached key is still returned, and Failure comes
 * back only when nothing is cached.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.util.TimeProvider
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CaptchaRepository(
    private val accountRestService: AccountRestServiceRx,
    private val sharedPreferences: SharedPreferenceManager,
    private val ioDispatcher: CoroutineDispatcher
){
    var captchaToken: String? = null

    suspend fun getCaptchaSiteKey(): Result<String> {
        return withContext(ioDispatcher) {
            val savedSiteKey = sharedPreferences.captchaSiteKey
            val lastUpdateTimestamp = sharedPreferences.captchaSiteKeyTimestamp

            if (savedSiteKey.isNotEmpty() && !isExpired(lastUpdateTimestamp)) {
                Result.Success(savedSiteKey)
            } else {
                val response = accountRestService.getCaptchaSiteKey()
                if (response.isSuccessfulResponse()) {
                    val siteKey = response.data.siteKey
                    saveSiteKey(siteKey)
                    Result.Success(siteKey)
                } else if (savedSiteKey.isNotEmpty()) {
                    Result.Success(savedSiteKey)
                } else {
                    Result.Failure(WelviTecServerException(response.code, response.userMessage, response.developerMessage))
                }
            }
        }
    }

    private fun isExpired(lastUpdateTimestamp: Long): Boolean {
        // Expired only when strictly more than a day has passed: a key saved at 1,000 ms is still
        // valid at 86,401,000 ms and expired at 86,401,001 ms.
        return TimeProvider.currentTimeMillis - lastUpdateTimestamp > ONE_DAY_IN_MILLIS
    }

    private fun saveSiteKey(siteKey: String) {
        sharedPreferences.saveCaptchaSiteKey(siteKey)
        sharedPreferences.saveCaptchaSiteKeyTimestamp(TimeProvider.currentTimeMillis)
    }

    private companion object {
        const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000L // 1 day in milliseconds
    }
}
