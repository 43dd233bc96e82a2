/*
 * Fills the footer row of a previous order with its formatted total, a payment label and a
 * three-face rating. updateScreen runs on each bind: populateRating first shows any stored rating,
 * detaching the listener so that this programmatic check is not reported. A new
 * SmileRadioButtonListener is then attached, which forwards later user picks to the shared
 * OrderRated callback. Ratings 0, 1 and 2 map both ways to the sad, neutral and happy radio ids.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.OrderListFooterBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.FooterItemPepesOnStatusOff
import ie.welvitec.welvitec_android.util.CurrencyUtil
import java.text.NumberFormat

class FooterViewHolderPepesOnStatusOff(
    var binding: OrderListFooterBinding,
    var orderRated: OrderRated
) : RecyclerView.ViewHolder(binding.root) {

    fun updateScreen(footerItem: FooterItemPepesOnStatusOff) {

        val localizedCurrencyFormat: NumberFormat =
            CurrencyUtil.Formatter.priceForCode(footerItem.isoCurrencyCode)
        binding.totalPrice.text =
            localizedCurrencyFormat.format(footerItem.totalAmount).replace(",", ".")
        binding.cardName.text =
            getPaymentDescription(footerItem.paymentDescription, footerItem.paymentType)

        populateRating(footerItem.userRating)
        binding.radioGroupSmile.setOnCheckedChangeListener(
            SmileRadioButtonListener(
                orderRated
            )
        )

    }

    private fun populateRating(userRating: Int) {
        // A rating of -1 skips marking any button and leaves the group as it is.
        if (userRating == -1) return
        binding.radioGroupSmile.setOnCheckedChangeListener(null)
        when (userRating) {
            SAD_VALUE -> binding.radioGroupSmile.check(SAD_ID)
            NEUTRAL_VALUE -> binding.radioGroupSmile.check(NEUTRAL_ID)
            HAPPY_VALUE -> binding.radioGroupSmile.check(HAPPY_ID)
        }

    }

    class SmileRadioButtonListener(private val listener: OrderRated) :
        RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            val userRating: Int = when (checkedId) {
                SAD_ID -> SAD_VALUE
                NEUTRAL_ID -> NEUTRAL_VALUE
                HAPPY_ID -> HAPPY_VALUE
                else -> HAPPY_VALUE
            }
            listener.onOrderRated(userRating)
        }

    }

    private fun getPaymentDescription(
        paymentDescription: String,
        paymentType: Int
    ): String =
        when {

            // Payment type 4, or a description containing "PayButton", shows the fixed "Google
            // Pay" label; any other payment shows its description unchanged.
            isGooglePayType(paymentDescription, paymentType) -> GOOGLE_PAY
            else -> paymentDescription
        }

    private fun isGooglePayType(
        paymentDescription: String,
        paymentType: Int
    ) = paymentType == GOOGLE_PAY_TYPE ||
            paymentDescription.contains(PAY_BUTTON_CARD)

    companion object {

        private const val PAY_BUTTON_CARD = "PayButton"
        private const val GOOGLE_PAY = "Google Pay"
        private const val GOOGLE_PAY_TYPE = 4
        private const val SAD_VALUE = 0
        private const val NEUTRAL_VALUE = 1
        private const val HAPPY_VALUE = 2
        private val SAD_ID = R.id.radioSad
        private val HAPPY_ID = R.id.radioHappy
        private val NEUTRAL_ID = R.id.radioNeutral
    }
}
