package ie.welvitec.welvitec_android.features.addressinternational.domain.model

/** A point in degrees; the domain side of CoordinatesDto. */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
