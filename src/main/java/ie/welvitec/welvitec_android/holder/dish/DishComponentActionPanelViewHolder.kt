package ie.welvitec.welvitec_android.holder.dish

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.decoration.BottomSpaceDecoration

/**
 * The action panel of the dish option screens (dish_component_panel_next): Next or Add to basket,
 * with the price. While it is hidden the list leaves no space for it at the bottom.
 */
class DishComponentActionPanelViewHolder(
    val itemView: View,
    private val bottomSpaceDecoration: BottomSpaceDecoration
) {

    enum class ActionType { NEXT, ADD_TO_BASKET }

    fun interface OnActionListener {
        fun onAction(type: ActionType)
    }

    private val nextTextView: TextView = ViewCompat.requireViewById(itemView, R.id.nextTextView)
    private val priceTextView: TextView = ViewCompat.requireViewById(itemView, R.id.priceTextView)
    private var actionType = ActionType.NEXT
    private var onActionListener: OnActionListener? = null

    init {
        // actionType is read at click time, so setActionType takes effect without a new listener.
        itemView.setOnClickListener { onActionListener?.onAction(actionType) }
    }

    fun setOnActionListener(listener: OnActionListener?) {
        onActionListener = listener
    }

    fun setPriceText(text: String?) {
        priceTextView.text = text
    }

    fun setActionType(type: ActionType) {
        actionType = type
        nextTextView.setText(if (type == ActionType.NEXT) R.string.Next_step else R.string.Add_to_basket)
    }

    fun setVisibility(visibility: Int) {
        itemView.visibility = visibility
        // Only VISIBLE reserves the list's bottom space. INVISIBLE and GONE both drop it.
        bottomSpaceDecoration.isEnabled = visibility == View.VISIBLE
    }
}
