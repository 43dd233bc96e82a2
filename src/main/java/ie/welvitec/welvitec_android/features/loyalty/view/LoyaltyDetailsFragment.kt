/*
 * Shows a loyalty entry passed in the fragment's arguments under ARG_LOYALTY. That Loyalty is
 * handed to a Koin-created LoyaltyDetailsViewModel, whose two LiveData streams drive rendering.
 * One fills the completed view with voucher code, expiry and an optional apply button. The other
 * sets only title and description and hides the voucher views. The binding exists only between
 * onCreateView and onDestroyView, and bindViewModel must run after inflation because the renderers
 * write to it.
 */
package ie.welvitec.welvitec_android.features.loyalty.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ie.welvitec.welvitec_android.databinding.FragmentLoyaltyDetailsBinding
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.fragment.BaseFragment
import java.text.SimpleDateFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyaltyDetailsFragment : BaseFragment() {

    private var _binding: FragmentLoyaltyDetailsBinding? = null
    /**
     * Throws if used outside onCreateView to onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Read again from the arguments on each access; it is null when there are no arguments or the
     * key is missing.
     */
    private val loyalty: Loyalty?
        get() = arguments?.getParcelable(ARG_LOYALTY)

    /**
     * The lambda runs only when the view model is first created, so the arguments must already
     * hold the loyalty by then.
     */
    private val loyaltyDetailsViewModel: LoyaltyDetailsViewModel by viewModel {
        parametersOf(loyalty)
    }

    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun initActions(savedInstanceState: Bundle?) {
        //no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoyaltyDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        attachToActivity()
        bindViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        removeToolbarTitle()
    }

    fun bindViewModel() {
        loyaltyDetailsViewModel.onRendersViewLoyaltyCompleted.observe(viewLifecycleOwner) {
            // Rendered on every delivery, so a view made again (the view model kept, for example
            // after a rotation) shows the loyalty again.
            rendersViewLoyaltyCompleted(it.peek())
        }

        loyaltyDetailsViewModel.onRendersHowItWorksLoyalty.observe(viewLifecycleOwner) {
            rendersViewLoyaltyUncompleted(it.peek())
        }
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setHasOptionsMenu(false)
    }

    private fun rendersViewLoyaltyCompleted(loyalty: Loyalty) {
        binding.title.text = loyalty.title
        binding.voucherCodeValue.text = loyalty.voucherCode
        binding.detailsValue.text = loyalty.description
        // A null validUntil sets the text to null. Otherwise the date is formatted with the
        // default locale as two-digit day and month and a four-digit year.
        binding.expiresValue.text =
            loyalty.validUntil?.let { SimpleDateFormat("dd/MM/yyyy").format(it) }
        binding.divider.visibility =
            if (loyalty.isApplyVoucherVisible) View.VISIBLE else View.GONE
        binding.apply.visibility =
            if (loyalty.isApplyVoucherVisible) View.VISIBLE else View.GONE
        handleDynamicViewsVisibility(View.VISIBLE)
    }

    /**
     * No voucher data is set here; the voucher and expiry views are hidden instead.
     */
    private fun rendersViewLoyaltyUncompleted(loyalty: Loyalty) {
        binding.title.text = loyalty.title
        binding.detailsValue.text = loyalty.description
        handleDynamicViewsVisibility(View.GONE)
    }

    /**
     * Shows or hides the voucher code and expiry views together. The divider and apply button
     * follow isApplyVoucherVisible separately.
     */
    private fun handleDynamicViewsVisibility(visibility: Int) {
        binding.voucherCodeTitle.visibility = visibility
        binding.voucherCodeValue.visibility = visibility
        binding.expiresValue.visibility = visibility
        binding.expiresTitle.visibility = visibility
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view while the fragment itself lives on.
        _binding = null
        super.onDestroyView()
    }

    companion object {

        const val ARG_LOYALTY = "loyalty"
    }

}
