// Replacement written for this project for BRV's BindingAdapter (com.drake.brv, not served):
// a RecyclerView adapter with a layout per model class, bind/click/check callbacks and models.
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val layouts = LinkedHashMap<Class<*>, Int>()
    private var bind: (BindingViewHolder.() -> Unit)? = null
    private val clicks = LinkedHashMap<Int, Pair<Boolean, BindingViewHolder.(Int) -> Unit>>()
    private var checkedListener: (BindingAdapter.(Int, Boolean, Boolean) -> Unit)? = null
    private val checkedPositions = LinkedHashSet<Int>()
    private var items = ArrayList<Any?>()
    private var lastFastClick = -FAST_CLICK_INTERVAL
    private var recyclerView: RecyclerView? = null

    /** No headers are supported, so models start at position 0. */
    val headerCount: Int get() = 0

    /** Checking one position unchecks the others. */
    var singleMode = false

    /** Setting replaces the list (a copy) and clears the checked positions. */
    var models: List<Any?>?
        get() = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            items = ArrayList(value.orEmpty())
            checkedPositions.clear()
            notifyDataSetChanged()
            pageLayout()?.finishPage(true, items.isEmpty())
        }

    fun addModels(list: List<Any?>?) {
        val start = items.size
        items.addAll(list.orEmpty())
        notifyItemRangeInserted(start, items.size - start)
        pageLayout()?.finishPage(false, list.isNullOrEmpty())
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        layouts[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bind = block
    }

    /** [block] gets the id of the tapped view. */
    fun onClick(vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        ids.forEach { clicks[it] = false to block }
    }

    /** Like [onClick], but taps within 500 ms of the last handled one are ignored. */
    fun onFastClick(vararg ids: Int, block: BindingViewHolder.(Int) -> Unit) {
        ids.forEach { clicks[it] = true to block }
    }

    fun onChecked(block: BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        checkedListener = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked && singleMode) checkedPositions.toList().forEach { setChecked(it, false) }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        checkedListener?.invoke(this, position, checked, checkedPositions.size == items.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = items[position] as M

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val model = items[position]
        return model?.let { layouts[it.javaClass] }
            ?: layouts.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout added for ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = items[position]
        // Listeners are set on each bind, so ids added after the holder was made still work.
        for ((id, click) in clicks) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (click.first) {
                    if (now - lastFastClick < FAST_CLICK_INTERVAL) return@setOnClickListener
                    lastFastClick = now
                }
                click.second(holder, id)
            }
        }
        bind?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /** The PageRefreshLayout around the list, whose refresh or load-more ends when models arrive. */
    private fun pageLayout(): PageRefreshLayout? =
        generateSequence(recyclerView?.parent) { it.parent }.firstOrNull { it is PageRefreshLayout } as? PageRefreshLayout

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The binding found by [getBindingOrNull], kept for the next bind. */
        var viewBinding: ViewBinding? = null

        @PublishedApi
        internal var boundModel: Any? = null

        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        inline fun <reified M> getModelOrNull(): M? = boundModel as? M

        /** Binds the item view with the binding class's static bind(View); null if that fails. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = findBinding(B::class.java)

        @PublishedApi
        internal fun <B : ViewBinding> findBinding(type: Class<B>): B? {
            viewBinding?.let { if (type.isInstance(it)) return type.cast(it) }
            return runCatching { type.cast(type.getMethod("bind", View::class.java).invoke(null, itemView)) }
                .getOrNull()?.also { viewBinding = it }
        }
    }

    private companion object {
        const val FAST_CLICK_INTERVAL = 500L
    }
}
