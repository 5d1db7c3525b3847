package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import routing.RouterRuntime
import resolving.ValueResolver
import injection.ResolveInfo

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
            // Each resolver is tried in turn, so a later resolver that yields a value overwrites
            // an earlier one.
            for (resolver: ValueResolver in RouterRuntime.resolvers) {
                // A null result leaves the field unchanged. A failed resolve or cast is swallowed
                // and printed only in debug mode.
                try {
                    (resolver.resolve("kotlin.Boolean", obj, ResolveInfo("kotlin.Boolean", "is_tab", 0, "", "com.melmera.lucky.ui.template.Template8Fragment", "isTab", false, "No desc.")) as Boolean?)?.let { value ->
                        if (value !== null)
                            obj.isTab = value
                    }
                } catch (e: Exception) {
                    if (RouterRuntime.debug) e.printStackTrace()
                }

                try {
                    (resolver.resolve("kotlin.String", obj, ResolveInfo("kotlin.String", "title", 0, "", "com.melmera.lucky.ui.template.Template8Fragment", "title", false, "No desc.")) as String?)?.let { value ->
                        if (value !== null)
                            obj.title = value
                    }
                } catch (e: Exception) {
                    if (RouterRuntime.debug) e.printStackTrace()
                }

            }
        }
    }
}
