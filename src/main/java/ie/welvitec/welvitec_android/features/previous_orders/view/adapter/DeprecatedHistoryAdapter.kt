/*
 * Shows previous orders in a RecyclerView. populateItems wraps each PreviousOrderDto in a
 * DeprecatedHistoryItem and submits the list, and DiffUtil compares rows through the
 * identity-based equality of DeprecatedBaseHistoryListItems. PreviousOrderViewHolder then binds
 * each row's restaurant name, optional user rating, dish names and formatted total, and a tap on a
 * row hands the order back to the listener given to the constructor. Only DeprecatedHistoryItem is
 * accepted; any other item type throws when its view type is requested.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.ItemListHistoryDepreBinding
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.CurrencyUtil

/**
 *  @adapter     : [DeprecatedHistoryAdapter]
 * - [ViewHolder]      : [PreviousOrderViewHolder]
 *
 * This Adapter and its ViewHolder are responsible for displaying the UI of previous orders in a
 * RecyclerView, including the user's restaurant rating for each order.
 */
class DeprecatedHistoryAdapter(
    val onItemClickListener: DeprecatedOnHistoryItemClickListener
) :
    ListAdapter<DeprecatedBaseHistoryListItems, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<DeprecatedBaseHistoryListItems>() {
            /**
             * All items of one subclass share an id, so any old and new DeprecatedHistoryItem
             * count as the same item, and areContentsTheSame then decides by identity.
             */
            override fun areItemsTheSame(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ) = oldItem == newItem

            /**
             * The new item itself is handed over as the payload, but the two-argument
             * onBindViewHolder used here rebinds the whole row anyway.
             */
            override fun getChangePayload(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ) = newItem
        }
    ) {

    companion object {
        const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PreviousOrderViewHolder(
            parent.context,
            ItemListHistoryDepreBinding.inflate(inflater, parent, false),
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                (holder as PreviousOrderViewHolder).updateView(getItem(position) as DeprecatedHistoryItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).let {
            if (it is DeprecatedHistoryItem) TYPE_ITEM
            else throw RuntimeException("Invalid item type")
        }
    }

    // Each call creates new item objects, so under identity equality every row is reported as
    // changed and is rebound.
    fun populateItems(orders: List<PreviousOrderDto>) {
        submitList(ArrayList<DeprecatedBaseHistoryListItems>(orders.map { DeprecatedHistoryItem(it) }))
    }

    inner class PreviousOrderViewHolder(
        var context: Context,
        var binding: ItemListHistoryDepreBinding,
        var onItemClickListener: DeprecatedOnHistoryItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun updateView(historyItem: DeprecatedHistoryItem) {
            val order = historyItem.order
            // Destructuring is positional, so this depends on the order of PreviousOrderDto's
            // components: it takes the first, third, fifth, eighth and tenth.
            val (items, _, currencyCode, _, restaurantName, _, _, totalAmount, _, userRestaurantRating) = order
            binding.root.setOnClickListener {
                onItemClickListener.onClick(historyItem.order)
            }

            // RATING
            binding.restaurantName.text = restaurantName
            // A null displayUserRestaurantRatings flag hides the rating just as false does, and so
            // does a null rating.
            if (userRestaurantRating != null && AppSettings.getInstance().appConfig.displayUserRestaurantRatings == true) {
                binding.ratingGroup.ratingBar.apply {
                    progress = 0
                    // The stored value is scaled by 5/2, so a rating of 2 becomes 5.0f.
                    rating = userRestaurantRating.toFloat() * 5 / 2
                }
                binding.ratingGroup.txtCountUserRateRestaurant.setText(R.string.You)
                binding.ratingGroup.txtCountUserRateRestaurant.visibility = View.VISIBLE
                binding.ratingGroup.ratingBar.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the rating row's space in the layout.
                binding.ratingGroup.txtCountUserRateRestaurant.visibility = View.INVISIBLE
                binding.ratingGroup.ratingBar.visibility = View.INVISIBLE
            }

            //DISH
            val orderListDishes = StringBuilder()
            // Each non-null name is prefixed with ", " and the first separator is stripped below,
            // so Soup and Tea give "Soup, Tea". If no item has a name, the text view is hidden.
            items.forEach { dto ->
                dto.name?.let { name ->
                    orderListDishes.append(", ").append(name)
                }

            }
            if (orderListDishes.isNotEmpty()) {
                binding.textOrderListDishes.text = orderListDishes.toString().replaceFirst(", ".toRegex(), "")
                binding.textOrderListDishes.visibility = View.VISIBLE
            } else {
                binding.textOrderListDishes.visibility = View.GONE
            }

            // TOTAL
            val formatter = CurrencyUtil.Formatter.priceForCode(currencyCode)
            // Every comma in the formatted price becomes a dot, so "12,50" is shown as "12.50".
            binding.valuePrice.text = formatter.format(totalAmount).replace(",".toRegex(), ".")

            // The reorder icon is set and tinted with the primary colour on every bind, and the
            // rating label gets the accent colour.
            binding.ratingGroup.imgRestaurantCuisineType.setImageResource(R.drawable.ic_reorder)
            BaseFragment.TintBackgroundColor(
                context,
                binding.ratingGroup.imgRestaurantCuisineType.drawable,
                R.color.primary
            )
            binding.ratingGroup.txtCountUserRateRestaurant.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.accent
                )
            )
        }
    }

}
