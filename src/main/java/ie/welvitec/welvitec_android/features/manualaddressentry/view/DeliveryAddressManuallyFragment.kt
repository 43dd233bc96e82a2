/*
 * Lets the user place a delivery point by moving a map and then continue to the address form. Next
 * sends the map centre's coordinates to the view model, which reports a GeoResponse through
 * onAddressReceived. The fragment then opens the form with that response and the centre
 * coordinates, and records delivery mode in preferences. The map is requested in initActions and
 * saved in onMapReady; until then, taps on Next do nothing.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentDeliveryAddressManuallyBinding
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.util.PreferencesUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryAddressManuallyFragment : BaseFragment(), OnMapReadyCallback {

    private var _binding: FragmentDeliveryAddressManuallyBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until onMapReady runs.
     */
    private var googleMap: GoogleMap? = null
    /**
     * This flag is not reset in onDestroyView, so when the view is rebuilt for the same fragment
     * the camera is not moved back to the stored location.
     */
    private var firstOpen = true

    private val deliveryAddressManuallyViewModel: DeliveryAddressManuallyViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentDeliveryAddressManuallyBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        // LiveData hands its latest value to each new observer, for example when the view is
        // rebuilt after returning from the form.
        deliveryAddressManuallyViewModel.onAddressReceived.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                event.consume()
                navigateToDeliveryAddressFormFragment(event.peek())
            }
        }
    }

    override fun initActions(savedInstanceState: Bundle?) {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.btnNext.setOnClickListener{ onNextClicked() }
    }

    private fun onNextClicked() {
        // Before the map is ready there is no camera, so the tap is ignored.
        googleMap?.cameraPosition?.target?.let { position ->
            deliveryAddressManuallyViewModel.onNextTapped(position.latitude, position.longitude)
        }
    }

    private fun navigateToDeliveryAddressFormFragment(geoResponse: GeoResponse) {
        // The coordinates come from the camera centre when the response arrives, not from the
        // moment Next was tapped.
        googleMap?.cameraPosition?.target?.let { position ->
            val bundle = Bundle().apply {
                putDouble(DeliveryAddressFormFragment.ARG_LATITUDE, position.latitude)
                putDouble(DeliveryAddressFormFragment.ARG_LONGITUDE, position.longitude)
                putSerializable(DeliveryAddressFormFragment.ARG_DELIVERY_ADDRESS_OBJECT,
                    geoResponse)
                putString(DeliveryAddressFormFragment.ARG_TYPE_OF_SEARCH,
                    "Search")
            }
            mNavigationHandler.openFragment(DeliveryAddressFormFragment::class.java, bundle)
            // The delivery flag is saved only when the form was actually opened.
            PreferencesUtils.saveIsDelivery(requireActivity(), true)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isCompassEnabled = false
        // With rotation off, the map stays north-up, which matches the disabled compass.
        map.uiSettings.isRotateGesturesEnabled = false
        googleMap = map
        // Only the first time the map becomes ready does the camera zoom to the stored location.
        if (firstOpen) {
            zoomToUserLocation(map)
            firstOpen = false
        }
    }


    private fun zoomToUserLocation(googleMap: GoogleMap) {
        // The camera centres on the location held by LocationSingleton, at zoom level 18.
        val position = CameraPosition.Builder()
            .target(LocationSingleton.getInstance().locationInLatLng)
            .zoom(18f).build()

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    override fun onResume() {
        super.onResume()
        setTitle(R.string.Address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): DeliveryAddressManuallyFragment {
            return DeliveryAddressManuallyFragment()
        }
    }
}
