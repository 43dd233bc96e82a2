package ie.welvitec.welvitec_android.features.concession_store.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.adapter.decoration.DividerItemDecoration
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.databinding.FragmentConcessionStoreListBinding
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The concession stores of a food court restaurant; a tap opens the menu of one. Arguments as
 * RestaurantsFragment passes them: concession_stores (Parcelable list), address, deliveryType,
 * restaurantSummary, restaurant_type, restaurant_name; the menu gets them on, with the store.
 */
class ConcessionStoreListFragment : BaseFragment() {

    /**
     * Argument keys this fragment reads. MenuFragment gets the rest of the bundle unchanged.
     */
    companion object {
        const val ARG_CONCESSION_STORES = "concession_stores"
        const val ARG_RESTAURANT_NAME = "restaurant_name"
    }

    private val concessionStoreViewModel: ConcessionStoreViewModel by viewModel()

    /**
     * Set to null in onDestroyView so the fragment keeps no view after it is gone.
     */
    private var binding: FragmentConcessionStoreListBinding? = null

    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment container adds the root itself.
        val binding = FragmentConcessionStoreListBinding.inflate(inflater, container, false)
        this.binding = binding
        attachToActivity()
        return binding.root
    }

    override fun setToolbarTitle() {
        super.setToolbarTitle()
        // With no restaurant name the title is empty.
        mToolbar?.title = arguments?.getString(ARG_RESTAURANT_NAME) ?: ""
    }

    override fun initActions(arguments: Bundle?) {
        // Without arguments or a view nothing is set up.
        val args = arguments ?: return
        val binding = binding ?: return

        val adapter = ConcessionStoreAdapter()
        binding.rvConcessionStores.layoutManager = LinearLayoutManager(activity)
        val decoration = DividerItemDecoration(activity)
        decoration.setMargins(resources.getDimensionPixelSize(R.dimen.indent_normal), 0)
        binding.rvConcessionStores.addItemDecoration(decoration)
        binding.rvConcessionStores.adapter = adapter

        // Observers are tied to the view, so they stop when it is destroyed.
        concessionStoreViewModel.concessionStores.observe(viewLifecycleOwner) { adapter.setStores(it) }
        concessionStoreViewModel.onOpenConcessionStoreMenu.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                openMenu(args, event.consume())
            }
        }
        concessionStoreViewModel.setConcessionStores(
            args.getParcelableArrayList<ConcessionStore>(ARG_CONCESSION_STORES) ?: arrayListOf()
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The title is set again each time the fragment becomes visible.
        if (!hidden) setToolbarTitle()
    }

    private fun openMenu(args: Bundle, concessionStore: ConcessionStore) {
        // A copy of all arguments, so the menu gets address, deliveryType and the rest. Only the
        // list is dropped, and the chosen store goes in as JSON.
        val menuArgs = Bundle(args)
        menuArgs.remove(ARG_CONCESSION_STORES)
        menuArgs.putString(MenuFragment.ARG_CONCESSION_STORE, Gson().toJson(concessionStore))
        mNavigationHandler.openFragment(MenuFragment::class.java, menuArgs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private inner class ConcessionStoreAdapter : BaseRecyclerAdapter() {
        private var stores: List<ConcessionStore> = emptyList()

        override fun onItemClick(position: Int) {
            concessionStoreViewModel.onConcessionStoreSelected(stores[position])
        }

        fun setStores(stores: List<ConcessionStore>) {
            this.stores = stores
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun getDataItemCount(): Int = stores.size

        override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_concession_store, parent, false))

        override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as StoreViewHolder).bind(stores[position])
        }
    }

    private class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = ViewCompat.requireViewById(itemView, R.id.concessionStoreName)
        private val description: TextView = ViewCompat.requireViewById(itemView, R.id.concessionStoreDescription)

        fun bind(store: ConcessionStore) {
            name.text = store.name
            description.text = store.description
            // A null or empty description takes no space in the row.
            description.visibility = if (store.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
