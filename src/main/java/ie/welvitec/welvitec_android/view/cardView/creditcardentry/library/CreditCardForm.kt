package ie.welvitec.welvitec_android.view.cardView.creditcardentry.library

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Container for the card entry of fragment_new_card. Only the constructor that layout inflation
 * calls is declared.
 */
class CreditCardForm(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
