package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

// The rows of HistoryAdapter and DeprecatedHistoryAdapter.

class TitleItem : BaseHistoryListItems()

/**
 * Holds the domain order. The deprecated row below holds the raw DTO instead.
 */
class HistoryItem(val order: HistoryOrder) : BaseHistoryListItems()

class EmptyPageItem : BaseHistoryListItems()

/**
 * Its base class differs from the other rows, so the two history lists never mix rows.
 */
class DeprecatedHistoryItem(val order: PreviousOrderDto) : DeprecatedBaseHistoryListItems()
