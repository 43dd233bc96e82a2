package ie.welvitec.welvitec_android.dao.model

/**
 * A cuisine restaurants are tagged with; the restaurant list filters on the id (-1 stands for all
 * cuisines).
 */
data class CuisineType(
    var id: Long? = null,
    var name: String? = null
)
