package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.LocationRepository
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes AppSettings from Koin, so it gets the single bound in DefinitionsModule; the parameters go
 * unused.
 */
internal object LocationRepositoryDefinition : Function2<Scope, DefinitionParameters, LocationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationRepository {
        return LocationRepository(scope.get<AppSettings>())
    }
}
