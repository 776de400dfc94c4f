package io.jalvolia.core.utilities

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
@Suppress("unused")
public open class Event<out T>(private val content: T) {

    /**
     * Set by the first getContentIfHandled call; every later call returns null, while peekContent
     * still returns the content.
     */
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    public fun getContentIfHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    public fun peekContent(): T = content
}
