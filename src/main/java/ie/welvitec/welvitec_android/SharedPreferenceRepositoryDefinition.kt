package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Gets the SharedPreferenceManager single from DefinitionsModule, built with androidContext(); the
 * parameters go unused.
 */
internal object SharedPreferenceRepositoryDefinition : Function2<Scope, DefinitionParameters, SharedPreferenceRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferenceRepository {
        return SharedPreferenceRepository(scope.get<SharedPreferenceManager>())
    }
}
