/*
 * Pairs a count of statuses to show with the current status; both nullable.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class ProgressBarInfo(val numberStatusToBeDisplayed: Int?, val currentStatus: Int?)
