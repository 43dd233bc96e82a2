package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.data.repository.PaymentAccountsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolving fails unless PaymentRestServiceRx is bound in Koin; the definition parameters are
 * never read.
 */
internal object PaymentAccountsRepositoryDefinition : Function2<Scope, DefinitionParameters, PaymentAccountsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentAccountsRepository {
        return PaymentAccountsRepository(scope.get<PaymentRestServiceRx>())
    }
}
