package app.semaphore

/**
 * Invoked with a cancellation cause that is ignored; only mode and s.b matter.
 */
class ResumeOnCancel(
    private val mode: Int
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (mode) {
            else -> {
                // Other modes first store s.b through the updater, then call c
            }
        }
    }
}
