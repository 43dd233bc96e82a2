package ie.welvitec.welvitec_android.holder.dish

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.util.CurrencyUtil

/**
 * A completed step of the dish options (item_dish_selected_option): the option set, the elements
 * chosen in it and what they add to the price. A tap opens the set for editing.
 */
class SelectedOptionElementViewHolder(itemView: View, private val isoCurrencyCode: String?) :
    RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.selectedOptionName)
    private val elementsView: TextView = ViewCompat.requireViewById(itemView, R.id.selectedOptionElements)
    private val priceView: TextView = ViewCompat.requireViewById(itemView, R.id.selectedOptionPrice)

    fun bind(selectedItemOption: SelectedItemOption) {
        nameView.text = selectedItemOption.itemOption.name
        // Nameless elements are skipped. With none chosen the text stays empty.
        elementsView.text = selectedItemOption.selectedElements.mapNotNull { it.name }.joinToString(", ")
        val price = selectedItemOption.optionsPrice
        // A step that adds nothing, or lowers the price, shows no price.
        priceView.text = if (price > 0) CurrencyUtil.Formatter.getPriceFormatted(price, isoCurrencyCode) else ""
    }
}
