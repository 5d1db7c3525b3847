package com.melmera.lucky.ui.template

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import androidx.annotation.Keep

/**
 * 这是TheRouter生成的路由自动注入类，请不要编辑
 * This is an TheRouter APT generated class, do not edit.
 * @see com.melmera.lucky.ui.template.Template2Fragment
 */
@Keep
object Template2Fragment__TheRouter__Autowired {
    /**
     * 自动依赖注入的入口
     * The entrance of AutoWired.
     * @see Template2Fragment
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is Template2Fragment) {
            val targetObject = obj
            for (resolver in TheRouter.parserList) {
                try {
                    val title = resolver.parse(
                        "kotlin.String", targetObject,
                        AutowiredItem(
                            "kotlin.String", "title", 0, "",
                            "com.melmera.lucky.ui.template.Template2Fragment", "title",
                            false, "No desc."
                        )
                    ) as String?
                    if (title != null) {
                        targetObject.title = title
                    }
                } catch (e: Exception){
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"
}
