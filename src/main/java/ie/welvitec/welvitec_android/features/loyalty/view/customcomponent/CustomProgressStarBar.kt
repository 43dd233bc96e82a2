/*
 * Draws a row of stars showing progress, with filled stars first and unfilled ones after, each
 * built from its own item layout. Each render call clears the container and adds one inflated star
 * view per step.
 */
package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ie.welvitec.welvitec_android.databinding.ItemStarFullfilledBinding
import ie.welvitec.welvitec_android.databinding.ItemStarUnfullfilledBinding
import ie.welvitec.welvitec_android.databinding.ViewProgressStarsBinding

/**
 * The layout is inflated once, by whichever constructor builds the view.
 */
class CustomProgressStarBar : RelativeLayout {

    private var _binding: ViewProgressStarsBinding? = null

    private val binding: ViewProgressStarsBinding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        _binding = ViewProgressStarsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun render(actualStar: Int?, totalStars: Int?) {
        // The bar is hidden first, so if either count is null it stays hidden and keeps whatever
        // stars it held before.
        binding.root.visibility = GONE
        if (actualStar != null && totalStars != null) {
            binding.root.removeAllViews()
            for (i in 1..actualStar) {
                addFilledView()
            }

            // For actualStar 2 and totalStars 5 this adds three unfilled stars, for steps 3 to 5.
            // When actualStar is at or above totalStars the range is empty and only filled stars
            // appear.
            for (i in (actualStar + 1)..totalStars) {
                addUnfilledView()
            }

            binding.root.visibility = VISIBLE
        }

    }

    private fun addFilledView() {
        binding.root.addView(ItemStarFullfilledBinding.inflate(LayoutInflater.from(context), binding.root, false).root)
    }

    private fun addUnfilledView() {
        binding.root.addView(ItemStarUnfullfilledBinding.inflate(LayoutInflater.from(context), binding.root, false).root)
    }
}
