package com.melmera.lucky.ui.template

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import androidx.annotation.Keep

@Keep
object Template7Fragment__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is Template7Fragment) {
            // Every parser in TheRouter.parserList is tried in order, and the last non-null result wins for each
            // field.
            for (parser in TheRouter.parserList) {
                // "com.melmera.lucky.ui.template.Template7Fragment", "isTab", "is_tab"
                try {
                    // The route key "is_tab" fills the isTab field as a kotlin.Boolean.
                    val result = parser.parse<Boolean?>("kotlin.Boolean", obj,
                        AutowiredItem("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template7Fragment", "isTab", false, "No desc."))
                    if (result != null) obj.isTab = result
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                // "com.melmera.lucky.ui.template.Template7Fragment", "pageType", "page_type"
                try {
                    // The route key "page_type" fills pageType as a kotlin.Int.
                    val result = parser.parse<Int?>("kotlin.Int", obj,
                        AutowiredItem("kotlin.Int", "page_type", 0, "", "com.melmera.lucky.ui.template.Template7Fragment", "pageType", false, "No desc."))
                    // A null result leaves the field's current value.
                    if (result != null) obj.pageType = result
                } catch (e: Exception) {
                    // Each field fails on its own, so one bad value does not stop the others, and
                    // the trace prints only when TheRouter.isDebug is true.
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                // "com.melmera.lucky.ui.template.Template7Fragment", "title", "title"
                try {
                    val result = parser.parse<String?>("kotlin.String", obj,
                        AutowiredItem("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template7Fragment", "title", false, "No desc."))
                    if (result != null) obj.title = result
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
            }
        }
    }
}
