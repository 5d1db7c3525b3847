/*
 * Fills a Template5Fragment's isTab from the "is_tab" argument and its title from the "title"
 * argument, using each parser registered in TheRouter.parserList. The two fields are parsed in
 * separate try blocks, so one failing doesn't stop the other. A null result leaves the field
 * unchanged. Because every parser runs, the last parser to return non-null wins.
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object Template5Fragment__TheRouter__Autowired {

    @JvmStatic
    val TAG = "Created by sampledev, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object type is ignored without error.
        if (obj is Template5Fragment) {
            for (parser in TheRouter.parserList) {
                try {
                    // The AutowiredItem arguments give the type name, the argument key, the target
                    // class and the field name.
                    val isTab = parser.parse("kotlin.Boolean", obj, AutowiredItem(
                        "kotlin.Boolean",
                        "is_tab",
                        0,
                        "",
                        "com.melmera.lucky.ui.template.Template5Fragment",
                        "isTab",
                        false,
                        "No desc."
                    )) as Boolean?
                    if (isTab != null) {
                        obj.isTab = isTab
                    }
                } catch (e: Exception) {
                    // Parse errors are dropped silently unless TheRouter is in debug mode, in
                    // which case the stack trace is printed.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val title = parser.parse("kotlin.String", obj, AutowiredItem(
                        "kotlin.String",
                        "title",
                        0,
                        "",
                        "com.melmera.lucky.ui.template.Template5Fragment",
                        "title",
                        false,
                        "No desc."
                    )) as String?
                    if (title != null) {
                        obj.title = title
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
