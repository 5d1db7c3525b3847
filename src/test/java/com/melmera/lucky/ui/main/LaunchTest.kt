/*
 * Builds LaunchActivity and checks its choice between the privacy dialog and going straight to
 * MainActivity. The choice depends on the privacy_code flag in MMKV. The dialog's agree button
 * sets that flag, and the second test writes it directly. The last case marks the activity as not
 * the task root before setup, so its creation sees a relaunch.
 */
package com.melmera.lucky.ui.main

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.ui.main.launch.LaunchActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** First start shows the privacy dialog; "agree" stores consent and opens MainActivity. */
class LaunchTest : AppTestBase() {
    @Test
    fun firstStartAgreeOpensMain() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // single() also checks that exactly one dialog was shown.
        val dialog = launch.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val root = dialog.dialog!!.window!!.decorView
        assertTrue(root.findViewById<TextView>(R.id.tvServiceContent)!!.text.contains("《隐私政策》"))
        root.findViewById<TextView>(R.id.tvSure)!!.performClick()
        // The default false means this passes only if the agree click stored the flag.
        assertTrue(MMKV.defaultMMKV().decodeBool("privacy_code", false))
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    /** Disagree closes every activity; with consent a start goes straight on; a relaunch only closes itself. */
    @Test
    fun disagreeLaterStartAndRelaunch() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = launch.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tvClose)!!.performClick()
        assertTrue(launch.isFinishing)
        assertNull(shadowOf(launch).nextStartedActivity)

        MMKV.defaultMMKV().encode("privacy_code", true)
        val later = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // With consent stored, setup alone starts MainActivity without showing the dialog.
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)

        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val again = Robolectric.buildActivity(LaunchActivity::class.java, main)
        // The task-root flag is set before setup so that creation already sees it. The activity
        // then finishes without starting anything.
        shadowOf(again.get()).setIsTaskRoot(false)
        again.setup()
        assertTrue(again.get().isFinishing)
        assertNull(shadowOf(again.get()).nextStartedActivity)
    }
}
