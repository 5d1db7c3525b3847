/*
 * Counts down once per second inside a coroutine launched in the given scope. It returns that Job
 * so the caller can cancel it. For total 3, onStart runs, then onTick gets 2, 1 and 0, then
 * onFinish runs. onFinish also runs when the Job is cancelled.
 */
package com.melmera.lucky.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job = scope.launch {
    flow {
        // If total is 0 or negative the range is empty, so onStart and onFinish run with no ticks.
        for (i in total - 1 downTo 0) {
            emit(i)
            // The delay also follows the last emit, so onFinish fires one second after onTick(0).
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() } // 在开始之前执行
        .onCompletion { onFinish?.invoke() } // 在完成后执行
        .onEach { onTick.invoke(it) }
        .collect()
}
