package ie.welvitec.welvitec_android.holder.dish

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.ItemOption

/** The option set being chosen (item_dish_option_title): its name and how many to choose. */
class ItemOptionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.optionTitleName)
    private val ruleView: TextView = ViewCompat.requireViewById(itemView, R.id.optionTitleRule)

    fun bind(itemOption: ItemOption) {
        nameView.text = itemOption.name
        val context = itemView.context
        val min = itemOption.minSelectCount ?: 0
        val max = itemOption.maxSelectCount
        // Examples: min 2, max 2 gives Choose_X. Min null or 0, max 3 gives Choose_up_to_X. Min 1,
        // max 3 gives Choose_from_X_to_Y. No positive max gives no rule.
        ruleView.text = when {
            max == null || max <= 0 -> ""
            min == max -> context.getString(R.string.Choose_X, max)
            min <= 0 -> context.getString(R.string.Choose_up_to_X, max)
            else -> context.getString(R.string.Choose_from_X_to_Y, min, max)
        }
        // The rule line is hidden when empty, so it takes no space.
        ruleView.visibility = if (ruleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
