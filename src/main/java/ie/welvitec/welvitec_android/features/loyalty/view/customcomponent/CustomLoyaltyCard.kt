package ie.welvitec.welvitec_android.features.loyalty.view.customcomponent

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import ie.welvitec.welvitec_android.databinding.LayoutLoyaltyBinding

class CustomLoyaltyCard : RelativeLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var _binding: LayoutLoyaltyBinding? = null
    private val binding get() = _binding!!

    fun render(actualStep: Int?, totalSteps: Int?, message: String) {
        // Inflates and attaches a new layout on every call, so calling render twice adds a second
        // copy of the layout to this view.
        _binding = LayoutLoyaltyBinding.inflate(LayoutInflater.from(context), this, true)

        binding.explanation.text = message

        binding.progress.render(actualStep, totalSteps)

        // Enlarge the part before the slash (the current step)
        val string = SpannableString("$actualStep/$totalSteps")
        // With a null actualStep the text starts "null/", so the enlarged span covers "null"; such
        // numbers are hidden below. Example: step 3 of 10 gives "3/10" and only "3" is set to 28dp.
        string.setSpan(
            AbsoluteSizeSpan(28, true),
            0, string.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Sets the "current/total" text, with the current step enlarged. Like the star bar, the
        // numbers are hidden when a step or the total is missing.
        binding.numbers.text = string
        binding.numbers.visibility = if (actualStep != null && totalSteps != null) VISIBLE else GONE
    }
}
