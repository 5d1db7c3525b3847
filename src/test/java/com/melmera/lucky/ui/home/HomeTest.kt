/*
 * Builds MainActivity against the stub server's home config and reaches the home fragment through
 * the MainViewModel singleton. Each kind of entry is clicked in turn: top button, a middle button,
 * the first bottom item, the first banner page and the dialog's image. After each click the next
 * Intent the application started is taken. Where the target is a template page,
 * TemplateHostActivity is built from that Intent to see which fragment it hosts. A web target is
 * checked through the Intent's extras instead.
 */
package com.melmera.lucky.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.RuntimeEnvironment
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.ui.main.LaunchDialog
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.ui.template.Template1Fragment
import com.melmera.lucky.ui.template.Template3Fragment
import com.melmera.lucky.ui.template.Template5Fragment
import com.melmera.lucky.ui.template.Template6Fragment
import com.melmera.lucky.ui.template.TemplateHostActivity
import com.umeng.analytics.MobclickAgent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home page shows the config's buttons, each opens its target; the alter_button dialog opens its target and closes. */
class HomeTest : AppTestBase() {
    /**
     * MainViewModel is kept as a singleton. Dropping it before each test lets the new MainActivity
     * start with its own view model and fragments.
     */
    @Before
    fun freshViewModel() = MainViewModel.destroyInstance()

    /**
     * Advances the main looper's clock by one second, so work the click posted with a delay runs
     * first. Then it takes the Intent started next. Taking it removes it, so each check sees only
     * its own click's Intent.
     */
    private fun started(): Intent {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * The !! fails the test when the hosted activity put no fragment into fragmentContainer.
     */
    private fun hosted(intent: Intent) = Robolectric.buildActivity(TemplateHostActivity::class.java, intent).setup().get()
        .supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    @Test
    fun homeShowsConfigAndOpensTargets() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = MainViewModel.instance.homeFragment
        val root = home.requireView()
        fun text(id: Int) = root.requireViewById<TextView>(id).text.toString()
        val bottom = root.requireViewById<RecyclerView>(R.id.rvBottom)
        // The config arrives on background threads. Five bottom items show that it has been bound
        // to the page.
        waitUntil { bottom.adapter!!.itemCount == 5 }
        assertEquals(listOf("上门保洁预约", "家政服务", "陪诊服务", "服务说明", "热门"),
            listOf(text(R.id.tvTopBTN), text(R.id.tvMid1Title), text(R.id.tvMid2Title), text(R.id.tvMid3Title), text(R.id.tvMid3Label)))
        // Top button: template page 1 in TemplateHostActivity.
        root.requireViewById<View>(R.id.llTopBTN).performClick()
        var next = started()
        assertEquals(TemplateHostActivity::class.java.name, next.component!!.className)
        assertTrue(hosted(next) is Template1Fragment)
        // Third middle button: a web page (type 2).
        root.requireViewById<View>(R.id.clMid3).performClick()
        next = started()
        assertEquals(SystemWebActivity::class.java.name, next.component!!.className)
        // Only the path is checked, because the URL's host part includes the stub server's port,
        // which changes from run to run.
        assertTrue(next.getStringExtra(SystemWebActivity.WEB_URL)!!.endsWith("/web/service.html"))
        assertEquals("服务说明", next.getStringExtra(SystemWebActivity.TITLE))
        // The first bottom button: template page 3.
        val first = bottom.layoutManager!!.findViewByPosition(0)!!
        assertEquals("家电维修", first.requireViewById<TextView>(R.id.tvName).text.toString())
        first.performClick()
        assertTrue(hosted(started()) is Template3Fragment)
        // Banner (its pages turn by themselves): the first page opens template page 5.
        val pager = root.requireViewById<ViewGroup>(R.id.adBanner).getChildAt(0) as ViewPager2
        // Jumps back to page 0 without animation, because the banner may have turned by itself
        // since it was bound.
        pager.setCurrentItem(0, false)
        val pages = (pager.getChildAt(0) as RecyclerView).layoutManager!!
        waitUntil { pages.findViewByPosition(0) != null }
        // The event list is cleared, so the first event recorded afterwards comes from the banner
        // click.
        MobclickAgent.events.clear()
        pages.findViewByPosition(0)!!.performClick()
        assertTrue(hosted(started()) is Template5Fragment)
        assertEquals("banner_button_1", MobclickAgent.events.first().first)
        // alter_button: LaunchDialog; its image opens template page 6, its close button dismisses it.
        val dialog = home.childFragmentManager.fragments.filterIsInstance<LaunchDialog>().single()
        val dialogRoot = dialog.dialog!!.window!!.decorView
        dialogRoot.requireViewById<View>(R.id.ivIMG).performClick()
        assertTrue(hosted(started()) is Template6Fragment)
        dialogRoot.requireViewById<View>(R.id.ivClose).performClick()
        // Idling runs the dismissal, which removes the dialog from the child fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.fragments.none { it is LaunchDialog })
    }
}
