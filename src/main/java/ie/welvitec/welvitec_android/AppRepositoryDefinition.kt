package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.repository.AppRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the same AccountRestServiceRx binding as AccountsRepositoryDefinition; the parameters go
 * unused.
 */
internal object AppRepositoryDefinition : Function2<Scope, DefinitionParameters, AppRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppRepository {
        return AppRepository(scope.get<AccountRestServiceRx>())
    }
}
