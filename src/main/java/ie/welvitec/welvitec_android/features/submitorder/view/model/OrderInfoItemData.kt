/*
 * Row data pairing a string-resource title and a drawable-resource icon with a plain text
 * description.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OrderInfoItemData(
    @StringRes val title: Int,
    val description : String,
    @DrawableRes val icon : Int
) {
}
