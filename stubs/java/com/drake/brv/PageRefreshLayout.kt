// Replacement written for this project for BRV's PageRefreshLayout (com.drake.brv, not served):
// the served SmartRefreshLayout with block-style listeners; a BindingAdapter inside it ends the
// refresh (models set) or the load-more (models added, none added = no more data).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnRefreshListener { block() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    internal fun finishPage(refreshed: Boolean, empty: Boolean) {
        if (refreshed) finishRefresh(0, true, empty) else finishLoadMore(0, true, empty)
    }
}
