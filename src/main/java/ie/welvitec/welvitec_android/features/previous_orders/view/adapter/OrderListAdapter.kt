/*
 * Turns an order's details into typed rows and shows them in a RecyclerView. populateItems
 * flattens an OrderDetails into `list` in a fixed order: info lines, the "your order" heading,
 * zone headers with their basket items, then fees, voucher, price and contact. populateList puts
 * an order-status row in front when a status is known and passes a new list to submitList.
 * populateOrderStatus replaces only the status and rebuilds from the stored `list`.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all depend on the same integer
 * constants, so a row type added to one of them must be added to all three.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsContactRestaurantBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsNotPrductItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsOrderInfoBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsYourOrderBinding
import ie.welvitec.welvitec_android.databinding.LayoutEmpyViewBinding
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

class OrderListAdapter(val listener: OrderDetailsAction) :
    ListAdapter<BaseOrderListItems, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<BaseOrderListItems>() {
        /**
         * DiffUtil treats two rows as the same entry when their ids match, and only then calls
         * areContentsTheSame to decide whether that row must be rebound.
         */
        override fun areItemsTheSame(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Boolean {
            // This relies on the row classes' equals. A row class that does not override it counts
            // as unchanged only when it is the same instance.
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Any {
            // Only the two-argument onBindViewHolder is overridden, so this payload is never read
            // and a changed row is rebound in full.
            return newItem
        }
    }
    ) {

    // These values only link getItemViewType to onCreateViewHolder and onBindViewHolder, so they
    // must stay distinct. Their numbers carry no other meaning.
    companion object {
        const val TYPE_ORDER_INFO = 1
        const val TYPE_YOUR_ORDER = 2
        const val TYPE_MENU_ZONE_ITEM = 3
        const val TYPE_BASKET_ITEM = 4
        const val TYPE_FEE_ITEM = 5
        const val TYPE_VOUCHER_ITEM = 6
        const val TYPE_PRICE_ITEM = 7
        const val TYPE_CONTACT_RESTAURANT = 8
        const val TYPE_ORDER_STATUS = 9
        const val TYPE_EMPTY_VIEW = 10
    }

    // This is the status shown as the first row. Null means no status row is added.
    var orderStatus: OrderStatus? = null
    // This holds every row except the status row. populateItems replaces it, and
    // populateOrderStatus reuses it, so a status update does not need the order details again.
    var list: MutableList<BaseOrderListItems> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type returned by getItemViewType has a branch here, so the throwing branch is
        // reached only if the two get out of step.
        return when (viewType) {
            TYPE_ORDER_INFO -> OrderInfoViewHolder(
                parent.context, ItemListOrderDetailsOrderInfoBinding.inflate(
                    inflater, parent, false
                )
            )
            TYPE_YOUR_ORDER -> YourOrderViewHolder(
                ItemListOrderDetailsYourOrderBinding.inflate(
                    inflater, parent, false
                )
            )
            TYPE_MENU_ZONE_ITEM -> MenuZoneViewHolder(
                ItemListOrderDetailsMenuZoneBinding.inflate(
                    inflater, parent, false
                )
            )
            TYPE_BASKET_ITEM -> BasketItemViewHolder(
                ItemListOrderDetailsItemBinding.inflate(
                    inflater, parent, false
                )
            )
            TYPE_FEE_ITEM -> FeeViewHolder(
                parent.context, ItemListOrderDetailsNotPrductItemBinding.inflate(
                    inflater, parent, false
                )
            )
            // Fee, voucher and price rows share one layout but have separate view types.
            // RecyclerView therefore recycles a holder only within its own type, and the green
            // price colour set for vouchers never carries over to a fee or price row.
            TYPE_VOUCHER_ITEM -> VoucherItemViewHolder(
                parent.context, ItemListOrderDetailsNotPrductItemBinding.inflate(
                    inflater, parent, false
                )
            )
            TYPE_PRICE_ITEM -> PriceItemViewHolder(
                parent.context, ItemListOrderDetailsNotPrductItemBinding.inflate(
                    inflater, parent, false
                )
            )
            // The screen's listener is handed to the holder so that its phone button can report
            // taps.
            TYPE_CONTACT_RESTAURANT -> ContactRestaurantViewHolder(
                parent.context, ItemListOrderDetailsContactRestaurantBinding.inflate(
                    inflater, parent, false
                ), listener
            )
            TYPE_ORDER_STATUS -> OrderStatusViewHolder(
                parent.context, LayoutOrderStatusBinding.inflate(
                    inflater, parent, false
                )
            )

            TYPE_EMPTY_VIEW -> EmptyViewHolder(
                parent.context, LayoutEmpyViewBinding.inflate(
                    inflater, parent, false
                )
            )

            else -> throw RuntimeException("Invalid view type")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            TYPE_ORDER_INFO -> (holder as OrderInfoViewHolder).setup((getItem(position) as OrderInfoItem).orderInfoItemData)
            TYPE_YOUR_ORDER -> (holder as YourOrderViewHolder).setup(getItem(position) as YourOrderItem)
            TYPE_MENU_ZONE_ITEM -> (holder as MenuZoneViewHolder).setup(getItem(position) as MenuZoneItemOrderListAdapter)
            TYPE_BASKET_ITEM -> (holder as BasketItemViewHolder).setup((getItem(position) as BasketItem).orderItem)
            TYPE_FEE_ITEM -> (holder as FeeViewHolder).setup(
                (getItem(position) as FeeItem).title,
                (getItem(position) as FeeItem).price
            )
            TYPE_VOUCHER_ITEM -> (holder as VoucherItemViewHolder).setup((getItem(position) as VoucherItem).voucherItem)
            TYPE_PRICE_ITEM -> (holder as PriceItemViewHolder).setup((getItem(position) as PriceItem).priceItem)
            TYPE_CONTACT_RESTAURANT -> (holder as ContactRestaurantViewHolder).setup((getItem(position) as ContactRestaurantItem).phoneNumber)
            TYPE_ORDER_STATUS -> (holder as OrderStatusViewHolder).updateScreen((getItem(position) as OrderStatusItem).orderStatus)
            // The empty-view row binds nothing.
            TYPE_EMPTY_VIEW -> (holder as EmptyViewHolder).setup()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This `when` is used as an expression with no else, so it compiles only while it covers
        // every subtype of BaseOrderListItems. A new row class makes it fail until a branch is
        // added.
        return when (getItem(position)) {
            is OrderInfoItem -> TYPE_ORDER_INFO
            is YourOrderItem -> TYPE_YOUR_ORDER
            is MenuZoneItemOrderListAdapter -> TYPE_MENU_ZONE_ITEM
            is BasketItem -> TYPE_BASKET_ITEM
            is FeeItem -> TYPE_FEE_ITEM
            is VoucherItem -> TYPE_VOUCHER_ITEM
            is PriceItem -> TYPE_PRICE_ITEM
            is ContactRestaurantItem -> TYPE_CONTACT_RESTAURANT
            is OrderStatusItem -> TYPE_ORDER_STATUS
            is EmptyView -> TYPE_EMPTY_VIEW
        }
    }

    // Only the status changes here, while `list` is kept. Diffing the rebuilt list therefore
    // leaves the other rows alone and rebinds only the status row, if its contents changed.
    fun populateOrderStatus(orderStatus: OrderStatus) {
        this.orderStatus = orderStatus
        populateList()
    }

    private fun populateList() {
        val tempList = mutableListOf<BaseOrderListItems>()
        // When present, the status row always sits at position 0, ahead of every stored row.
        orderStatus?.let { orderStatus ->
            tempList.add(OrderStatusItem(orderStatus))
        }
        tempList.addAll(list)
        // A new list instance is built on each call. ListAdapter skips a submit that passes the
        // same list object it already holds, so reusing one instance would stop the diff from
        // running.
        submitList(tempList)
    }

    // This rebuilds every row from scratch and takes the status from the details, so a null status
    // there removes the status row. For example, take a reception time, no note, no customer name,
    // one zone with a store and two items, one fee, no voucher and no phone number. The result is
    // status, info(reception), info(orderId), heading, zone header, basket, basket, fee and price,
    // which is 9 rows.
    fun populateItems(orderDetails: OrderDetails) {
        list = mutableListOf()
        orderStatus = orderDetails.orderStatus

        // reception time
        orderDetails.receptionTime?.let { receptionTime ->
            list.add(OrderInfoItem(receptionTime))
        }

        //  Note
        orderDetails.chefNote?.let { note ->
            list.add(OrderInfoItem(note))
        }

        // order number
        list.add(OrderInfoItem(orderDetails.orderId))

        // guest Name
        orderDetails.customerName?.let { guestName ->
            list.add(OrderInfoItem(guestName))
        }

        //        Your Order Heading
        list.add(YourOrderItem())
        // The heading's divider is hidden when any zone has a concession store, even if the first
        // zone has none.
        if (orderItemsContainsMenuZone(orderDetails.orderData.items)) {
            (list.last() as YourOrderItem).isDividerLineVisible = false
        }

        // Each zone adds its header only when it has a store, then all of its purchased items in
        // order. Zones without a store add items only.
        for (menuZoneItem in orderDetails.orderData.items) {
            menuZoneItem.concessionStore?.let {
                list.add(
                    MenuZoneItemOrderListAdapter(
                        it.name, it.imageUrl
                    )
                )
            }
            list.addAll(
                menuZoneItem.purchasedItems.map { purchasedItem ->
                    BasketItem(purchasedItem)
                }
            )
        }


        //        Fee Item
        orderDetails.orderData.feesItems.forEach { fee ->
            list.add(
                FeeItem(
                    title = fee.title,
                    price = fee.amount
                )
            )
        }

        //voucher Item
        orderDetails.voucher?.let { voucher ->
            list.add(VoucherItem(voucher))
        }

//        Price item
        list.add(PriceItem(orderDetails.price))


        //        Contact Restaurant
        orderDetails.restaurantPhoneNumber?.let { phoneNumber ->
            list.add(ContactRestaurantItem(phoneNumber))
        }

        // The new rows reach the adapter only through this call.
        populateList()
    }

    // True when any zone has a concession store, so that a zone header follows. An empty list, or
    // zones with no store, give false.
    private fun orderItemsContainsMenuZone(items: List<MenuZoneItem>): Boolean {
        return items.any { it.concessionStore != null }
    }

    // The title and icon in OrderInfoItemData are resource ids, so they are resolved through the
    // context. The description is already text.
    class OrderInfoViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsOrderInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(orderInfo: OrderInfoItemData) {
            binding.title.text = context.getString(orderInfo.title)
            binding.subtitle.text = orderInfo.description
            binding.imageView.setImageDrawable(
                context.getDrawable(orderInfo.icon)
            )
        }
    }

    class YourOrderViewHolder(
        val binding: ItemListOrderDetailsYourOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(item: YourOrderItem) {
            // The flag is set by populateItems before the list is submitted.
            binding.divider.visibility =
                if (item.isDividerLineVisible)
                    View.VISIBLE
                else View.GONE
        }
    }

    class MenuZoneViewHolder(
        val binding: ItemListOrderDetailsMenuZoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(menuZone: MenuZoneItemOrderListAdapter) {
            // With a URL, the image is shown and loaded with Glide, caching on disk. Without one,
            // the image is made INVISIBLE rather than GONE, so it still takes its space and the
            // zone name stays in the same place.
            menuZone.imageUrl?.let { imageUrl ->
                binding.image.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(binding.image).run {
                        // This block runs as soon as `into` returns, not when the image finishes
                        // loading, so the name appears at once.
                        binding.menuZone.text = menuZone.name
                    }
            } ?: kotlin.run {
                binding.image.visibility = View.INVISIBLE
                binding.menuZone.text = menuZone.name
            }
        }
    }

    class BasketItemViewHolder(
        val binding: ItemListOrderDetailsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(orderItem: PurchasedItem) {
            binding.title.text = orderItem.name
            // The subtitle is set back to VISIBLE when ingredients exist, because a recycled
            // holder may still have it hidden from an earlier item without ingredients.
            orderItem.ingredients?.let {
                binding.subtitle.text = it
                binding.subtitle.visibility = View.VISIBLE
            } ?: kotlin.run { binding.subtitle.visibility = View.GONE }
            binding.price.text = orderItem.formattedPrice
            // Each purchased item decides for itself whether its closing divider shows.
            binding.divider.visibility = if (orderItem.isClosingLineVisible)
                View.VISIBLE
            else View.GONE
        }
    }

    class FeeViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(title: String, price: String) {
            binding.title.text = title
            binding.price.text = price
            // Fee rows never show a subtitle.
            binding.subtitle.visibility = View.GONE
        }
    }

    class VoucherItemViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(voucher: NotProductItem) {
            binding.title.text = context.getString(voucher.title)
            // A null subtitle clears the text, so a recycled view shows no subtitle from its
            // earlier bind.
            binding.subtitle.text = voucher.subtitle

            binding.price.text = voucher.formattedPrice
            // Voucher prices are always shown in the green colour resource.
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.green_A800))
        }
    }

    class PriceItemViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // A null or empty subtitle falls back to the cash string. For example, "" shows the
            // cash text, while "Card" shows "Card".
            binding.subtitle.text = priceItem.subtitle.takeIf { it.isNullOrEmpty().not() }
                ?: kotlin.run { context.getString(R.string.cash) }
            binding.price.text = priceItem.formattedPrice
            // The price row never shows a divider.
            binding.divider.visibility = View.GONE
        }
    }

    class ContactRestaurantViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsContactRestaurantBinding,
        val listener: OrderDetailsAction,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(phoneNumber: String) {
            binding.subtitle.text = phoneNumber
            // The click listener captures the number at bind time. Rebinding replaces the
            // listener, so a recycled holder always calls the number it currently shows.
            binding.phoneButton.setOnClickListener {
                listener.makePhoneCall(phoneNumber)
            }
        }
    }

    class EmptyViewHolder(
        val context: Context,
        val binding: LayoutEmpyViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This row has nothing to bind.
         */
        fun setup() {}
    }
}
