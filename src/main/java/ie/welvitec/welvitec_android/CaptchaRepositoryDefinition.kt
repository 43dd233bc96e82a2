/*
 * Koin definition that builds a CaptchaRepository from the scope's AccountRestServiceRx and
 * SharedPreferenceManager plus the IO dispatcher, and ignores definition parameters.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CaptchaRepositoryDefinition : Function2<Scope, DefinitionParameters, CaptchaRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CaptchaRepository {
        // The dispatcher is fixed to Dispatchers.IO rather than resolved from the scope. Both
        // services must be registered, or scope.get throws when the repository is resolved.
        return CaptchaRepository(
            scope.get<AccountRestServiceRx>(),
            scope.get<SharedPreferenceManager>(),
            Dispatchers.IO
        )
    }
}
