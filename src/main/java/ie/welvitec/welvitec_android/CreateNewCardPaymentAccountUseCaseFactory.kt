/*
 * Builds CreateNewCardPaymentAccountUseCase with the PaymentAccountsRepository from the Koin
 * scope. The definition parameters are not used, and scope.get fails if no
 * PaymentAccountsRepository is registered.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.PaymentAccountsRepository
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateNewCardPaymentAccountUseCaseFactory :
    Function2<Scope, DefinitionParameters, CreateNewCardPaymentAccountUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = CreateNewCardPaymentAccountUseCase(
        scope.get<PaymentAccountsRepository>()
    )
}
