package ie.welvitec.welvitec_android.util

/**
 * The outcome of a call that can fail without throwing: Success with its value, or Failure with
 * the exception that says why.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Failure is a Result of Nothing, so it fits a Result of any type.
     */
    data class Failure(val exception: Exception) : Result<Nothing>()
}
