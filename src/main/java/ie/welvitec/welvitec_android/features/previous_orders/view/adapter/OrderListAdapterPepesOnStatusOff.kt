package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsNotPrductItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsYourOrderBinding
import ie.welvitec.welvitec_android.databinding.OrderListFooterBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItemPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.FooterViewHolderPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.OrderRated
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

/**
 * The order details list with the order status off: the "Your order" heading, the menu zones with
 * their items, the fees, then a footer with the total, the payment and the smileys that rate the
 * order. It follows OrderListAdapter and shares its row layouts and holders.
 */
class OrderListAdapterPepesOnStatusOff(val orderRated: OrderRated) :
    ListAdapter<BaseOrderListItemsPepesOnStatusOff, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<BaseOrderListItemsPepesOnStatusOff>() {
        /**
         * Rows are matched by the id the base class exposes.
         */
        override fun areItemsTheSame(
            oldItem: BaseOrderListItemsPepesOnStatusOff,
            newItem: BaseOrderListItemsPepesOnStatusOff
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: BaseOrderListItemsPepesOnStatusOff,
            newItem: BaseOrderListItemsPepesOnStatusOff
        ): Boolean = oldItem == newItem

        /**
         * A non-null payload lets the item animator rebind the same holder in place instead of
         * cross-fading a new one.
         */
        override fun getChangePayload(
            oldItem: BaseOrderListItemsPepesOnStatusOff,
            newItem: BaseOrderListItemsPepesOnStatusOff
        ): Any = newItem
    }) {

    companion object {
        const val TYPE_YOUR_ORDER = 1
        const val TYPE_MENU_ZONE_ITEM = 2
        const val TYPE_ORDER_ITEM = 3
        const val TYPE_FEE_ITEM = 4
        const val TYPE_FOOTER = 5
    }

    // Each type here must have a holder whose class matches the cast in onBindViewHolder, or
    // binding fails with a ClassCastException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_YOUR_ORDER -> OrderListAdapter.YourOrderViewHolder(
                ItemListOrderDetailsYourOrderBinding.inflate(inflater, parent, false)
            )
            TYPE_MENU_ZONE_ITEM -> OrderListAdapter.MenuZoneViewHolder(
                ItemListOrderDetailsMenuZoneBinding.inflate(inflater, parent, false)
            )
            TYPE_ORDER_ITEM -> OrderListAdapter.BasketItemViewHolder(
                ItemListOrderDetailsItemBinding.inflate(inflater, parent, false)
            )
            // The fee holder also takes the context, unlike the other shared holders.
            TYPE_FEE_ITEM -> OrderListAdapter.FeeViewHolder(
                parent.context, ItemListOrderDetailsNotPrductItemBinding.inflate(inflater, parent, false)
            )
            // Only the footer holder gets the rating callback, because the smileys live there.
            TYPE_FOOTER -> FooterViewHolderPepesOnStatusOff(
                OrderListFooterBinding.inflate(inflater, parent, false), orderRated
            )
            else -> throw RuntimeException("Invalid view type")
        }
    }

    // Status-off rows are turned into OrderListAdapter's row models so the shared holders can be
    // reused unchanged.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is YourOrderItemPepesOnStatusOff -> (holder as OrderListAdapter.YourOrderViewHolder)
                .setup(YourOrderItem(item.isDividerLineVisible))
            is MenuZoneHeaderItemPepesOnStatusOff -> (holder as OrderListAdapter.MenuZoneViewHolder)
                .setup(MenuZoneItemOrderListAdapter(item.name, item.imageUrl))
            is OrderItemPepesOnStatusOff -> (holder as OrderListAdapter.BasketItemViewHolder).setup(
                PurchasedItem(item.orderItem.itemName, null, item.orderItem.itemPrice, item.orderItem.closingLineVisible))
            is FeeItemPepesOnStatusOff -> (holder as OrderListAdapter.FeeViewHolder)
                .setup(item.fee.title, item.fee.amount)
            is FooterItemPepesOnStatusOff -> (holder as FooterViewHolderPepesOnStatusOff).updateScreen(item)
        }
    }

    // This when has no else branch, so every new row class needs a type here, a holder in
    // onCreateViewHolder and a branch in onBindViewHolder.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is YourOrderItemPepesOnStatusOff -> TYPE_YOUR_ORDER
        is MenuZoneHeaderItemPepesOnStatusOff -> TYPE_MENU_ZONE_ITEM
        is OrderItemPepesOnStatusOff -> TYPE_ORDER_ITEM
        is FeeItemPepesOnStatusOff -> TYPE_FEE_ITEM
        is FooterItemPepesOnStatusOff -> TYPE_FOOTER
    }

    // The order of the adds is the on-screen order, as in OrderListAdapter.populateItems.
    fun populateItems(orderData: OrderDataPepesOnStatusOff, previousOrder: PreviousOrderDto) {
        val list = mutableListOf<BaseOrderListItemsPepesOnStatusOff>()
        // The divider shows only when no zone has a store. Zones with stores null and S hide it,
        // and one header row follows.
        list.add(YourOrderItemPepesOnStatusOff(!orderItemsContainsMenuZone(orderData.items)))
        // A zone's header row comes only with a concession store; its items always follow.
        orderData.items.forEach { menuZone ->
            menuZone.store?.let { list.add(MenuZoneHeaderItemPepesOnStatusOff(it.name, it.imageUrl)) }
            // A zone's items are added even when it has no header, so an order without stores
            // lists its items straight under the heading.
            list.addAll(menuZone.purchasedItems.map { OrderItemPepesOnStatusOff(it) })
        }
        // Fees come after all zones and before the footer, in the order given.
        list.addAll(orderData.feesItems.map { FeeItemPepesOnStatusOff(it) })
        list.add(
            FooterItemPepesOnStatusOff(
                isoCurrencyCode = previousOrder.isoCurrency,
                totalAmount = previousOrder.totalAmount,
                paymentDescription = previousOrder.paymentAccountDescription.orEmpty(),
                paymentType = previousOrder.paymentAccountType,
                // -1 stands for an order not rated yet
                userRating = previousOrder.userRating ?: -1
            )
        )
        // The list replaces the whole previous content and is diffed against it.
        submitList(list)
    }

    // True when any zone has a concession store, so that a zone header follows.
    private fun orderItemsContainsMenuZone(items: List<MenuZoneItemPepesOnStatusOff>): Boolean =
        items.any { it.store != null }
}
