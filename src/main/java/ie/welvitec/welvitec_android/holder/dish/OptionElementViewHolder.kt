package ie.welvitec.welvitec_android.holder.dish

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.util.CurrencyUtil

/** One element of the option set being chosen (item_dish_option_element), checked when chosen. */
class OptionElementViewHolder(itemView: View, private val isoCurrencyCode: String?) :
    RecyclerView.ViewHolder(itemView) {

    private val checkView: CheckBox = ViewCompat.requireViewById(itemView, R.id.optionElementCheck)
    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.optionElementName)
    private val priceView: TextView = ViewCompat.requireViewById(itemView, R.id.optionElementPrice)

    fun bind(optionElement: OptionElement, checked: Boolean) {
        checkView.isChecked = checked
        nameView.text = optionElement.name
        // A null price counts as free. Free elements show no price, and others show it as an
        // addition, for example "+" and the formatted price.
        val price = optionElement.price ?: 0.0
        priceView.text = if (price > 0) "+" + CurrencyUtil.Formatter.getPriceFormatted(price, isoCurrencyCode) else ""
    }
}
