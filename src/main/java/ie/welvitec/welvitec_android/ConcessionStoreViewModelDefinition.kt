/*
 * Builds a ConcessionStoreViewModel for Koin. Its only dependency, AppSettings, is resolved from
 * the given scope, and the definition parameters are ignored.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.concession_store.view.ConcessionStoreViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConcessionStoreViewModelDefinition : Function2<Scope, DefinitionParameters, ConcessionStoreViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ConcessionStoreViewModel(scope.get<AppSettings>())
}
