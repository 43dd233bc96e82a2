/*
 * Waits, fetches the order and returns its receipt code as a formatted link, retrying after a
 * shorter wait while the code is still null.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import kotlinx.coroutines.delay

class GetReceiptCodeUseCase(
    private val getPreviousOrderUseCase: GetPreviousOrderUseCase,
    private val formatReceiptLinkUseCase: FormatReceiptLinkUseCase
) {

    // Keeps polling the order until it carries a receipt code
    suspend fun invoke(orderId: Int, waitTime: Long = INITIAL_WAIT): String {
        delay(waitTime)

        val order = getPreviousOrderUseCase.invoke(orderId)
        // There is no attempt limit. The first check comes after 23 s and later ones every 5 s
        // plus request time, until a code appears, a fetch throws or the coroutine is cancelled.
        return order.receiptCode?.let { formatReceiptLinkUseCase.invoke(it) }
            ?: invoke(orderId, FURTHER_WAIT)
    }

    companion object {
        const val INITIAL_WAIT = 23000L
        const val FURTHER_WAIT = 5000L
    }
}
