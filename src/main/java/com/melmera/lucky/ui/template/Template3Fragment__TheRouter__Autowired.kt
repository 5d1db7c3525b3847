/*
 * Copies route arguments into a Template3Fragment's isTab and title fields. For each parser in
 * TheRouter.parserList it asks for "is_tab" as a Boolean and "title" as a String. It assigns only
 * non-null results, so a later parser with a value replaces an earlier one. Each field has its own
 * try, so a failed parse of one field does not stop the other. Objects of any other type are
 * ignored.
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object Template3Fragment__TheRouter__Autowired {

    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is Template3Fragment) {
            (TheRouter.parserList).forEach { resolver ->
                try {
                    // The AutowiredItem names the type, the route key "is_tab" and the target
                    // field "isTab" that the parser resolves.
                    val data: kotlin.Boolean? = resolver.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template3Fragment", "isTab", false, "No desc."))
                    if (data != null) {
                        obj.isTab = data
                    }
                } catch (t: Exception) {
                    // Stack traces are printed only when TheRouter.isDebug is true; otherwise the error is
                    // dropped.
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
                try {
                    // This parse still runs if the "is_tab" parse above threw.
                    val data: kotlin.String? = resolver.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template3Fragment", "title", false, "No desc."))
                    if (data != null) {
                        obj.title = data
                    }
                } catch (t: Exception) {
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

}
