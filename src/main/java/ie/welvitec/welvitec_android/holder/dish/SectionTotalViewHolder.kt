package ie.welvitec.welvitec_android.holder.dish

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.util.CurrencyUtil

/**
 * The header of the dish option list (item_section_total): the dish's name and its price with the
 * options chosen so far.
 */
class SectionTotalViewHolder(itemView: View, private val isoCurrencyCode: String?) :
    RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.sectionTotalName)
    private val priceView: TextView = ViewCompat.requireViewById(itemView, R.id.sectionTotalPrice)
    private var sectionItemPrice = 0.0

    /** The formatted total shown, for the action panel. */
    var priceText: String = ""
        private set

    fun setName(name: String?) {
        nameView.text = name
    }

    fun setSectionItemPrice(price: Double?) {
        sectionItemPrice = price ?: 0.0
    }

    fun updateView(selectedItemOptions: List<SelectedItemOption>) {
        // Example: dish 8.50 with options adding 1.00 and 0.50 gives 10.00. Set the dish price
        // first, and call this again on every change of the selections.
        val total = sectionItemPrice + selectedItemOptions.sumOf { it.optionsPrice }
        priceText = CurrencyUtil.Formatter.getPriceFormatted(total, isoCurrencyCode)
        priceView.text = priceText
    }
}
