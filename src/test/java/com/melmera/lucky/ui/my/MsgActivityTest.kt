/*
 * Seeds notices by logging the same number in twelve times, then opens MsgActivity and checks its
 * paged list. The first page shows ten items, loading more makes twelve distinct ids, and a
 * refresh brings back the same first ten ids. Tapping the first row marks it read, which turns its
 * title to the black_40 color.
 */
package com.melmera.lucky.ui.my

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.bean.MsgList
import com.melmera.lucky.util.ext.colorConvert
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's notices by page (page 0, then the next pages, none twice), refresh, and read on tap. */
class MsgActivityTest : AppTestBase() {
    @Test
    fun pagesRefreshAndRead() {
        // Twelve notices against the ten the first wait expects give a full first page and a
        // second page of two.
        repeat(12) { loginAs("13700000007") } // each login adds a notice
        val msg = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val list = msg.findViewById<RecyclerView>(R.id.rvContent)!!
        val page = msg.findViewById<PageRefreshLayout>(R.id.pageLayout)!!
        val adapter = list.adapter as BindingAdapter
        fun ids() = adapter.models!!.map { (it as MsgList.MsgItem).id }
        waitUntil { adapter.itemCount == 10 }
        val first = ids()
        page.autoLoadMore()
        waitUntil { adapter.itemCount == 12 }
        assertEquals(12, ids().distinct().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.autoRefresh()
        waitUntil { adapter.itemCount == 10 }
        assertEquals(first, ids())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val title = list.getChildAt(0).findViewById<TextView>(R.id.tvTitle)!!
        assertNotEquals(R.color.black_40.colorConvert(msg), title.currentTextColor)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Looks the title up again by adapter position instead of reusing the title view, so the
        // check reads whichever view shows item 0 after the tap.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle)!!
        assertEquals(R.color.black_40.colorConvert(msg), row.currentTextColor)
    }
}
