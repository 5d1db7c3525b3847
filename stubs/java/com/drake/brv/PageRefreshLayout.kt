// Replacement written for this project for BRV's PageRefreshLayout (com.drake.brv, not served):
// the served SmartRefreshLayout with block-style listeners; a BindingAdapter inside it ends the
// refresh (models set) or the load-more (models added, none added = no more data).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    init {
        // Without a header and footer the refresh and load-more triggers are never reached.
        setRefreshHeader(RefreshHeaderWrapper(View(context)))
        setRefreshFooter(RefreshFooterWrapper(View(context)))
    }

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
