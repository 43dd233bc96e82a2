package ie.welvitec.welvitec_android.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Prices as the user reads them, in the currency of the menu or order (ISO 4217 code, e.g. "EUR").
 */
class CurrencyUtil {

    object Formatter {

        /**
         * A currency format for the device's locale in the given currency; an unknown or missing
         * code keeps the locale's own currency.
         */
        @JvmStatic
        fun priceForCode(isoCurrencyCode: String?): NumberFormat {
            // A new format on every call. NumberFormat is not thread-safe, and its currency is
            // changed below.
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            if (!isoCurrencyCode.isNullOrEmpty()) {
                try {
                    val currency = Currency.getInstance(isoCurrencyCode)
                    format.currency = currency
                    // Fraction digits follow the currency, not the locale: "JPY" shows no decimals
                    // and "EUR" shows two.
                    format.minimumFractionDigits = currency.defaultFractionDigits
                    format.maximumFractionDigits = currency.defaultFractionDigits
                } catch (e: IllegalArgumentException) {
                    // Not an ISO 4217 code: the locale's currency stays.
                }
            }
            return format
        }

        /**
         * The price in the given currency, e.g. 9.5 and "EUR" give "€9.50" in an English locale.
         */
        @JvmStatic
        fun getPriceFormatted(price: Double, isoCurrencyCode: String?): String =
            priceForCode(isoCurrencyCode).format(price)
    }
}
