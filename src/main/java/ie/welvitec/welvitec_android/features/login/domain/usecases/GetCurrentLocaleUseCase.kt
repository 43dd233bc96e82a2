package ie.welvitec.welvitec_android.features.login.domain.usecases

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The locale the app shows its texts in. */
class GetCurrentLocaleUseCase(private val context: Context) {
    operator fun invoke(): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
