/*
 * Runs the wrapped runnable, then runs block in finally, even if the runnable throws.
 */
package app.task

class TracedRunnable(val runnable: Runnable, val trace: String, val block: () -> Unit) : Runnable {
    override fun run() {
        try {
            runnable.run()
        } finally {
            block()
        }
    }
}
