package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import T0.g_2

@Keep
object Template4Fragment__TheRouter__Autowired {

    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Only a Template4Fragment is filled; for any other object this does nothing.
        if (obj is Template4Fragment) {
            (g_2.b).forEach { resolver ->
                try {
                    // The three fields are tried separately, so one failing does not block the
                    // others. A null result keeps the current value, and the last resolver
                    // returning non-null wins.
                    val data: kotlin.Boolean? = resolver.a("kotlin.Boolean", obj, X0.a_2("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "isTab", false, "No desc."))
                    if (data != null) {
                        obj.isTab = data
                    }
                } catch (t: Exception) {
                    if (g_2.a) {
                        t.printStackTrace()
                    }
                }
                try {
                    // page_type is read as Int, so it must stay in step with pageType's type and
                    // its @Autowired name.
                    val data: kotlin.Int? = resolver.a("kotlin.Int", obj, X0.a_2("kotlin.Int", "page_type", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "pageType", false, "No desc."))
                    if (data != null) {
                        obj.pageType = data
                    }
                } catch (t: Exception) {
                    if (g_2.a) {
                        t.printStackTrace()
                    }
                }
                try {
                    val data: kotlin.String? = resolver.a("kotlin.String", obj, X0.a_2("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template4Fragment", "title", false, "No desc."))
                    if (data != null) {
                        obj.title = data
                    }
                } catch (t: Exception) {
                    if (g_2.a) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

}
