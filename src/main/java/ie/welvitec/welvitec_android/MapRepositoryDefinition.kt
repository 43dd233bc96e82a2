package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.data.repository.MapRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MapRestServiceRx must be bound in Koin; the definition parameters are ignored.
 */
internal object MapRepositoryDefinition : Function2<Scope, DefinitionParameters, MapRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MapRepository {
        return MapRepository(scope.get<MapRestServiceRx>())
    }
}
