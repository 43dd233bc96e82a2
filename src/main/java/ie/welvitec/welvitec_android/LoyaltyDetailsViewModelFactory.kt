/*
 * Creates a LoyaltyDetailsViewModel from a Loyalty that the caller supplies and AppSettings taken
 * from the Koin scope, building a new instance every time it is invoked.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsViewModel
import ie.welvitec.welvitec_android.model.AppSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoyaltyDetailsViewModelFactory : (Scope, DefinitionParameters) -> LoyaltyDetailsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyDetailsViewModel {
        // The requester must pass the Loyalty as the first definition parameter; if index 0 is
        // missing, Koin's lookup fails.
        val loyalty = parameters.elementAt<Loyalty>(0, Loyalty::class)

        return LoyaltyDetailsViewModel(
            loyalty,
            scope.get<AppSettings>()
        )
    }
}
