/*
 * Copies route arguments into a Template4Fragment's isTab, pageType and title fields. It tries
 * each parser in TheRouter.parserList in turn for "is_tab" as a Boolean, "page_type" as an Int and
 * "title" as a String. Only non-null results are assigned, so a later parser that returns a value
 * replaces an earlier one. Each field has its own try, so one failed parse leaves the other fields
 * to be tried. Objects that are not a Template4Fragment are ignored.
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object Template4Fragment__TheRouter__Autowired {

    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is Template4Fragment) {
            (TheRouter.parserList).forEach { resolver ->
                try {
                    // Reads route key "is_tab" into the field "isTab".
                    val data: kotlin.Boolean? = resolver.parse("kotlin.Boolean", obj, AutowiredItem("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "isTab", false, "No desc."))
                    if (data != null) {
                        obj.isTab = data
                    }
                } catch (t: Exception) {
                    // As with the other fields, the exception is printed only in debug mode and is
                    // otherwise dropped.
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
                try {
                    // Reads route key "page_type" as an Int into the field "pageType", which stays
                    // unchanged if no parser yields a value.
                    val data: kotlin.Int? = resolver.parse("kotlin.Int", obj, AutowiredItem("kotlin.Int", "page_type", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "pageType", false, "No desc."))
                    if (data != null) {
                        obj.pageType = data
                    }
                } catch (t: Exception) {
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
                try {
                    // Reads the "title" key, the same value as the TITLE constant, into the field
                    // "title".
                    val data: kotlin.String? = resolver.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "title", false, "No desc."))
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
