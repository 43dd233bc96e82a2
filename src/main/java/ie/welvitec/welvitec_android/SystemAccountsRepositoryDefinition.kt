package ie.welvitec.welvitec_android

import android.content.Context
import ie.welvitec.welvitec_android.data.repository.SystemAccountsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SystemAccountsRepositoryDefinition : Function2<Scope, DefinitionParameters, SystemAccountsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SystemAccountsRepository {
        // The parameters are not used; the repository gets the Context Koin was started with.
        return SystemAccountsRepository(scope.get<Context>())
    }
}
