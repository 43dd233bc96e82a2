package ie.welvitec.welvitec_android.util

import android.util.TypedValue
import android.widget.TextView

/**
 * Shrinks a text field's font so a long entry still fits on one line.
 */
object DecreaseTextSize {

    /**
     * Starting from maxSize, lowers the text size by step (all in pixels) until the text fits the
     * view's inner width, but never below minSize.
     */
    @JvmStatic
    fun decreaseTextSize(maxSize: Float, minSize: Float, step: Float, textView: TextView, text: String) {
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
        // Measured on a copy, so trial sizes never touch the view's paint.
        val paint = android.text.TextPaint(textView.paint)
        var size = maxSize
        // A width of 0 (before layout) or a step of 0 or less sets maxSize without measuring. A
        // non-positive step would never end the loop.
        if (availableWidth > 0 && step > 0) {
            paint.textSize = size
            while (size - step >= minSize && paint.measureText(text) > availableWidth) {
                size -= step
                paint.textSize = size
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
