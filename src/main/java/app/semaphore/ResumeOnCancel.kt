package app.semaphore

import P1.c_2
import P1.d

/**
 * Invoked with a cancellation cause that is ignored; only mode and s.b matter.
 */
class ResumeOnCancel(
    private val owner: d,
    private val s: c_2,
    private val mode: Int
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (mode) {
            0 -> owner.c(s.b)
            else -> {
                // Other modes first store s.b through the updater, then call c
                d.h.set(owner, s.b)
                owner.c(s.b)
            }
        }
    }
}
