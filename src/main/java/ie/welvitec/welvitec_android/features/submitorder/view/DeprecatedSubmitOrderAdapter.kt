/*
 * Builds the order-submission summary as one RecyclerView list of mixed rows. The rows are a
 * delivery line, an order header, store and purchased-item rows per zone, fee, voucher and total
 * rows, and a closing thank-you row. populateOrderItemDetails turns an OrderItemsState into that
 * ordered list and passes it to submitList, where DiffUtil matches rows by id and then compares
 * them by equality. A row's id is also its view type, so onCreateViewHolder picks the holder class
 * from a row in currentList with that id, and onBindViewHolder casts the row at each position to
 * the class its holder expects.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemListSubmitDeliveryDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitItemDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitMenuZoneDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitNotPrductItemDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitThankYouDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitYourOrderDeprecatedBinding
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

/**
 * The context given here goes to the holders that resolve string and color resources; inflation
 * uses the parent's context instead.
 */
class DeprecatedSubmitOrderAdapter(
    val context: Context
) : ListAdapter<DeprecatedBaseSubmitOrderItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<DeprecatedBaseSubmitOrderItem>() {
    /**
     * Rows match when their ids match, and since the id is also the view type, a matched pair
     * always keeps the same holder kind.
     */
    override fun areItemsTheSame(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ) = oldItem.id == newItem.id

    /**
     * Content equality uses the rows' own equals, so any difference it detects makes the row
     * rebind.
     */
    override fun areContentsTheSame(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ) = oldItem == newItem

    /**
     * A non-null payload lets the default item animator keep the existing holder and rebind it in
     * place, instead of animating a swap to a fresh holder.
     */
    override fun getChangePayload(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ): Any = newItem
}) {

    // The view type comes from getItemViewType for a current row, so a row with that id is
    // expected in currentList; first throws NoSuchElementException if there is none. The when has
    // no else branch, so it must name every row subtype, and a new row kind needs a branch here
    // and in onBindViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context gives rows the RecyclerView's theme.
        val layoutInflater = LayoutInflater.from(parent.context)

        // the view type is the row's class, see getItemViewType
        return when (currentList.first { it.id == viewType }) {
            is DeprecatedDeliveryItem -> createDeliveryHolder(parent, layoutInflater)
            is DeprecatedYourOrderItem -> createYourOrderHolder(parent, layoutInflater)
            is DeprecatedMenuZoneItemSubmitAdapter -> createMenuZoneViewHolder(parent, layoutInflater)
            is DeprecatedBasketItem -> createBasketItemViewHolder(parent, layoutInflater)
            is DeprecatedFeeItem -> createFeeViewHolder(parent, layoutInflater)
            is DeprecatedVoucherItem -> createVoucherItemViewHolder(parent, layoutInflater)
            is DeprecatedPriceItem -> createPriceItemViewHolder(parent, layoutInflater)
            is DeprecatedThankYouItem -> createThankYouHolder(parent, layoutInflater)
        }
    }

    // Each factory inflates with attachToRoot false because RecyclerView adds the row view to
    // itself.
    private fun createDeliveryHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedDeliveryViewHolder(
            context,
            ItemListSubmitDeliveryDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    private fun createYourOrderHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedYourOrderViewHolder(
            ItemListSubmitYourOrderDeprecatedBinding.inflate(layoutInflater, parent, false)
            )
    }

    private fun createMenuZoneViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedMenuZoneViewHolder(
            ItemListSubmitMenuZoneDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    private fun createBasketItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedBasketItemViewHolder(
            ItemListSubmitItemDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    // Fee, voucher and total rows share one layout but get separate holder classes, so each can
    // set up the shared views its own way.
    private fun createFeeViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedFeeViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    private fun createVoucherItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedVoucherItemViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    private fun createPriceItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedPriceItemViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    private fun createThankYouHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder {
        return DeprecatedThankYouViewHolder(
            ItemListSubmitThankYouDeprecatedBinding.inflate(layoutInflater, parent, false)
        )
    }

    // The holder was created for this row's view type, so the cast to the matching row class holds
    // while each view type maps to one row class; otherwise the cast throws ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeprecatedDeliveryViewHolder -> holder.setup((getItem(position) as DeprecatedDeliveryItem).deliveryItem)
            is DeprecatedYourOrderViewHolder -> holder.setup(getItem(position) as DeprecatedYourOrderItem)
            is DeprecatedMenuZoneViewHolder -> holder.setup(getItem(position) as DeprecatedMenuZoneItemSubmitAdapter)
            is DeprecatedBasketItemViewHolder -> holder.setup((getItem(position) as DeprecatedBasketItem).orderItem)
            is DeprecatedFeeViewHolder -> holder.setup((getItem(position) as DeprecatedFeeItem).fee)
            is DeprecatedVoucherItemViewHolder -> holder.setup((getItem(position) as DeprecatedVoucherItem).voucherItem)
            is DeprecatedPriceItemViewHolder -> holder.setup((getItem(position) as DeprecatedPriceItem).priceItem)
            is DeprecatedThankYouViewHolder -> holder.setup()
        }
    }

    // Rebuilds the whole list on every call, in a fixed order: delivery, header, then per zone an
    // optional store row and its items, then processing fee, delivery fee, taxes, tip, voucher,
    // total and thank-you. For example, take two zones, the first with a store and two items and
    // the second with no store and one item, plus only a delivery fee. That gives nine rows, and
    // the header divider is hidden.
    fun populateOrderItemDetails(orderItems: DeprecatedSubmitOrderViewState.OrderItemsState) {
        val itemList = mutableListOf<DeprecatedBaseSubmitOrderItem>().apply {
            // deliveryAddress header
            add(DeprecatedDeliveryItem(orderItems.deliveryAddress))

            // orderItems.items header
            add(DeprecatedYourOrderItem())

            // The header divider is hidden when store rows will follow it, that is when any zone
            // has a concession store.
            if (orderItemsContainsMenuZone(orderItems.listItems)) {
                (last() as DeprecatedYourOrderItem).isDividerLineVisible = false
            }

            // Zones keep their input order, and a zone with a store but no purchased items still
            // adds its store row.
            orderItems.listItems.forEach { menuZone ->
                if (menuZone.concessionStore != null)
                    add(
                        DeprecatedMenuZoneItemSubmitAdapter(
                            menuZone.concessionStore.name,
                            menuZone.concessionStore.imageUrl
                        )
                    )

                // Each purchased item becomes its own row, in the zone's item order.
                addAll(menuZone.purchasedItems.map { purchasedItem ->
                    DeprecatedBasketItem(purchasedItem)
                })
            }

            // orderItems.extras
            orderItems.processingFee?.let {
                // Each optional charge adds a row only when it is non-null, so missing charges
                // leave no gap and the others keep this order.
                add(
                    DeprecatedFeeItem(
                        it
                    )
                )

            }

            orderItems.deliveryFee?.let { add(DeprecatedFeeItem(it)) }
            orderItems.taxes?.let { add(DeprecatedFeeItem(it)) }
            orderItems.tip?.let { add(DeprecatedFeeItem(it)) }

            //vouchers
            orderItems.voucher?.let {
                // There is at most one voucher row, since voucher is a single nullable value.
                add(DeprecatedVoucherItem(it))
            }

            // total
            add(DeprecatedPriceItem(orderItems.totalPrice))

            // thank you section
            add(DeprecatedThankYouItem)
        }

        // submitList ignores a list instance it already holds, so building a new list each call
        // matters. It diffs off the main thread, so currentList may show the new rows only once
        // the diff is applied.
        submitList(itemList)
    }

    private fun orderItemsContainsMenuZone(menuZoneItems: List<MenuZoneItem>): Boolean {
        // A zone with no concession store gets no store row, so without any store the divider
        // stays visible. An empty list also leaves it visible.
        return menuZoneItems.any { it.concessionStore != null }

    }

    // Each row class gets its own view type, its rows' id (the class's hash), which is how
    // onCreateViewHolder recovers the class from a row that has it. RecyclerView then only reuses a
    // holder for a row of the same class, so a holder never receives an item of another class.
    override fun getItemViewType(position: Int) = getItem(position).id

    private class DeprecatedDeliveryViewHolder(
        val context: Context,
        val binding: ItemListSubmitDeliveryDeprecatedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setup(deliveryItem: OrderInfoItemData) {
            with(binding) {
                // The title is a string resource whose format argument is filled with the
                // description.
                deliveryAddress.text =
                    context.getString(deliveryItem.title, deliveryItem.description)

                // The icon goes on the left side, and 0 leaves the other three sides without a
                // drawable.
                deliveryAddress.setCompoundDrawablesWithIntrinsicBounds(deliveryItem.icon, 0, 0, 0)
            }
        }
    }

    private class DeprecatedYourOrderViewHolder(val binding: ItemListSubmitYourOrderDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(item: DeprecatedYourOrderItem) {
            // Visibility is set on every bind from the flag populateOrderItemDetails sets, so a
            // reused holder never keeps an earlier header's value.
            binding.divider.isVisible = item.isDividerLineVisible
        }
    }

    private class DeprecatedMenuZoneViewHolder(val binding: ItemListSubmitMenuZoneDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * With an image URL, the image view is shown and Glide loads into it, caching both the
         * source and the decoded image on disk. Without a URL, the image is made invisible, which
         * keeps its layout space, and only the name is shown.
         */
        fun setup(menuZone: DeprecatedMenuZoneItemSubmitAdapter) {
            with(binding) {
                menuZone.imageUrl?.let {
                    // The image is made visible again explicitly because a reused holder may have
                    // hidden it for a store without an image.
                    image.isInvisible = false
                    Glide.with(itemView.context).load(menuZone.imageUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(image).apply {
                            // The name is set alongside the load, so every branch ends with the
                            // store name shown.
                            binding.menuZone.text = menuZone.name
                        } ?: let {
                        image.isInvisible = true
                        menuZone.name.also { binding.menuZone.text = it }
                    }
                } ?: run {
                    // A null URL takes this branch, which hides the image and still shows the
                    // name.
                    image.isInvisible = true
                    menuZone.name.also { binding.menuZone.text = it }

                }
            }

        }
    }

    private class DeprecatedBasketItemViewHolder(val binding: ItemListSubmitItemDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setup(orderItem: PurchasedItem) {
            with(binding) {
                // Name, price and divider are set on every bind, so nothing from a previously
                // bound item stays on screen.
                title.text = orderItem.name
                // A null ingredients value hides the subtitle; a non-null value shows it again, as
                // a rebound holder may have hidden it for another row.
                orderItem.ingredients?.let {
                    subtitle.text = it
                    subtitle.isVisible = true
                } ?: run {
                    subtitle.isVisible = false
                }
                price.text = orderItem.formattedPrice
                // Whether a closing divider follows this item comes from the item's own flag, not
                // from its position in the list.
                divider.isVisible = orderItem.isClosingLineVisible
            }
        }
    }

    private class DeprecatedFeeViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(fee: NotProductItem) {
            with(binding) {
                // Fee titles are string resource ids resolved through the holder's context.
                title.text = context.getString(fee.title)
                price.text = fee.formattedPrice
                // Fee rows never show a subtitle in the shared layout, so it is hidden on each
                // bind.
                subtitle.isVisible = false
            }
        }
    }

    private class DeprecatedVoucherItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(voucher: NotProductItem) {
            with(binding) {
                // The voucher title is a string resource id, like the fee title.
                title.text = context.getString(voucher.title)

                // A null subtitle clears whatever the layout or a previous bind put in the view.
                subtitle.text = voucher.subtitle

                price.text = voucher.formattedPrice
                // Only voucher rows reach this holder, so the green price tint stays on voucher
                // rows and never carries over to fee or total rows.
                price.setTextColor(ContextCompat.getColor(context, R.color.green_A800))
            }
        }
    }

    private class DeprecatedPriceItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            with(binding) {
                title.text = context.getString(priceItem.title)
                // A null or empty subtitle falls back to the cash string; any other subtitle is
                // shown as it is.
                subtitle.text = if (priceItem.subtitle.isNullOrEmpty())
                    context.getString(R.string.cash) else priceItem.subtitle
                price.text = priceItem.formattedPrice
            }
        }
    }

    private class DeprecatedThankYouViewHolder(val binding: ItemListSubmitThankYouDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The thank-you layout is static, so binding sets nothing.
         */
        fun setup() {}
    }
}
