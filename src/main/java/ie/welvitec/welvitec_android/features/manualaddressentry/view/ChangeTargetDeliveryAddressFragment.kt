/*
 * Lists the saved delivery addresses and lets the user pick which one becomes the delivery target.
 * The list and the current target come from a DeliveryAddressViewModel scoped to the activity, so
 * a choice made here can be read by other screens of the same activity after this one closes.
 * Tapping a row stores that address's id as the target and closes the fragment. The add button
 * opens the address search instead. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.databinding.FragmentChangeTargetDeliveryAddressBinding
import ie.welvitec.welvitec_android.features.manualaddressentry.view.changedeliveryaddressadapter.ChangeDeliveryAddressAdapter
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel

class ChangeTargetDeliveryAddressFragment : BaseFragment() {
    private var _binding: FragmentChangeTargetDeliveryAddressBinding? = null
    /**
     * Reading binding outside the view's lifetime throws, because of the !! on a null field.
     */
    private val binding get() = _binding!!

    /**
     * Activity scope is what lets the selected target outlive this fragment.
     */
    private val deliveryAddressViewModel: DeliveryAddressViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentChangeTargetDeliveryAddressBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is built here because it needs the inflated binding.
        initAddressList()
    }

    override fun initActions(savedInstanceState: Bundle?) {
        binding.addNewDeliveryAddress.setOnClickListener {
            mNavigationHandler.openFragment(SearchDeliveryAddressFragment.newInstance())
        }
    }

    private fun initAddressList() {
        // Fetched once, and the same list is handed to the adapter and captured by the click
        // listener, so each click position matches the row shown.
        val addresses = deliveryAddressViewModel.getAddressList()

        binding.rvAddressList.layoutManager = LinearLayoutManager(context)
        binding.rvAddressList.adapter = ChangeDeliveryAddressAdapter(
            BaseRecyclerAdapter.OnItemClickListener { position ->
                // The click position indexes straight into addresses.
                val address = addresses[position]
                // The target is stored before closing, so the screen underneath sees the new
                // choice.
                deliveryAddressViewModel.setTargetDeliveryAddressId(address.deliveryLocationId)

                mNavigationHandler.closeFragment(this)
            },
            addresses,
            deliveryAddressViewModel.getTargetDeliveryAddress()?.deliveryLocationId
        )
    }

    override fun onResume() {
        super.onResume()
        setTitle(R.string.Change_delivery_address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): ChangeTargetDeliveryAddressFragment {
            return ChangeTargetDeliveryAddressFragment()
        }
    }
}
