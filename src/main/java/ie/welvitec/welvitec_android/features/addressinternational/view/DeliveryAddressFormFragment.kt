package ie.welvitec.welvitec_android.features.addressinternational.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentDeliveryAddressFormBinding
import ie.welvitec.welvitec_android.databinding.LegacyDefaultAddressLayoutBinding
import ie.welvitec.welvitec_android.databinding.LegacyUsaAddressLayoutBinding
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFieldName
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormRule
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delivery address form. Its fields are a legacy address layout (the one with a state field
 * when the country's form asks for a state); a field the form does not ask for is hidden. Saving a
 * valid form opens the restaurant list for the saved address.
 *
 * Args: ARG_LATITUDE, ARG_LONGITUDE (the pin), ARG_DELIVERY_ADDRESS_OBJECT (the GeoResponse found
 * there), ARG_TYPE_OF_SEARCH (how the address was found, for analytics); or
 * ARG_DELIVERY_LOCATION_ID to edit a saved location.
 */
class DeliveryAddressFormFragment : BaseFragment() {

    private var _binding: FragmentDeliveryAddressFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The view model outlives the view, so after a configuration change it keeps the loaded form
     * and skips a second load.
     */
    private val addressViewModel: AddressViewModel by viewModel()

    /** The field and the input layout around it, by address field name. */
    private var fieldViews: Map<String, Pair<TextInputLayout, EditText>> = emptyMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeliveryAddressFormBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun getLayoutResourceId(): Int {
        // 0 because the view is inflated with view binding in onCreateView.
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun initActions(arguments: Bundle?) {
        val typeOfSearch = arguments?.getString(ARG_TYPE_OF_SEARCH)
        binding.saveAddress.setOnClickListener {
            // Hides the message of an earlier failed save before trying again.
            binding.errorMessage.visibility = View.GONE
            // fieldViews holds only the fields the form asks for, so only those are sent.
            addressViewModel.saveAddress(fieldViews.mapValues { it.value.second.text.toString() }, typeOfSearch)
        }

        // getSerializable(String) is deprecated from API 33. The location id is read only when
        // present, because getInt returns 0 for a missing key.
        @Suppress("DEPRECATION")
        addressViewModel.loadForm(
            arguments?.getSerializable(ARG_DELIVERY_ADDRESS_OBJECT) as? GeoResponse,
            arguments?.getDouble(ARG_LATITUDE) ?: 0.0,
            arguments?.getDouble(ARG_LONGITUDE) ?: 0.0,
            arguments?.takeIf { it.containsKey(ARG_DELIVERY_LOCATION_ID) }?.getInt(ARG_DELIVERY_LOCATION_ID)
        )
    }

    private fun bindViewModel() {
        addressViewModel.onFormLoaded.observe(viewLifecycleOwner) { showForm(it) }

        addressViewModel.showProgress.observe(viewLifecycleOwner) { visible ->
            binding.progress.isVisible = visible
            // Disabled while loading or saving, so a save cannot start twice.
            binding.saveAddress.isEnabled = !visible
        }

        addressViewModel.fieldErrors.observe(viewLifecycleOwner) { showFieldErrors(it) }

        addressViewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                binding.errorMessage.setText(event.consume())
                binding.errorMessage.visibility = View.VISIBLE
            }
        }

        addressViewModel.onAddressSaved.observe(viewLifecycleOwner) { event ->
            if (!event.consumed) {
                // This screen must be hosted by MainActivity.
                val activity = requireActivity() as MainActivity
                // The event holds the saved location's id.
                Workflows.openRootScreen(activity, activity, event.consume())
            }
        }
    }

    private fun showForm(loadedForm: AddressViewModel.LoadedForm) {
        val elements = loadedForm.form.elements.associateBy { it.name }
        val container = binding.addressFormContainer
        // Cleared first, so showing the form again does not stack a second layout.
        container.removeAllViews()
        // The layout with a state field is used whenever the form has a state element.
        val allFieldViews = if (elements.containsKey(AddressFieldName.STATE)) {
            val usa = LegacyUsaAddressLayoutBinding.inflate(layoutInflater, container, true)
            // The dropdown offers the values of every PredefinedRule on the state field; with
            // none, it is empty.
            val states = elements.getValue(AddressFieldName.STATE).rules
                .filterIsInstance<AddressFormRule.PredefinedRule>()
                .flatMap { it.values }
            usa.state.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, states))
            mapOf(
                AddressFieldName.STREET to (usa.streetTextInputLayout to usa.streetEditText),
                AddressFieldName.BUILDING to (usa.buildingTextInputLayout to usa.buildingEditText),
                AddressFieldName.TOWN to (usa.townTextInputLayout to usa.townEditText),
                AddressFieldName.STATE to (usa.stateTextInputLayout to usa.state),
                AddressFieldName.ZIP_CODE to (usa.zipCodeTextInputLayout to usa.zipCodeEditText)
            )
        } else {
            val default = LegacyDefaultAddressLayoutBinding.inflate(layoutInflater, container, true)
            mapOf(
                AddressFieldName.STREET to (default.streetTextInputLayout to default.streetEditText),
                AddressFieldName.BUILDING to (default.buildingTextInputLayout to default.buildingEditText),
                AddressFieldName.TOWN to (default.townTextInputLayout to default.townEditText),
                AddressFieldName.ZIP_CODE to (default.zipCodeTextInputLayout to default.zipCodeEditText)
            )
        }

        allFieldViews.forEach { (name, views) ->
            val element = elements[name]
            // A field the form does not ask for is hidden, and not sent.
            views.first.isVisible = element != null
            if (element != null) {
                if (element.label.isNotBlank()) {
                    views.first.hint = element.label
                }
                val value = loadedForm.addressFields[name] ?: ""
                // The state field is filled without opening its list of states.
                (views.second as? AutoCompleteTextView)?.setText(value, false) ?: views.second.setText(value)
            }
        }
        // Keeps only the fields the form asks for. saveAddress sends these and showFieldErrors
        // marks them.
        fieldViews = allFieldViews.filterKeys { elements.containsKey(it) }
    }

    private fun showFieldErrors(errors: Map<String, AddressFormRule>) {
        // A field without an error gets null, which clears an earlier error. An empty message
        // falls back to the generic text.
        fieldViews.forEach { (name, views) ->
            views.first.error = errors[name]?.let { rule ->
                rule.errorMessage.ifEmpty { getString(R.string.address_field_invalid) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(R.string.Address)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the binding, since the views belong to the destroyed view.
        fieldViews = emptyMap()
        _binding = null
    }

    companion object {
        const val ARG_LATITUDE = "ARG_LATITUDE"
        const val ARG_LONGITUDE = "ARG_LONGITUDE"
        const val ARG_DELIVERY_ADDRESS_OBJECT = "ARG_DELIVERY_ADDRESS_OBJECT"
        /**
         * The key string must match the one the opening screen puts in the arguments.
         */
        const val ARG_TYPE_OF_SEARCH = "TYPE_OF_SERCH"
        const val ARG_DELIVERY_LOCATION_ID = "ARG_DELIVERY_LOCATION_ID"
    }
}
