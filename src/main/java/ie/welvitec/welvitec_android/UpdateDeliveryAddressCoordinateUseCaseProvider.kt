/*
 * Builds an UpdateDeliveryAddressCoordinateUseCase for Koin around a new Android Geocoder, using a
 * context taken through di.
 */
package ie.welvitec.welvitec_android

import android.location.Geocoder

import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressCoordinateUseCase

import java.util.Locale


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UpdateDeliveryAddressCoordinateUseCaseProvider(private val di: DI) : Function2<Scope, DefinitionParameters, UpdateDeliveryAddressCoordinateUseCase> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateDeliveryAddressCoordinateUseCase {
        // Locale.getDefault() is read at invoke time. A later change to the default locale leaves
        // an already built Geocoder unchanged.
        return UpdateDeliveryAddressCoordinateUseCase(Geocoder(di.getContext(), Locale.getDefault()))
    }
}
