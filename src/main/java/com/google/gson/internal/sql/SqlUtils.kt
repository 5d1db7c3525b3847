package com.google.gson.internal.sql

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import cache.TypeCache
import com.blankj.utilcode.util.c_2
import contract.Utility
import flow.Collector
import handlers.ExceptionHandler
import loader.ClassLoaderHolder
import pair.ValuePair
import tasks.BaseTask
import tasks.CompletionCallback
import tasks.ContextElement
import tasks.ContextFolds
import tasks.ContextKeys
import tasks.DispatchedTask
import tasks.Dispatching
import tasks.FailedState
import tasks.PendingStateBox
import tasks.Registration
import tasks.Scope
import tasks.StandaloneTask
import tasks.StartMode
import tasks.Task
import tasks.TaskSupport
import tasks.Undispatched
import tasks.UndispatchedTask
import threading.CancellableResume
import threading.ScopedTask
import threading.ThreadContext
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class d : Utility {

    companion object {
        @JvmField
        var a: ClassLoaderHolder? = null

        @JvmField
        var b: TypeCache? = null

        @JvmField
        var c: Boolean = false

        /** Runs [action] on [collector]; [cause] is attached as suppressed to anything it throws. */
        @JvmStatic
        suspend fun a(collector: Collector, action: suspend Collector.(Throwable?) -> Unit, cause: Throwable?) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // A throwable cannot suppress itself, so a rethrown cause is left as is.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /** Compares [length] elements of [array] starting at [offset] with the contents of [list]. */
        @JvmStatic
        fun b(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            // A size mismatch is unequal at once; elements are compared with equals.
            if (length == list.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != list[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** Formats [length] elements of [array] starting at [offset] like a list. */
        @JvmStatic
        fun c(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            // About three chars per element plus the brackets; length 4 starts at capacity 14.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // The identity check stops a collection that contains itself from recursing into
                // its own toString.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /** Parses [text] as the primitive named by [type]; null for other types. */
        @JvmStatic
        fun d(type: String, text: String): Any? {
            // Numeric parsing throws NumberFormatException on bad text. char gives null for an
            // empty string, and boolean is true only for "true", ignoring case.
            return when (type) {
                "byte", "java.lang.Byte", "kotlin.Byte" -> text.toByte()
                "short", "java.lang.Short", "kotlin.Short" -> text.toShort()
                "long", "java.lang.Long", "kotlin.Long" -> text.toLong()
                "float", "java.lang.Float", "kotlin.Float" -> text.toFloat()
                "double", "java.lang.Double", "kotlin.Double" -> text.toDouble()
                "char", "java.lang.Character", "kotlin.Char" -> text.firstOrNull()
                "int", "java.lang.Integer", "kotlin.Int" -> text.toInt()
                "boolean", "java.lang.Boolean", "kotlin.Boolean" -> text.toBoolean()
                else -> null
            }
        }

        @JvmStatic
        fun e(value: Int) {
            // Zero or negative values throw IllegalArgumentException.
            require(value >= 1) { "Expected positive parallelism level, but got $value" }
        }

        /** Finds the ZIP end-of-central-directory record at the end of [file], with its file offset. */
        @JvmStatic
        @Throws(IOException::class)
        fun f(file: RandomAccessFile, maxCommentSize: Int): ValuePair? {
            // The ZIP comment length is a 16-bit field, so larger limits are refused.
            if (maxCommentSize !in 0..65535) {
                throw IllegalArgumentException("maxCommentSize: $maxCommentSize")
            }
            val fileSize = file.length()
            // The file is too short to hold even one 22-byte record.
            if (fileSize < 22L) {
                return null
            }

            // The buffer holds the 22-byte record plus at most maxCommentSize bytes before it. A
            // 100-byte file with limit 65535 gives a 100-byte buffer read from offset 0.
            val allocate = ByteBuffer.allocate(minOf(maxCommentSize.toLong(), fileSize - 22L).toInt() + 22)
            allocate.order(ByteOrder.LITTLE_ENDIAN)

            // Capacity never exceeds the file size, so position is never negative.
            val position = fileSize - allocate.capacity()
            file.seek(position)
            file.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity())

            if (allocate.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            val endPos = allocate.capacity()
            var endRecordPos = -1

            if (endPos >= 22) {
                val minEndRecordPos = endPos - 22
                val maxEndRecordPos = minOf(minEndRecordPos, 65535)
                // Scans backwards. i2 is the comment length a record at i3 would need to end
                // exactly at the file end, and the first match wins.
                for (i2 in 0..maxEndRecordPos) {
                    val i3 = minEndRecordPos - i2
                    // end-of-central-directory signature whose comment length reaches the end of the file
                    if (allocate.getInt(i3) == 101010256 && (allocate.getShort(i3 + 20).toInt() and 0xFFFF) == i2) {
                        endRecordPos = i3
                        break
                    }
                }
            }
            if (endRecordPos == -1) {
                return null
            }
            // slice() shares the bytes but starts big-endian, so the order is set again.
            allocate.position(endRecordPos)
            val byteBuffer2 = allocate.slice()
            byteBuffer2.order(ByteOrder.LITTLE_ENDIAN)
            // The second value is the record's absolute offset in the file.
            return ValuePair(byteBuffer2, position + endRecordPos)
        }

        /** Loads the class named [type], retrying with '$' for nested classes. */
        @JvmStatic
        fun g(type: String): Class<*>? {
            // Null for a name without a dot; this also ends the recursion once every dot has
            // become '$'.
            return if (type.contains('.')) {
                try {
                    Class.forName(type)
                } catch (e: ClassNotFoundException) {
                    // The rightmost dot is replaced, e.g. pkg.Outer.Inner is retried as
                    // pkg.Outer$Inner.
                    val dot = type.lastIndexOf('.')
                    g(StringBuilder(type).replace(dot, dot + 1, "\$").toString())
                }
            } else null
        }

        /** Last element of the progression from [start] to [end] with [step]. */
        @JvmStatic
        fun h(start: Int, end: Int, step: Int): Int {
            // Stays end when the progression is empty or end is reachable; start 0, end 10, step 3
            // gives 9.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    // Remainders are made non-negative so negative bounds work: -7 % 3 is -1,
                    // adjusted to 2.
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // Only step <= 0 gets here, so this rejects exactly zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // start 10, end 0, step -3 gives 1 (10, 7, 4, 1).
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = end % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            return last
        }

        /** Real screen width in pixels, or -1 without a window manager. */
        @JvmStatic
        fun i(): Int {
            val wm = c_2.g().getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager? ?: return -1
            val point = Point()
            // The real size includes system decorations and follows the current rotation.
            wm.defaultDisplay.getRealSize(point)
            return point.x
        }

        @JvmStatic
        fun j(exception: Throwable, context: CoroutineContext) {
            var error = exception
            try {
                // Invoke an exception handler from the context if present
                val handler = context[ContextKeys.HANDLER] as ExceptionHandler?
                if (handler != null) {
                    handler.handle(error, context)
                    // A handler that returns normally consumes the exception, and c_2.p is not
                    // called.
                    return
                }
            } catch (t: Throwable) {
                // If the handler rethrows the same exception, it is reported unwrapped. Otherwise
                // the handler's failure wraps it, with the original attached as suppressed.
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(error)
                    error = wrapped
                }
                c_2.p(error, context)
                return
            }
            // If a handler is not present in the context, fall back to the global handler
            c_2.p(error, context)
        }

        /** Registers [handler] on [task]; bits of [mask] select the defaults. */
        @JvmStatic
        fun k(task: Task, onCancelling: Boolean, handler: CompletionCallback, mask: Int): Registration {
            // mask & 1 clears onCancelling and mask & 2 sets invokeImmediately. Mask 3 gives
            // (false, true); mask 0 keeps the arguments.
            var cancelling = onCancelling
            var invokeImmediately = false
            if ((mask and 1) != 0) {
                cancelling = false
            }
            if ((mask and 2) != 0) {
                invokeImmediately = true
            }
            // TaskSupport takes the handler directly; any other Task gets it through onCompletion.
            return if (task is TaskSupport) {
                task.addHandler(cancelling, invokeImmediately, handler)
            } else {
                task.onCompletion(cancelling, invokeImmediately, handler::invoke)
            }
        }

        /** Starts [block] as a new task in [scope]; bit 1 of [mask] drops [element]. */
        @JvmStatic
        fun l(scope: Scope, element: ContextElement, block: suspend Scope.() -> Unit, mask: Int): StandaloneTask {
            // With mask & 1 the element is ignored and only the scope's context is used.
            val context: CoroutineContext = if ((mask and 1) != 0) EmptyCoroutineContext else element
            val start = StartMode.DEFAULT
            val combined = com.bumptech.glide.d.k(scope.coroutineContext, context, true)
            val dispatcher = Dispatching.defaultDispatcher
            // The default dispatcher is added only when no interceptor is present, so one from the
            // scope or element wins.
            val newContext =
                if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
            val task = StandaloneTask(newContext, true)
            task.start(start, task, block)
            return task
        }

        /** Maps Java and primitive type names to their Kotlin names. */
        @JvmStatic
        fun m(type: String): String {
            return when (type) {
                "byte", "java.lang.Byte" -> "kotlin.Byte"
                "short", "java.lang.Short" -> "kotlin.Short"
                "long", "java.lang.Long" -> "kotlin.Long"
                "float", "java.lang.Float" -> "kotlin.Float"
                "double", "java.lang.Double" -> "kotlin.Double"
                "char", "java.lang.Character" -> "kotlin.Char"
                "int", "java.lang.Integer" -> "kotlin.Int"
                "boolean", "java.lang.Boolean" -> "kotlin.Boolean"
                "java.lang.String" -> "kotlin.String"
                else -> type
            }
        }

        /** Starts [block] with a cancellable resume; failures are also passed to [completion]. */
        @JvmStatic
        fun n(block: suspend BaseTask.() -> Any?, receiver: BaseTask, completion: BaseTask) {
            try {
                // intercepted() wraps the continuation with the context's interceptor before the
                // first resume.
                val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
                CancellableResume.resume(continuation, Result.success(Unit), null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /** Runs [block] with [context] added to the caller's context. */
        @JvmStatic
        suspend fun o(context: CoroutineContext, block: suspend Scope.() -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                // compute new context
                val oldContext = continuation.context
                val newContext = if (!context.fold(false, ContextFolds.copyableCheck)) {
                    oldContext + context
                } else {
                    com.bumptech.glide.d.k(oldContext, context, false)
                }
                // always check for cancellation of new context
                val task = newContext[ContextKeys.TASK] as Task?
                if (task != null && !task.isActive()) {
                    throw task.cancellationException()
                }
                // FAST PATH #1 -- new context is the same as the old one
                if (newContext === oldContext) {
                    // Same context: block starts in place, with no dispatch and no thread-context
                    // update.
                    val scoped = ScopedTask(newContext, continuation)
                    return@suspendCoroutineUninterceptedOrReturn Undispatched.startOrReturn(scoped, scoped, block)
                }
                // FAST PATH #2 -- the new dispatcher is the same as the old one (could have different job)
                if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                    val undispatched = UndispatchedTask(newContext, continuation)
                    // There are changes in the context, so this thread needs to be updated
                    val callerContext = undispatched.callerContext
                    // Restored in finally so the caller's thread state comes back even if block
                    // throws.
                    val previous = ThreadContext.update(callerContext, null)
                    try {
                        return@suspendCoroutineUninterceptedOrReturn Undispatched.startOrReturn(undispatched, undispatched, block)
                    } finally {
                        ThreadContext.restore(callerContext, previous)
                    }
                }
                // SLOW PATH -- use new dispatcher
                val dispatched = DispatchedTask(newContext, continuation)
                // block may finish on another thread while the loop below runs.
                n(block, dispatched, dispatched)
                // 0: undecided, 1: suspended, 2: already resumed
                while (true) {
                    val decision = DispatchedTask.DECISION
                    val state = decision.get(dispatched)
                    if (state != 0) {
                        // State 1 here would mean suspending twice, which is refused.
                        if (state != 2) {
                            throw IllegalStateException("Already suspended")
                        }
                        // State 2: block finished before this decided to suspend. Its result is
                        // returned directly, unwrapping a pending box and rethrowing a failure's
                        // cause.
                        var result = dispatched.state()
                        val inner = (result as? PendingStateBox)?.state
                        if (inner != null) {
                            result = inner
                        }
                        if (result is FailedState) {
                            throw result.cause
                        }
                        return@suspendCoroutineUninterceptedOrReturn result
                    }
                    // The CAS from 0 to 1 commits to suspending. If it fails, block resumed
                    // meanwhile and the next pass reads state 2.
                    if (decision.compareAndSet(dispatched, 0, 1)) {
                        break
                    }
                }
                // The caller is resumed later through dispatched once block completes.
                COROUTINE_SUSPENDED
            }
    }
}
