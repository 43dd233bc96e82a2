package ie.welvitec.welvitec_android.holder.dish

import ie.welvitec.welvitec_android.util.CurrencyUtil

/** A price in the menu's currency. */
internal fun formatPrice(price: Double, isoCurrencyCode: String?): String =
    CurrencyUtil.Formatter.priceForCode(isoCurrencyCode).format(price)
