package ie.welvitec.welvitec_android.features.menu.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.databinding.FragmentMenuBinding
import ie.welvitec.welvitec_android.databinding.ItemMenuDeprecatedSearchBinding
import ie.welvitec.welvitec_android.databinding.ItemMenuSearchBinding
import ie.welvitec.welvitec_android.databinding.MenuItemQuantityViewBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.menu.DishComponentsFragment
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.CurrencyUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A restaurant's menu: its sections and items (for a concession store, the store's part). An item
 * with option sets opens DishComponentsFragment; one without goes into the basket, its quantity
 * shown beside it. The search row on top finds sections by name; the basket button below opens the
 * basket while it holds this restaurant's dishes.
 *
 * Arguments as RestaurantsFragment and ConcessionStoreListFragment pass them: address (JSON),
 * deliveryType, restaurantSummary (JSON), restaurant_type, and concessionStore (JSON) for a store.
 */
class MenuFragment : BaseFragment() {

    /**
     * Argument keys; the address, restaurant summary and concession store arrive as Gson JSON
     * strings.
     */
    companion object {
        const val ARG_ADDRESS = "address"
        const val ARG_DELIVERY_TYPE = "deliveryType"
        const val ARG_RESTAURANT_SUMMARY = "restaurantSummary"
        const val ARG_RESTAURANT_TYPE = "restaurant_type"
        const val ARG_CONCESSION_STORE = "concessionStore"
    }

    private val menuViewModel: MenuViewModel by viewModel()
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase by inject()

    /**
     * Null outside the view's lifetime; onDestroyView clears it.
     */
    private var binding: FragmentMenuBinding? = null
    private var restaurantSummary: RestaurantSummary? = null
    private var concessionStore: ConcessionStore? = null
    private var deliveryLocationId: Int? = null
    private val adapter = MenuAdapter()
    private var searchMenuItem: MenuItem? = null
    /**
     * The search row's message, set when the row is created and cleared with the view.
     */
    private var searchMessage: TextView? = null

    /**
     * 0, since the layout is inflated through view binding in onCreateView.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMenuBinding.inflate(inflater, container, false)
        this.binding = binding
        attachToActivity()
        return binding.root
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        toolbar.inflateMenu(R.menu.restaurants_menu)
        searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        // Hidden until the search row's button shows and expands it.
        searchMenuItem?.isVisible = false
        (searchMenuItem?.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // false leaves submit to the SearchView's default handling; the search already follows
            // each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change searches; null text searches for the empty string.
                menuViewModel.search(newText ?: "")
                return false
            }
        })
    }

    override fun setToolbarTitle() {
        super.setToolbarTitle()
        // A concession store's name comes before the restaurant's; with neither the title is
        // empty.
        mToolbar?.title = concessionStore?.name ?: restaurantSummary?.name ?: ""
    }

    override fun initActions(arguments: Bundle?) {
        // Without arguments nothing is set up or loaded.
        val args = arguments ?: return
        val gson = Gson()
        // Gson returns null for null JSON, so a missing key leaves each of these null.
        restaurantSummary = gson.fromJson(args.getString(ARG_RESTAURANT_SUMMARY), RestaurantSummary::class.java)
        concessionStore = gson.fromJson(args.getString(ARG_CONCESSION_STORE), ConcessionStore::class.java)
        val address = gson.fromJson(args.getString(ARG_ADDRESS), DeliveryAddressDto::class.java)
        deliveryLocationId = address?.deliveryLocationId

        // Without a view, setup ends here, after the arguments are read.
        val binding = binding ?: return
        binding.rvMenu.layoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration(activity)
        decoration.setMargins(resources.getDimensionPixelSize(R.dimen.indent_normal), 0)
        binding.rvMenu.addItemDecoration(decoration)
        // createSearchRow also sets searchMessage, which the menu observer below writes to.
        adapter.addHeader(createSearchRow(binding.rvMenu))
        binding.rvMenu.adapter = adapter
        binding.openBasket.setOnClickListener { openBasket() }

        menuViewModel.menu.observe(viewLifecycleOwner) { content ->
            binding.menuProgress.visibility = View.GONE
            adapter.setContent(content)
            // Rows present: no message. No rows with a query: no results. No rows otherwise: the
            // menu is empty.
            val message = when {
                content.rows.isNotEmpty() -> ""
                content.query.isNotEmpty() -> getString(R.string.No_Search_Results)
                else -> getString(R.string.Menu_is_empty)
            }
            searchMessage?.text = message
            searchMessage?.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
            showBasketButton()
        }
        menuViewModel.onLoadError.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                // Consumed first so the message shows once, not again when the view is recreated.
                event.consume()
                binding.menuProgress.visibility = View.GONE
                // Every load error is shown as no internet connection.
                showUserMessage(getString(R.string.No_Internet_Connection), { _, _ -> }, true)
            }
        }
        menuViewModel.onOpenDishComponents.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                openDishComponents(event.consume())
            }
        }
        menuViewModel.onBasketChanged.observe(viewLifecycleOwner) {
            // Quantities and the basket button can change without a new menu, so every row is
            // bound again.
            adapter.notifyDataSetChanged()
            showBasketButton()
        }

        // Without a restaurant summary no menu is loaded.
        restaurantSummary?.let {
            binding.menuProgress.visibility = View.VISIBLE
            // The same address id is kept in deliveryLocationId for opening the basket.
            menuViewModel.loadMenu(it, address?.deliveryLocationId, concessionStore)
        }
    }

    /** The search row on top of the menu, in the form of the order status mode in use. */
    private fun createSearchRow(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val root: View
        val btnSearch: LinearLayout
        val tvMenuMessage: AppCompatTextView
        // Both layouts give the same button and message, so only the inflation differs.
        if (isOrderStatusOnUseCase()) {
            val searchBinding = ItemMenuSearchBinding.inflate(inflater, parent, false)
            root = searchBinding.root
            btnSearch = searchBinding.btnSearch
            tvMenuMessage = searchBinding.tvMenuMessage
        } else {
            val searchBinding = ItemMenuDeprecatedSearchBinding.inflate(inflater, parent, false)
            root = searchBinding.root
            btnSearch = searchBinding.btnSearch
            tvMenuMessage = searchBinding.tvMenuMessage
        }
        // Hidden until the menu observer sets a message.
        tvMenuMessage.visibility = View.GONE
        searchMessage = tvMenuMessage
        btnSearch.setOnClickListener {
            // The search item exists only after initToolbar; before that the tap does nothing.
            searchMenuItem?.let {
                it.isVisible = true
                it.expandActionView()
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // back from a screen opened over this one: the basket's marks again
        adapter.notifyDataSetChanged()
        showBasketButton()
    }

    private fun showBasketButton() {
        // Shown only while the basket holds this restaurant's dishes.
        binding?.openBasket?.visibility = if (menuViewModel.isBasketOfThisRestaurant()) View.VISIBLE else View.GONE
    }

    /** The basket, opened with the arguments that the reorder paths give it too. */
    private fun openBasket() {
        // No restaurant loaded yet: the button does nothing.
        val restaurant = menuViewModel.restaurantKt ?: return
        val args = Bundle()
        if (restaurant.isDelivery) {
            args.putInt(BasketFragment.ARG_DELIVERY_TYPE, DeliveryType.DELIVERY_TYPE.type)
            // Without a location id the argument is left out.
            deliveryLocationId?.let { args.putInt(BasketFragment.ARG_LOCATION_ID, it) }
        } else {
            args.putInt(BasketFragment.ARG_DELIVERY_TYPE, DeliveryType.PICKUP_TYPE.type)
        }
        args.putDouble(BasketFragment.ARG_DELIVERY_PRICE, restaurant.deliveryFee)
        args.putString(BasketFragment.ARG_ISO_CURRENCY_CODE, menuViewModel.isoCurrencyCode)
        // The basket opens with no tip.
        args.putDouble(BasketFragment.ARG_TIP_AMOUNT, 0.0)
        mNavigationHandler.openFragment(BasketFragment::class.java, args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared with the view, as it belongs to the view's layout.
        searchMessage = null
    }

    private fun onItemTapped(item: SectionItem, sectionName: String?) {
        // Adding would mix restaurants, so the user either clears the basket first or cancels.
        if (menuViewModel.isBasketOfAnotherRestaurant()) {
            MaterialDialog.Builder(requireActivity())
                .title(R.string.Alert)
                .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                .positiveText(R.string.Clear_Basket_and_Add)
                .negativeText(R.string.Cancel)
                .onPositive { _, _ ->
                    menuViewModel.clearBasket()
                    // The basket is cleared before adding, so the item goes into an empty basket.
                    menuViewModel.onSectionItemSelected(item, sectionName)
                }
                .show()
        } else {
            menuViewModel.onSectionItemSelected(item, sectionName)
        }
    }

    private fun openDishComponents(sectionItem: SectionItem) {
        val gson = Gson()
        val args = Bundle()
        args.putString(DishComponentsFragment.ARG_SECTION_ITEM, gson.toJson(sectionItem))
        // A literal key; the receiving side must read the same string.
        args.putString("arg.iso.currency.code", menuViewModel.isoCurrencyCode)
        // Null when there is no store or restaurant; the Bundle keeps the null.
        args.putString(DishComponentsFragment.CONCESSIONSTORE, menuViewModel.concessionStore?.let { gson.toJson(it) })
        args.putString(DishComponentsFragment.RESTAURANTKT, menuViewModel.restaurantKt?.let { gson.toJson(it) })
        mNavigationHandler.openFragment(DishComponentsFragment::class.java, args)
    }

    /** The menu's sections and items below the search row. */
    private inner class MenuAdapter : BaseRecyclerAdapter() {

        private var content: MenuViewModel.MenuContent? = null

        fun setContent(content: MenuViewModel.MenuContent) {
            this.content = content
            notifyDataSetChanged()
        }

        /**
         * Before the first content there are no data rows.
         */
        private fun rows(): List<MenuViewModel.MenuRow> = content?.rows ?: emptyList()

        override fun getDataItemCount(): Int = rows().size

        override fun getDataItemViewType(position: Int): Int =
            if (rows()[position] is MenuViewModel.MenuRow.Section) TYPE_SECTION else TYPE_ITEM

        override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_SECTION) {
                SectionViewHolder(inflater.inflate(R.layout.item_menu_section, parent, false))
            } else {
                ItemViewHolder(inflater.inflate(R.layout.item_menu_item, parent, false))
            }
        }

        override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows()[position]) {
                is MenuViewModel.MenuRow.Section -> (holder as SectionViewHolder).bind(row)
                is MenuViewModel.MenuRow.Item -> (holder as ItemViewHolder).bind(row)
            }
        }
    }

    private class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws when the holder is created if the layout lacks the id.
         */
        private val name: TextView = ViewCompat.requireViewById(itemView, R.id.menuSectionName)

        fun bind(row: MenuViewModel.MenuRow.Section) {
            name.text = row.section.name
        }
    }

    private inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = ViewCompat.requireViewById(itemView, R.id.menuItemName)
        private val description: TextView = ViewCompat.requireViewById(itemView, R.id.menuItemDescription)
        private val price: TextView = ViewCompat.requireViewById(itemView, R.id.menuItemPrice)
        private val quantity = MenuItemQuantityViewBinding.bind(ViewCompat.requireViewById(itemView, R.id.menuItemQuantity))

        fun bind(row: MenuViewModel.MenuRow.Item) {
            val item = row.item
            name.text = item.name
            description.text = item.description
            description.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // actualPrice first, then price, else 0.0 is shown.
            price.text = CurrencyUtil.Formatter.getPriceFormatted(item.actualPrice ?: item.price ?: 0.0, menuViewModel.isoCurrencyCode)
            // A tap on the row does the same as the plus icon.
            itemView.setOnClickListener { onItemTapped(item, row.sectionName) }

            // A dish without option sets is counted and changed in the basket from here.
            if (item.itemOptions.isEmpty()) {
                val count = menuViewModel.quantityInBasket(item)
                quantity.root.visibility = View.VISIBLE
                quantity.quantity.text = count.toString()
                // Hidden at zero, where there is nothing to remove; INVISIBLE keeps its space.
                quantity.decreaseQuantityIcon.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
                quantity.decreaseQuantityIcon.setOnClickListener { menuViewModel.removeFromBasket(item) }
                // Plus goes through onItemTapped, so the other-restaurant check applies here too.
                quantity.increaseQuantityIcon.setOnClickListener { onItemTapped(item, row.sectionName) }
            } else {
                // Dishes with option sets open DishComponentsFragment on tap instead.
                quantity.root.visibility = View.GONE
            }
        }
    }
}

/**
 * Data row view types, told apart in getDataItemViewType and onCreateDataViewHolder.
 */
private const val TYPE_SECTION = 1
private const val TYPE_ITEM = 2
