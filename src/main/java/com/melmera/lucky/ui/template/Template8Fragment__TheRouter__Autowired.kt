/*
 * Copies routing parameters into a Template8Fragment. autowiredInject ignores any other object,
 * then asks every parser in TheRouter.parserList for is_tab as a Boolean and for title as a
 * String.
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.interceptor.AutowiredParser
import com.therouter.router.AutowiredItem

@Keep
@Suppress("NOTHING_TO_INLINE", "CAST_NEVER_SUCCEEDS", "DEPRECATED_IDENTITY_EQUALS", "RedundantSuppression")
object Template8Fragment__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is com.melmera.lucky.ui.template.Template8Fragment) {
            // Parsers run in turn and a non-null result overwrites the field, so the last parser
            // that returns a value wins. Null results leave the earlier value in place.
            for (resolver: AutowiredParser in TheRouter.parserList) {
                try {
                    (resolver.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template8Fragment", "isTab", false, "No desc.")) as Boolean?)?.let { value ->
                        if (value !== null)
                            obj.isTab = value
                    }
                } catch (e: Exception) {
                    // Each field has its own try, so a failing is_tab parse still lets title be
                    // tried. The stack trace prints only in debug mode.
                    if (TheRouter.isDebug) e.printStackTrace()
                }

                try {
                    (resolver.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template8Fragment", "title", false, "No desc.")) as String?)?.let { value ->
                        if (value !== null)
                            obj.title = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }

            }
        }
    }
}
