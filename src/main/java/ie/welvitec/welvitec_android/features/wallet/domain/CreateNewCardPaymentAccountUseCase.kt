package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.data.repository.PaymentAccountsRepository

/** Creates a card payment account; the card screen is not part of this app. */
class CreateNewCardPaymentAccountUseCase(private val paymentAccountsRepository: PaymentAccountsRepository)
