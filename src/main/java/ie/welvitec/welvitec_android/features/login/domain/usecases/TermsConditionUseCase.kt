/*
 * Builds the terms-and-privacy sentence for login by filling a localized format string with three
 * HTML anchors and parsing it into a Spanned. Each anchor's URL comes from the optional app config
 * and falls back to "" when the config or the field is null. The argument order in invoke must
 * match the string resource's placeholders.
 */
package ie.welvitec.welvitec_android.features.login.domain.usecases

import android.content.Context
import android.text.Html
import android.text.Spanned
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO

class TermsConditionUseCase(private val appConfig : AppConfigDTO?, private val context: Context) {


    operator fun invoke(): Spanned {
        // Passed in order: app terms, WelviTec terms, app privacy policy.
        val format: String = context.getString(
            R.string.by_entering_your_number_you_confirm_that_you_accept,
            getAppTermAndConditionsLink(),
            getWelviTecTermsAndConditionsLink(),
            getAppPrivacyPolicyLink()
        )

        // FROM_HTML_MODE_LEGACY needs API 24 or above.
        return Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun getAppTermAndConditionsLink(): String {
        val link: String = appConfig?.appTermsAndConditionsUrl ?: ""

        // The href value is inserted without quotes, so a null config produces "<a href=>" with an
        // empty target.
        return "<a href=$link>${context.getString(R.string.terms_and_conditions)}</a>"
    }

    private fun getAppPrivacyPolicyLink(): String {
        val link: String = appConfig?.appPrivacyPolicyUrl ?: ""

        return "<a href=$link>${context.getString(R.string.privacy_policy)}</a>"
    }

    private fun getWelviTecTermsAndConditionsLink(): String {
        val link: String = appConfig?.welvitecTermsAndConditionsUrl ?: ""
        return "<a href=$link>${context.getString(R.string.terms_and_conditions)}</a>"
    }
}
