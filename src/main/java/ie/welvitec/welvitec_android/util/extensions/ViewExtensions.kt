package ie.welvitec.welvitec_android.util.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Asks for the soft keyboard for this view.
 */
fun View.showKeyboard() {
    // The cast yields null instead of throwing, so without the service nothing happens.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
