package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx

/**
 * The user's payment accounts on the backend.
 */
class PaymentAccountsRepository(private val paymentRestService: PaymentRestServiceRx)
