/*
 * Creates Handle3DSClientSecretUseCase on the SharedPreferenceRepository from the Koin scope. The
 * definition parameters are ignored, so the use case depends only on what that repository holds.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.data.repository.SharedPreferenceRepository
import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Handle3DSClientSecretUseCaseFactory :
    Function2<Scope, DefinitionParameters, Handle3DSClientSecretUseCase> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = Handle3DSClientSecretUseCase(
        scope.get<SharedPreferenceRepository>()
    )
}
