// Replacement written for this project for bannerviewpager's BaseBannerAdapter: one page per
// item, built and bound by the subclass; a tap on a page reports its position.
package com.zhpan.bannerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    private var data: List<T> = emptyList()
    internal var onPageClick: ((View, Int) -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T?, position: Int, pageSize: Int)

    abstract fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<T>

    @SuppressLint("NotifyDataSetChanged")
    internal fun setData(list: List<T>?) {
        data = list.orEmpty().toList()
        notifyDataSetChanged()
    }

    /**
     * Exactly the number of items, while bannerviewpager's adapter reports a much larger count
     * when looping over more than one page, repeating the pages.
     */
    final override fun getItemCount() = data.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return createViewHolder(parent, itemView, viewType)
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindData(holder, data[position], position, data.size)
        holder.itemView.setOnClickListener { onPageClick?.invoke(it, position) }
    }
}
