/*
 * Koin definition that produces a String by calling provideDeviceId on the owner of the RestModule
 * it was constructed with.
 */
package ie.welvitec.welvitec_android

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DeviceIdDefinition(private val owner: RestModule) : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): String {
        return owner.owner.provideDeviceId()
    }
}
