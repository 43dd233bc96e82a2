package ie.welvitec.welvitec_android

/** The REST definitions' link to the DI that owns them (DeviceIdDefinition reads the device id through it). */
internal class RestModule(val owner: DI)
