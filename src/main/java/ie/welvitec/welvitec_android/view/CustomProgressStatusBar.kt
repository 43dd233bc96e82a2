package ie.welvitec.welvitec_android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ie.welvitec.welvitec_android.databinding.ItemProgressFullfilledBinding
import ie.welvitec.welvitec_android.databinding.ItemProgressUnfullfilledBinding

/**
 * Horizontal bar of order status steps, as in layout_order_status: render fills it with one
 * item_progress_fullfilled row per reached step, then one item_progress_unfullfilled row per
 * step still to come. Each row is inflated once, straight into this view.
 */
class CustomProgressStatusBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Created once per bar and reused by every render.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Steps sit side by side, sharing the width by their weights.
        orientation = HORIZONTAL
    }

    fun render(current: Int?, total: Int?) {
        // Hidden first so a null input leaves the bar invisible; shown again only after a full
        // redraw.
        visibility = GONE
        // With any null, earlier rows stay in place but the bar stays hidden.
        if (current != null && total != null) {
            // Clears the steps of any earlier render before adding the new ones.
            removeAllViews()
            // e.g. current 2 of total 5 adds 2 filled and 3 unfilled steps; a current above total
            // fills the whole bar.
            val filled = current.coerceIn(0, maxOf(total, 0))
            repeat(filled) {
                addFilledView()
            }
            // Never negative for total of 0 or more; a negative total adds nothing, as repeat
            // skips counts below 1.
            repeat(total - filled) {
                addUnfilledView()
            }

            // Also reached with total 0, which shows an empty bar.
            visibility = VISIBLE
        }
    }

    private fun addFilledView() {
        // Inflated against this view so the row's layout_weight becomes a LinearLayout param.
        val view = ItemProgressFullfilledBinding.inflate(inflater, this, false)
        addView(view.root)
    }

    private fun addUnfilledView() {
        // As in addFilledView: the parent is given only for layout params, and addView attaches
        // the row.
        val view = ItemProgressUnfullfilledBinding.inflate(inflater, this, false)
        addView(view.root)
    }
}
