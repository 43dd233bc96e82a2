package ie.welvitec.welvitec_android.util

/**
 * The clock the app reads, in one place so time checks read the same source.
 */
object TimeProvider {
    /**
     * A getter, so every read is a fresh wall-clock time in epoch milliseconds; nothing is cached.
     */
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
