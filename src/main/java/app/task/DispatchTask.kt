/*
 * Runs one startup action chosen by an integer code and casts the stored parameter to the type
 * that action needs. Codes 1 and 10 through 13 each forward to a single call, and code 0 registers
 * four parsers with the router.
 */
package app.task

import binding.IntentResolver
import binding.ViewResolver
import com.google.android.material.motion.MaterialBackOrchestrator
import com.melmera.lucky.App
import com.melmera.lucky.base.BaseBottomSheetDialogFragment
import com.melmera.lucky.base.BaseVMBottomSheetDialogFragment
import com.therouter.TheRouter
import com.therouter.router.autowired.DefaultObjectParser
import com.therouter.router.autowired.DefaultServiceParser

/**
 * Each type must come with a param of the matching class, or the cast throws ClassCastException at
 * run time. A type with no branch does nothing.
 */
class DispatchTask(private val type: Int, private val param: Any?): Runnable {
    override fun run() {
        when (type) {
            1 -> TheRouter.runTask(param as String)
            10 -> (param as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            11 -> App.initToaster(param as App?)
            12 -> BaseBottomSheetDialogFragment.setupBottomSheetBehavior(param as BaseBottomSheetDialogFragment<*>?)
            13 -> BaseVMBottomSheetDialogFragment.attachBottomSheetBehavior(param as BaseVMBottomSheetDialogFragment<*, *>?)
            0 -> {
                // Each addFirst goes to the head, leaving ViewResolver, IntentResolver,
                // DefaultServiceParser, DefaultObjectParser in that order.
                TheRouter.parserList.addFirst(DefaultObjectParser())
                TheRouter.parserList.addFirst(DefaultServiceParser())
                TheRouter.parserList.addFirst(IntentResolver())
                TheRouter.parserList.addFirst(ViewResolver())
            }
        }
    }
}
