/*
 * Calls jump2Page directly with a button whose last field is template_page_1 through
 * template_page_9. For each of pages 1 to 8, TemplateHostActivity is built from the Intent the
 * application started. The test then checks the hosted fragment's class name and its page_type
 * argument.
 */
package com.melmera.lucky.ui.main

import org.robolectric.RuntimeEnvironment
import com.melmera.lucky.AppTestBase
import com.melmera.lucky.R
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.ui.template.TemplateHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** jump2Page: each template_page_N opens page N (with its page_type) in TemplateHostActivity; other values open nothing. */
class JumpRulesTest : AppTestBase() {
    @Test
    fun templateValuesOpenTheirPage() {
        val app = RuntimeEnvironment.getApplication()
        // Only the button's last field changes; all its other fields stay fixed.
        fun jump(value: String) = MainViewModel.instance.jump2Page(app, HomeConfig.ItemButton(1, "", "", "", "", "T", 1, value))
        for (n in 1..8) {
            jump("template_page_$n")
            // Taking the started Intent removes it, so each loop round sees only its own jump.
            val intent = shadowOf(app).nextStartedActivity
            val page = Robolectric.buildActivity(TemplateHostActivity::class.java, intent).setup().get()
                .supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            assertEquals("Template${n}Fragment", page.javaClass.simpleName)
            assertEquals(n, page.requireArguments().getInt("page_type"))
        }
        jump("template_page_9")
        // Page 9 is one past the last template, and null shows that no activity was started for
        // it.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
