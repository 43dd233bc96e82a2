package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO

/** A missing cuisine list reads as no cuisines. */
internal fun List<CuisineTypeDTO>?.toCuisineTypes(): List<CuisineType> =
    this?.map { CuisineType(it.id, it.name) } ?: emptyList()
