package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.repository.PaymentAccountsRepository

/** The user's payment accounts for the basket; the basket pays cash. */
class GetPaymentAccountUseCase(private val paymentAccountsRepository: PaymentAccountsRepository)
