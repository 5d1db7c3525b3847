// Replacement written for this project for BRV's RecyclerView helpers (com.drake.brv.utils).
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(spanCount: Int, orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, false)
    return this
}

/** Makes a BindingAdapter, lets [block] set it up and sets it on this list. */
fun RecyclerView.setup(block: BindingAdapter.() -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block()
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/**
 * Takes only the list, while BRV's addModels also takes animation and index arguments.
 */
fun RecyclerView.addModels(models: List<Any?>?) = bindingAdapter.addModels(models)
