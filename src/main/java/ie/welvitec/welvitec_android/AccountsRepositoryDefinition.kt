package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.repository.AccountsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A Koin definition: the parameters go unused, and AccountRestServiceRx must already be bound in
 * Koin.
 */
internal object AccountsRepositoryDefinition : Function2<Scope, DefinitionParameters, AccountsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountsRepository {
        return AccountsRepository(scope.get<AccountRestServiceRx>())
    }
}
