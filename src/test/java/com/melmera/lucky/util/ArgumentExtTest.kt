/*
 * Checks that the Bundle set extension stores each supported type so its typed getter reads it
 * back, and that it throws IllegalStateException for an unsupported type. ArgFragment exercises
 * the argument delegates: the default before any write, null for the nullable one, an
 * IllegalStateException when reading an unset value that has no default, and only the first write
 * kept in the fragment's arguments. WebFragment.get stores webUrl and a webTitle key even when the
 * title is null.
 */
package com.melmera.lucky.util

import android.os.Bundle
import android.text.SpannableString
import androidx.fragment.app.Fragment
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.ui.template.WebFragment
import com.melmera.lucky.util.ext.argument
import com.melmera.lucky.util.ext.argumentNullable
import com.melmera.lucky.util.ext.set
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bundle.set picks the put call by type; fragment argument delegates store the first write in the arguments. */
class ArgumentExtTest : AppTestBase() {
    class ArgFragment : Fragment() {
        var count: Int by argument(7)
        var name: String by argument()
        var note: String? by argumentNullable()
    }

    @Test
    fun bundleSetStoresEachType() {
        val b = Bundle()
        val date = Date(5)
        // A null value still creates its key, so containsKey is true while getString returns null.
        b.set("i", 1); b.set("l", 2L); b.set("z", true); b.set("s", "x"); b.set("n", null)
        b.set("c", SpannableString("sp")); b.set("d", date); b.set("a", intArrayOf(4))
        assertEquals(1, b.getInt("i")); assertEquals(2L, b.getLong("l")); assertTrue(b.getBoolean("z"))
        assertEquals("x", b.getString("s")); assertTrue(b.containsKey("n")); assertNull(b.getString("n"))
        assertEquals("sp", b.getCharSequence("c").toString()); assertEquals(date, b.getSerializable("d"))
        assertEquals(4, b.getIntArray("a")!![0])
        assertThrows(IllegalStateException::class.java) { b.set("o", Any()) }
    }

    @Test
    fun fragmentArgumentsKeepFirstWrite() {
        val f = ArgFragment()
        assertEquals(7, f.count)
        assertNull(f.note)
        assertThrows(IllegalStateException::class.java) { f.name }
        f.count = 3; f.name = "a"; f.note = "b"
        // These second writes are ignored, so count stays 3 and note stays b.
        f.count = 4; f.note = "c"
        assertEquals(3, f.count); assertEquals("a", f.name); assertEquals("b", f.note)
        assertEquals(3, f.arguments!!.getInt("count"))

        val web = WebFragment.get("https://x/", null).arguments!!
        assertEquals("https://x/", web.getString("webUrl"))
        assertTrue(web.containsKey("webTitle"))
    }
}
