package ie.welvitec.welvitec_android.data.mappers

/**
 * Turns one form of a thing into another, e.g. a server DTO into the form the app keeps.
 */
interface Mapper<I, O> {
    /**
     * Converts a single input; O may itself be a nullable type.
     */
    fun map(input: I): O
}
