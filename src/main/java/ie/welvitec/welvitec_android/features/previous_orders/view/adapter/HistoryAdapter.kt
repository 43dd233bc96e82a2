/*
 * Shows previous orders in a RecyclerView as a title row, then either one row per order or a
 * single empty-state row when there are no orders. populateItems builds that row list and hands it
 * to ListAdapter, which diffs it against the current list using the callback below.
 * getItemViewType maps each row's class to a view-type constant. onCreateViewHolder and
 * onBindViewHolder then use that constant to pick and cast the matching holder. Tapping an order
 * row passes its orderId to the listener given to the constructor.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListHistoryBinding
import ie.welvitec.welvitec_android.databinding.ItemListHistoryEmptyBinding
import ie.welvitec.welvitec_android.databinding.ItemListTitleBinding
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

class HistoryAdapter(val onItemClickListener: OnHistoryItemClickListener)
    : ListAdapter<BaseHistoryListItems, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BaseHistoryListItems>() {
    /**
     * Rows are matched by id, so a row whose id stays the same but whose data changes is updated
     * in place rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Boolean =
        oldItem.id == newItem.id

    /**
     * Relies on the rows' equals to decide whether a matched row needs rebinding.
     */
    override fun areContentsTheSame(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Boolean =
        oldItem == newItem

    /**
     * The new row is sent as the payload, but only the two-argument onBindViewHolder is
     * overridden, so a changed row is still fully rebound.
     */
    override fun getChangePayload(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Any? = newItem
}) {
    companion object {
        /**
         * View-type ids returned by getItemViewType; onCreateViewHolder builds an order row for
         * any value other than TYPE_TITLE and TYPE_NO_ITEMS.
         */
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
        const val TYPE_NO_ITEMS = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(ItemListTitleBinding.inflate(inflater, parent, false))
            TYPE_NO_ITEMS -> EmptyViewHolder(ItemListHistoryEmptyBinding.inflate(inflater, parent, false))
            else -> PreviousOrderViewHolder(
                parent.context,
                ItemListHistoryBinding.inflate(inflater, parent, false),
                onItemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the same item that chose the holder in onCreateViewHolder,
        // so each cast matches the holder's class.
        when (getItemViewType(position)) {
            TYPE_TITLE -> (holder as TitleViewHolder).updateView()
            TYPE_ITEM -> (holder as PreviousOrderViewHolder).updateView(getItem(position) as HistoryItem)
            TYPE_NO_ITEMS -> (holder as EmptyViewHolder).updateView()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is TitleItem -> TYPE_TITLE
            item is HistoryItem -> TYPE_ITEM
            item is EmptyPageItem -> TYPE_NO_ITEMS
            else -> {
                // Reached only for a BaseHistoryListItems subtype not handled above.
                throw RuntimeException("Invalid item type")
            }
        }
    }

    // Three orders give four rows (title plus three order rows), while an empty list gives two
    // rows (title plus empty-state row).
    fun populateItems(orders: List<HistoryOrder>) {
        val items =  mutableListOf<BaseHistoryListItems>()
        items.add(TitleItem())

        if (orders.isEmpty()) items.add(EmptyPageItem())
        else items.addAll(orders.map { HistoryItem(it) })

        this.submitList(items)
    }

    inner class PreviousOrderViewHolder(
        var context: Context,
        var binding: ItemListHistoryBinding,
        var onItemClickListener: OnHistoryItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every visibility is set on each bind, so a recycled holder never keeps the progress
         * views of a previously shown order.
         */
        fun updateView(historyItem: HistoryItem) {
            val order = historyItem.order
            binding.root.setOnClickListener { onItemClickListener.onClick(historyItem.order.orderId) }
            // Keep only the digits of the purchase time to get its timestamp
            val dateLong = order.timeOfPurchased.replace("[^\\d]".toRegex(), "").toLong()
            binding.title.text = order.itemsPurchased
            // Joins amount and payment type with a space, then a bullet, then a relative time such
            // as "5 minutes ago", measured from dateLong in milliseconds to now.
            binding.subtitle.text =
                order.totalAmount + " " + order.paymentType + " • " + DateUtils.getRelativeTimeSpanString(
                    dateLong
                )
            binding.collectionInfo.text = order.address
            // Puts the delivery icon at the start of the text; the zeros leave the other three
            // sides without a drawable.
            binding.collectionInfo.setCompoundDrawablesWithIntrinsicBounds(
                order.deliveryIcon,
                0,
                0,
                0
            )
            // The progress bar and its description are shown or hidden together.
            if (order.progressStatus.shouldDisplayProgressBar) {
                binding.progress.render(
                    order.progressStatus.currentStatus,
                    order.progressStatus.numberStatusToBeDisplayed
                )
                binding.progressDescription.text =
                    order.progressStatus.progressDescription
                binding.progress.visibility = View.VISIBLE
                binding.progressDescription.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
                binding.progressDescription.visibility = View.GONE
            }
        }
    }

    private inner class EmptyViewHolder(var binding: ItemListHistoryEmptyBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing to bind, because the empty-state layout has no per-item data.
         */
        fun updateView() = Unit
    }

    inner class TitleViewHolder(var binding: ItemListTitleBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing to bind, because the title layout has no per-item data.
         */
        fun updateView() = Unit
    }
}
