/*
 * Shows a submitted order as one scrolling list, built from three inputs that each arrive through
 * their own populate method: a loyalty banner, an order status and the order's detail rows. Each
 * populate method stores its input in a field and calls populateList, which puts them in a fixed
 * order (banner, then status, then details) and submits the result to ListAdapter. ListAdapter
 * diffs the old and new lists using the callback passed to the constructor. getItemViewType maps
 * each item subclass to a type constant, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder casts both back to fill the row. The populate methods may be called
 * in any order, and each call resubmits the whole list.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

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
import ie.welvitec.welvitec_android.databinding.ItemListLoyaltyBannerBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitContactRestaurantBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitNotPrductItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitOrderInfoBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitYourOrderBinding
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderStatusViewHolder
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState

class SubmitOrderAdapter(
    val context: Context,
    val listener: SubmitOrderAction,
    val listenerLoyalty: CustomLoyaltyBanner.BannerTaps,
    val recyclerView: RecyclerView
) :
    ListAdapter<BaseSubmitOrderItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<BaseSubmitOrderItem>() {
        /**
         * Rows are matched by id, so a row whose id survives a resubmission is updated in place
         * rather than removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: BaseSubmitOrderItem,
            newItem: BaseSubmitOrderItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseSubmitOrderItem,
            newItem: BaseSubmitOrderItem
        ): Boolean {
            // Content is compared with the item classes' own equals, so only rows whose equals
            // reports a difference are rebound.
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: BaseSubmitOrderItem,
            newItem: BaseSubmitOrderItem
        ): Any? {
            // Returns a non-null payload, so a changed row is rebound in its existing holder. The
            // adapter does not override the payload-taking bind, so the payload itself is ignored
            // and the full two-argument onBindViewHolder runs.
            return newItem
        }
    }) {
    // Set only through populateLoyalty; while null, no banner row is added to the submitted list.
    var loyalty: Loyalty? = null
    // Set only through populateOrderStatus; while null, no status row is added.
    var orderStatus: OrderStatus? = null
    // Holds only the detail rows that populateOrderItemDetails builds. Banner and status rows are
    // added on top of it in populateList and never stored here.
    var list: MutableList<BaseSubmitOrderItem> = mutableListOf()

    // View type ids. getItemViewType returns exactly one of these for each item subclass, and the
    // other two dispatch methods branch on the same values, so they only need to be distinct.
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
        const val TYPE_LOYALTY = 10
    }

    // with(parent) makes the parent the receiver, so each factory gets it as `this`. Every factory
    // inflates with attachToRoot false, leaving RecyclerView to attach the row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent) {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_ORDER_INFO -> {
                    createOrderInfoViewHolder(this, layoutInflater)
                }

                TYPE_YOUR_ORDER -> {
                    createYourOrderHolder(this, layoutInflater)
                }

                TYPE_MENU_ZONE_ITEM -> {
                    createMenuZoneViewHolder(this, layoutInflater)
                }

                TYPE_BASKET_ITEM -> {
                    createBasketItemViewHolder(this, layoutInflater)
                }

                TYPE_FEE_ITEM -> {
                    createFeeViewHolder(this, layoutInflater)
                }

                TYPE_VOUCHER_ITEM -> {
                    createVoucherItemViewHolder(this, layoutInflater)
                }

                TYPE_PRICE_ITEM -> {
                    createPriceItemViewHolder(this, layoutInflater)
                }

                TYPE_CONTACT_RESTAURANT -> {
                    createContactRestaurantViewHolder(this, layoutInflater, listener)
                }

                TYPE_ORDER_STATUS -> {
                    createOrderStatusViewHolder(this, layoutInflater)
                }

                TYPE_LOYALTY -> {
                    createLoyaltyViewHolder(this, layoutInflater)
                }

                else -> {
                    // Reached only if a view type outside the companion constants reaches this
                    // method; getItemViewType never returns one.
                    throw RuntimeException("Invalid view type")
                }
            }
        }

    private fun createOrderInfoViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemListSubmitOrderInfoBinding.inflate(layoutInflater, parent, false)
        return OrderInfoViewHolder(context, binding)
    }

    private fun createYourOrderHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemListSubmitYourOrderBinding.inflate(layoutInflater, parent, false)
        return YourOrderViewHolder(binding)
    }

    private fun createMenuZoneViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemListSubmitMenuZoneBinding.inflate(layoutInflater, parent, false)
        return MenuZoneViewHolder(binding)
    }

    private fun createBasketItemViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemListSubmitItemBinding.inflate(layoutInflater, parent, false)
        return BasketItemViewHolder(binding)
    }

    private fun createFeeViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):
            RecyclerView.ViewHolder {
        // Fee, voucher and price rows share this layout but get separate holders and view types.
        // Each holder therefore applies its own visibility and colour changes only to rows of its
        // own kind.
        val binding = ItemListSubmitNotPrductItemBinding.inflate(layoutInflater, parent, false)
        return FeeViewHolder(context, binding)
    }

    private fun createVoucherItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):
            RecyclerView.ViewHolder {
        val binding = ItemListSubmitNotPrductItemBinding.inflate(layoutInflater, parent, false)
        return VoucherItemViewHolder(context, binding)
    }


    private fun createPriceItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater):
            RecyclerView.ViewHolder {
        val binding = ItemListSubmitNotPrductItemBinding.inflate(layoutInflater, parent, false)
        return PriceItemViewHolder(context, binding)
    }

    private fun createContactRestaurantViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        listener: SubmitOrderAction
    ):
            RecyclerView.ViewHolder {
        val binding =
            ItemListSubmitContactRestaurantBinding.inflate(layoutInflater, parent, false)
        return ContactRestaurantViewHolder(context, binding, listener)
    }

    private fun createOrderStatusViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = LayoutOrderStatusBinding.inflate(layoutInflater, parent, false)
        return OrderStatusViewHolder(context, binding)
    }

    private fun createLoyaltyViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemListLoyaltyBannerBinding.inflate(layoutInflater, parent, false)
        return LoyaltyViewHolder(context, binding, listenerLoyalty)
    }

    // Branches on the view type again rather than on the holder. The casts hold because
    // onCreateViewHolder built the holder for that same type, and getItemViewType chose the type
    // from the item's class.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ORDER_INFO -> with(holder as OrderInfoViewHolder) {
                this.setup((getItem(position) as OrderInfoItem).orderInfoItemData)
            }

            TYPE_YOUR_ORDER -> with(holder as YourOrderViewHolder) {
                this.setup(getItem(position) as YourOrderItem)
            }

            TYPE_MENU_ZONE_ITEM -> with(holder as MenuZoneViewHolder) {
                this.setup(getItem(position) as MenuZoneItemSubmitAdapter)
            }

            TYPE_BASKET_ITEM -> with(holder as BasketItemViewHolder) {
                this.setup((getItem(position) as BasketItem).orderItem)
            }

            TYPE_FEE_ITEM -> with(holder as FeeViewHolder) {
                this.setup((getItem(position) as FeeItem).fee)
            }

            TYPE_VOUCHER_ITEM -> with(holder as VoucherItemViewHolder) {
                this.setup((getItem(position) as VoucherItem).voucherItem)
            }

            TYPE_PRICE_ITEM -> with(holder as PriceItemViewHolder) {
                this.setup((getItem(position) as PriceItem).priceItem)
            }

            TYPE_CONTACT_RESTAURANT -> with(holder as ContactRestaurantViewHolder) {
                this.setup((getItem(position) as ContactRestaurantItem).phoneNumber)
            }

            TYPE_ORDER_STATUS -> with(holder as OrderStatusViewHolder) {
                this.updateScreen((getItem(position) as OrderStatusItem).orderStatus)
            }

            TYPE_LOYALTY -> with(holder as LoyaltyViewHolder) {
                this.setup((getItem(position) as LoyaltyItem).loyalty)
            }
        }
    }

    // There is no else branch, so this `when` compiles only while it covers every subtype of
    // BaseSubmitOrderItem. Adding a subtype therefore needs a new constant here and new branches
    // in both other dispatch methods.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderInfoItem -> TYPE_ORDER_INFO
            is YourOrderItem -> TYPE_YOUR_ORDER
            is MenuZoneItemSubmitAdapter -> TYPE_MENU_ZONE_ITEM
            is BasketItem -> TYPE_BASKET_ITEM
            is FeeItem -> TYPE_FEE_ITEM
            is VoucherItem -> TYPE_VOUCHER_ITEM
            is PriceItem -> TYPE_PRICE_ITEM
            is ContactRestaurantItem -> TYPE_CONTACT_RESTAURANT
            is OrderStatusItem -> TYPE_ORDER_STATUS
            is LoyaltyItem -> TYPE_LOYALTY
        }
    }


    // Stores the status and rebuilds the full list, so the status row appears or updates without
    // touching the detail rows.
    fun populateOrderStatus(orderStatus: OrderStatus) {
        this.orderStatus = orderStatus
        populateList()
    }

    // A null loyalty removes the banner row on the next rebuild.
    fun populateLoyalty(loyalty: Loyalty?) {
        this.loyalty = loyalty
        populateList()
    }

    // Rebuilds the detail rows in a fixed order from the view state. Example: an order with no
    // optional fields, one group without a concession store and two purchased items, and no fees,
    // voucher or phone gives OrderInfo(address), OrderInfo(orderId), YourOrder, Basket, Basket,
    // Price, which is six rows. With both loyalty and status set, populateList submits eight rows.
    fun populateOrderItemDetails(orderItems: SubmitOrderViewState.OrderItemsState) {
        // A fresh list is created on each call, so repeated calls replace the detail rows instead
        // of adding to them.
        list = mutableListOf()
        // 1 - Customer delivery item
        list.add(OrderInfoItem(orderItems.deliveryAddress))
        // 2 - Expected delivery/collection time
        orderItems.expectedCompletedTime?.let { list.add(OrderInfoItem(it)) }
        // 3 - Optional chef note
        orderItems.chefNote?.let { list.add(OrderInfoItem(it)) }
        // 4 - Customer order id
        list.add(OrderInfoItem(orderItems.orderId))
        // 5 - Customer name
        orderItems.customerName?.let { list.add(OrderInfoItem(it)) }
        // 6 - Your order
        list.add(YourOrderItem())
        // 7 - BasketItems and menu zone
        if (orderItemsContainsMenuZone(orderItems.listItems)) {
            // last() is the YourOrderItem added just above, so the cast holds. Its divider is
            // hidden when any group has a concession store.
            list.last().let { (it as YourOrderItem).isDividerLineVisible = false }
        }
        // Each group adds an optional menu zone header for its store, followed by its purchased
        // items, so items stay directly under their own header.
        orderItems.listItems.forEach { item ->
            item.concessionStore?.let {
                list.add(
                    MenuZoneItemSubmitAdapter(
                        it.name,
                        it.imageUrl
                    )
                )
            }
            // Every purchased item becomes its own row, in the order the group lists them.
            list.addAll(item.purchasedItems.map { BasketItem(it) })
        }
        // 8 - Service fees
        orderItems.processingFee?.let { list.add(FeeItem(it)) }
        // Fees appear in a fixed order (processing, delivery, taxes, tip), and any that are null
        // are skipped.
        orderItems.deliveryFee?.let { list.add(FeeItem(it)) }
        orderItems.taxes?.let { list.add(FeeItem(it)) }
        orderItems.tip?.let { list.add(FeeItem(it)) }
        // 9 - Voucher
        orderItems.voucher?.let { list.add(VoucherItem(it)) }
        // 10 - Total item
        list.add(PriceItem(orderItems.totalPrice))
        // 11 - Phone number
        orderItems.restaurantPhoneNumber?.let { list.add(ContactRestaurantItem(it)) }

        // Merges the new details with whatever banner and status are already stored.
        populateList()
    }

    // Builds a new list on each call, so the list already submitted is never changed in place.
    // Loyalty, when set, is always at index 0, and status comes next.
    private fun populateList() {
        val completeList = mutableListOf<BaseSubmitOrderItem>()
        loyalty?.let { completeList.add(LoyaltyItem(it)) }
        orderStatus?.let { completeList.add(OrderStatusItem(it)) }
        completeList.addAll(list)
        submitList(completeList)
        // Runs on every rebuild, including loyalty and status updates, so the list returns to the
        // top each time any input changes.
        recyclerView.smoothScrollToPosition(0)
    }

    // True when any group has a concession store, so that a menu zone header follows. False for an
    // empty list or groups without a store.
    private fun orderItemsContainsMenuZone(menuZoneItems: List<MenuZoneItem>): Boolean {
        return menuZoneItems.any { it.concessionStore != null }
    }

    class OrderInfoViewHolder(
        val context: Context,
        val binding: ItemListSubmitOrderInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(orderInfo: OrderInfoItemData) {
            with(binding) {
                // title and icon are resource ids resolved through the context, while the
                // description is used as given.
                title.text = context.getString(orderInfo.title)
                subtitle.text = orderInfo.description
                imageView.setImageDrawable(context.getDrawable(orderInfo.icon))
            }
        }
    }

    class YourOrderViewHolder(
        val binding: ItemListSubmitYourOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(item: YourOrderItem) {
            with(binding) {
                // Visibility is set in both directions because holders are reused across rows.
                divider.visibility = if (item.isDividerLineVisible) View.VISIBLE else View.GONE
            }
        }
    }

    class MenuZoneViewHolder(
        val binding: ItemListSubmitMenuZoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(menuZone: MenuZoneItemSubmitAdapter) {
            // A null imageUrl skips loading and hides the image but keeps its space, since
            // INVISIBLE is used rather than GONE; a URL shows it again.
            menuZone.imageUrl?.let { imageUrl ->
                binding.image.visibility = View.VISIBLE
                // DiskCacheStrategy.ALL keeps both the downloaded image and the decoded result on
                // disk. Glide.with ties the request to the row's context.
                Glide.with(itemView.context)
                    .load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(binding.image)
            } ?: run {
                binding.image.visibility = View.INVISIBLE
            }
            binding.menuZone.text = menuZone.name
        }
    }

    class BasketItemViewHolder(
        val binding: ItemListSubmitItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(orderItem: PurchasedItem) {
            with(binding) {
                title.text = orderItem.name
                // With no ingredients the subtitle is removed from the layout; with them it is shown
                // again, as a reused row may have removed it.
                orderItem.ingredients?.let {
                    subtitle.text = it
                    subtitle.visibility = View.VISIBLE
                } ?: run {
                    subtitle.visibility = View.GONE
                }
                price.text = orderItem.formattedPrice
                // The flag comes from the purchased item itself, and both states are set so a
                // reused row does not keep the previous row's divider.
                divider.visibility = if (orderItem.isClosingLineVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    class FeeViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(fee: NotProductItem) {
            binding.title.text = context.getString(fee.title)
            binding.price.text = fee.formattedPrice
            // Fee rows never show a subtitle. This holder is reused only for fee rows, so the
            // hidden state does not reach other kinds of row.
            binding.subtitle.visibility = View.GONE
        }
    }


    class VoucherItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(voucher: NotProductItem) {
            binding.title.text = context.getString(voucher.title)
            // A null subtitle clears whatever text the view already has.
            binding.subtitle.text = voucher.subtitle
            binding.price.text = voucher.formattedPrice
            // The green price colour is applied on every bind. Only voucher rows use this holder,
            // so the colour never reaches fee or price rows that share the layout.
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.green_A800))
        }
    }

    class PriceItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // A null or empty subtitle falls back to the cash string. Example: a subtitle of ""
            // shows R.string.cash, while a non-empty subtitle is shown as given.
            binding.subtitle.text = priceItem.subtitle.takeIf {
                !it.isNullOrEmpty()
            } ?: context.getString(R.string.cash)
            binding.price.text = priceItem.formattedPrice
            // The total row always hides the divider that this shared layout contains.
            binding.divider.visibility = View.GONE
        }
    }

    class ContactRestaurantViewHolder(
        val context: Context,
        val binding: ItemListSubmitContactRestaurantBinding,
        val listener: SubmitOrderAction
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(phoneNumber: String) {
            binding.subtitle.text = phoneNumber
            // Each bind replaces the previous click listener, so a reused row dials the number it
            // currently shows.
            binding.phoneButton.setOnClickListener {
                listener.makePhoneCall(phoneNumber)
            }
        }
    }

    class LoyaltyViewHolder(
        val context: Context,
        val binding: ItemListLoyaltyBannerBinding,
        val listener: CustomLoyaltyBanner.BannerTaps
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(loyalty: Loyalty) {
            // Passes the tap listener and the progress fields straight to the banner, which does
            // its own drawing.
            binding.loyaltyBanner.render(
                listener,
                loyalty.actualStep,
                loyalty.totalSteps,
                loyalty.title,
                loyalty.isCompleted
            )
        }
    }
}
