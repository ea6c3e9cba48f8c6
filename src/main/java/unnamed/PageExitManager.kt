/*
 * A shared registry of Runnables to run when a page is left; it keeps insertion order and stores a
 * duplicate registration only once.
 */
package unnamed

/** Actions to run when the hosting page is left (BaseReplaceFragmentActivity runs them). */
class PageExitManager private constructor() {
    private val actions = LinkedHashSet<Runnable>()

    fun register(action: Runnable) {
        actions.add(action)
    }

    fun unregister(action: Runnable) {
        actions.remove(action)
    }

    fun runAll() {
        // Iterates a copy, so an action may unregister itself or others while running.
        actions.toList().forEach { it.run() }
    }

    companion object {
        private val INSTANCE = PageExitManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
