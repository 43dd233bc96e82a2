package ie.welvitec.welvitec_android.livedata

/**
 * A one-shot value for LiveData: an observer that re-subscribes sees it as consumed.
 */
class Event<out T>(private val content: T) {

    /**
     * Set once and never reset. peek() still returns the content afterwards.
     */
    var consumed = false
        private set

    /** Marks the event consumed and hands out its content. */
    fun consume(): T {
        consumed = true
        return content
    }

    /** The content, whether or not the event was consumed. */
    fun peek(): T = content
}

fun <T> T.toEvent(): Event<T> = Event(this)
