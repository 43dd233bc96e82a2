package ie.welvitec.welvitec_android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text used by the card date and security code fields of fragment_new_card. Only the
 * constructor that layout inflation calls is declared.
 */
class EditTextWithoutSelection(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs)
