/*
 * Holds a menu option's id, name and price, and every field can be reassigned.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

data class PreviousOptionElement(
    var menuItemOptionId: Long,
    var name: String,
    var price: Double
){

}
