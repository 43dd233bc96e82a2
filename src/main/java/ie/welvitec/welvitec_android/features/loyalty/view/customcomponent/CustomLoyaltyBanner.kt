/*
 * A banner view that shows a loyalty message, a step progress bar and three tap targets, and
 * rebuilds its whole content on each render call. render inflates the layout, fills the title,
 * switches which buttons show by completion, passes the step counts to the progress child and
 * sends every tap to the given BannerTaps listener. The binding is set only inside render, so the
 * private helpers may only run after it has been assigned.
 */
package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ie.welvitec.welvitec_android.databinding.LayoutLoyaltyBannerBinding

class CustomLoyaltyBanner : RelativeLayout {

    private var _binding : LayoutLoyaltyBannerBinding? = null
    private val binding:LayoutLoyaltyBannerBinding get() = _binding!!


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun render(listener: BannerTaps, actualStep: Int?, totalSteps: Int?, message: String, isCompleted: Boolean) {

        // Each call inflates and attaches a fresh layout to this view, in place of the last one.
        removeAllViews()
        _binding = LayoutLoyaltyBannerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.title.text = message

        // Exactly one of the two helpers runs, so the three toggled views are always in a known
        // state after render.
        if (isCompleted) {
            renderCompletedLoyalty()
        }else{
            renderInProgressLoyalty()
        }

        binding.progress.render(actualStep,totalSteps)

        binding.cross.setOnClickListener{ listener.onCrossTapped() }

        binding.viewVoucher.setOnClickListener {
            listener.onViewVoucherTapped()
        }

        binding.howWorks.setOnClickListener {  listener.howWorksTapped() }

    }

    private fun renderCompletedLoyalty() {
        binding.howWorks.visibility = GONE
        binding.viewVoucher.visibility = VISIBLE
        binding.present.visibility = VISIBLE
    }

    private fun renderInProgressLoyalty() {
        binding.howWorks.visibility = VISIBLE
        binding.viewVoucher.visibility = GONE
        binding.present.visibility = GONE
    }

    interface BannerTaps {
        fun onCrossTapped()
        fun onViewVoucherTapped()
        fun howWorksTapped()
    }

}
