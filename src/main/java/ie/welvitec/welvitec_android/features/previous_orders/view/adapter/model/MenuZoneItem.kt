package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

/**
 * The order details list shows the same menu zones as the placed-order list.
 */
typealias MenuZoneItem = ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
