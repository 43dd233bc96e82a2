/*
 * Gson maps one ordered menu item to JSON, with an optional list of chosen option-set item ids.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

data class OrderItemDmServerModel(
    @SerializedName("MenuItemId")
    var menuItemId: Int,

    @SerializedName("MenuItemOptionSetItemIds")
    var menuItemOptionSetItemIds: MutableList<Long>? = null
)
