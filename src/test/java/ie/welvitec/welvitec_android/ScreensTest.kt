package ie.welvitec.welvitec_android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The restaurant and menu screens' tests: taps by the text a person sees. */
abstract class ScreensTest : AppTest() {

    /** Taps the view, or the row holding the view, that shows [text]. */
    protected fun tap(text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView) ?: throw AssertionError("no $text on screen: ${screenTexts()}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
