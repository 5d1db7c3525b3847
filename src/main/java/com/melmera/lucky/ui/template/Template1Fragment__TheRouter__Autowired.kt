/*
 * Fills the isTab, pageType and title properties of a Template1Fragment from router arguments. It
 * asks each registered value resolver for the keys is_tab, page_type and title. Every resolver in
 * TheRouter.parserList is consulted in order, and a non-null answer overwrites what an earlier
 * resolver set, so the last resolver that returns a value wins. Each key has its own try block, so
 * a failing resolver or a type mismatch skips only that one property.
 */
package com.melmera.lucky.ui.template

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
internal object Template1Fragment__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    val TAG = "Created by sample-dev, and KSP Version is 1.2.2."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object type is ignored, and none of its fields are touched.
        if (obj is Template1Fragment) {
            val realTarget = obj
            val mergedValueResolvers = TheRouter.parserList
            for (mergedValueResolver in mergedValueResolvers) {
                // This is reset to null for each resolver, and assignment happens only on a
                // non-null answer, so a resolver that returns null never clears a value set by an
                // earlier one.
                var value: Boolean? = null
                try {
                    // The as Boolean? cast throws ClassCastException when a resolver returns
                    // another type, and the catch below absorbs it.
                    value =
                        mergedValueResolver.parse(
                            "kotlin.Boolean",
                            realTarget,
                            AutowiredItem(
                                "kotlin.Boolean",
                                "is_tab",
                                0,
                                "",
                                "com.melmera.lucky.ui.template.Template1Fragment",
                                "isTab",
                                false,
                                "No desc."
                            )
                        ) as Boolean?
                    value?.let {
                        realTarget.isTab = value
                    }
                } catch (e: Exception) {
                    // Stack traces are printed only when TheRouter is in debug mode. Otherwise the
                    // error is dropped and the property keeps its prior value.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                var value1: Int? = null
                try {
                    // The key page_type maps to pageType and follows the same resolve, cast and
                    // keep-on-null rule as is_tab.
                    value1 =
                        mergedValueResolver.parse(
                            "kotlin.Int",
                            realTarget,
                            AutowiredItem(
                                "kotlin.Int",
                                "page_type",
                                0,
                                "",
                                "com.melmera.lucky.ui.template.Template1Fragment",
                                "pageType",
                                false,
                                "No desc."
                            )
                        ) as Int?
                    value1?.let {
                        realTarget.pageType = value1
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                var value2: String? = null
                try {
                    // The key title maps to the fragment's title, which initView passes to the
                    // toolbar.
                    value2 =
                        mergedValueResolver.parse(
                            "kotlin.String",
                            realTarget,
                            AutowiredItem(
                                "kotlin.String",
                                "title",
                                0,
                                "",
                                "com.melmera.lucky.ui.template.Template1Fragment",
                                "title",
                                false,
                                "No desc."
                            )
                        ) as String?
                    value2?.let {
                        realTarget.title = value2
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
