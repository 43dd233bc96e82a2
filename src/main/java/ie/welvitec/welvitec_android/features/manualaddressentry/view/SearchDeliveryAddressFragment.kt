package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentSearchDeliveryAddressBinding
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.model.net.place.Place
import ie.welvitec.welvitec_android.util.PreferencesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Address search: the addresses the map service suggests for the typed text, near the user's
 * location; picking one opens the address form filled with it.
 */
class SearchDeliveryAddressFragment : BaseFragment() {

    private var _binding: FragmentSearchDeliveryAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    private val searchDeliveryAddressViewModel: SearchDeliveryAddressViewModel by viewModel()

    /**
     * A tap asks the view model for the details of that place.
     */
    private val placesAdapter = PlacesAdapter { searchDeliveryAddressViewModel.getAddressDetails(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchDeliveryAddressBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun getLayoutResourceId(): Int {
        // 0, since the layout is inflated through view binding in onCreateView.
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        // Each result is taken once, so an old list is not applied again when the view is
        // recreated.
        searchDeliveryAddressViewModel.onSearchAddressSuccess.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                placesAdapter.setPlaces(event.consume())
            }
        }
        searchDeliveryAddressViewModel.onOpenDeliveryAddressForm.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                // Consumed once, so the form does not open again when the view is recreated.
                navigateToDeliveryAddressFormFragment(event.consume())
            }
        }
    }

    override fun initActions(savedInstanceState: Bundle?) {
        binding.rvSearchResults.layoutManager = LinearLayoutManager(context)
        binding.rvSearchResults.adapter = placesAdapter
        binding.searchAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trimmed, so text of spaces alone counts as empty and clears the list without a
                // request.
                val query = s.toString().trim()
                if (query.isEmpty()) {
                    placesAdapter.setPlaces(emptyList())
                } else {
                    // Each edit sends a search with the stored location and the device language.
                    searchDeliveryAddressViewModel.searchAddress(
                        query,
                        LocationSingleton.getInstance().locationInLatLng,
                        Locale.getDefault().language
                    )
                }
            }
        })
    }

    private fun navigateToDeliveryAddressFormFragment(geoResponse: GeoResponse) {
        // No result or no location: the form is not opened and nothing is shown.
        val location = geoResponse.results.firstOrNull()?.geometry?.location ?: return
        val bundle = Bundle().apply {
            putDouble(DeliveryAddressFormFragment.ARG_LATITUDE, location.lat)
            putDouble(DeliveryAddressFormFragment.ARG_LONGITUDE, location.lng)
            putSerializable(DeliveryAddressFormFragment.ARG_DELIVERY_ADDRESS_OBJECT, geoResponse)
            // Marks the form's source as the text search.
            putString(DeliveryAddressFormFragment.ARG_TYPE_OF_SEARCH, "Search")
        }
        mNavigationHandler.openFragment(DeliveryAddressFormFragment::class.java, bundle)
        // The order kind is saved as delivery once an address was picked.
        PreferencesUtils.saveIsDelivery(requireActivity(), true)
    }

    override fun onResume() {
        super.onResume()
        setTitle(R.string.Address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view so the fragment does not hold it past onDestroyView.
        _binding = null
    }

    /** The suggestions, one line of text each; a tap hands the place to onPlaceClick. */
    private class PlacesAdapter(
        private val onPlaceClick: (Place) -> Unit
    ) : RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder>() {

        private var places: List<Place> = emptyList()

        fun setPlaces(places: List<Place>) {
            this.places = places
            // The whole list is replaced each time, so everything is redrawn.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
            PlaceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            )

        override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
            val place = places[position]
            holder.textView.text = place.description
            // The listener is set on every bind, so a recycled row reports its current place.
            holder.textView.setOnClickListener { onPlaceClick(place) }
        }

        override fun getItemCount(): Int = places.size

        class PlaceViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }

    companion object {
        fun newInstance(): SearchDeliveryAddressFragment {
            return SearchDeliveryAddressFragment()
        }
    }
}
