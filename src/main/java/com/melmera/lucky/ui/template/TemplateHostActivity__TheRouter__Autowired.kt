/*
 * Fills the fragment field of a TemplateHostActivity from TheRouter's resolvers. autowiredInject
 * asks each resolver in TheRouter.parserList, in order, to parse one AutowiredItem describing a
 * Fragment named "fragment".
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import androidx.fragment.app.Fragment

@Keep
object TemplateHostActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // The safe cast returns early, so a call with any other object does nothing.
        val activity = obj as? TemplateHostActivity ?: return

        TheRouter.parserList.forEach { resolver ->
            try {
                // The cast to Fragment? is inside the try, so a resolver that returns a
                // non-Fragment value throws ClassCastException and is skipped like any other
                // failure.
                val resolvedValue = resolver.parse(
                    "androidx.fragment.app.Fragment", // kotlin.String
                    activity,
                    AutowiredItem(
                        "androidx.fragment.app.Fragment", // kotlin.String
                        "fragment", // kotlin.String
                        0, // Int
                        "", // kotlin.String
                        "com.melmera.lucky.ui.template.TemplateHostActivity", // kotlin.String
                        "fragment", // kotlin.String
                        false, // Boolean
                        "No desc." // kotlin.String
                    )
                ) as Fragment?
                if (resolvedValue != null) {
                    // Assigned for each non-null result, so the last resolver that returns a
                    // Fragment wins. A null result leaves the field unchanged.
                    activity.fragment = resolvedValue
                }
            } catch (e: Exception) {
                // A failing resolver is skipped so the rest still run. The stack trace is printed
                // only when TheRouter.isDebug is true.
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
