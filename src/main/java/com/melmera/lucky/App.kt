/*
 * Initialises the app's libraries once, when the process creates its Application. onCreate stores
 * the instance in context before createApplication, which casts it back to App for Koin's
 * androidContext, so moving that assignment later would throw. initRouter runs last. It registers
 * each page's route and, where the class exists, the page's generated injector, which
 * TheRouter.inject in the base screens then uses to fill page fields.
 */
package com.melmera.lucky

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.melmera.lucky.config.appModule
import com.melmera.lucky.util.ext.getXLogConfig
import com.melmera.lucky.util.ext.getXLogFilePrinter
import com.tencent.mmkv.MMKV
import java.lang.reflect.Method
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.setContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(this)
        initToaster(this)
        Utils.init(this)
        XLog.init(getXLogConfig(), getXLogFilePrinter())
        createApplication()
        initRouter(this)
    }

    companion object {
        /**
         * Set first in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /** Starts Koin with the app's modules. */
        @JvmStatic
        fun createApplication(): KoinApplication = startKoin { configureKoin(context as App, this) }

        @JvmStatic
        fun configureKoin(app: App, koin: KoinApplication): KoinApplication = koin.apply {
            androidContext(app)
            modules(appModule)
        }

        /**
         * A null app skips Toaster.init and yields null.
         */
        @JvmStatic
        fun initToaster(app: App?) = app?.let { Toaster.init(it) }

        /**
         * What TheRouter's own content provider does at start (its manifest is not merged here), then
         * the routes the pages open, and each page's __TheRouter__Autowired class for TheRouter.inject.
         */
        private fun initRouter(app: App) {
            setContext(app)
            TheRouter.init(app)
            // Twelve pages: four fixed ones plus template/1 through template/8, so template/3 maps
            // to ui.template.Template3Fragment.
            val pages = mapOf("template/host" to "ui.template.TemplateHostActivity", "my/msg" to "ui.my.MsgActivity",
                "my/feedback" to "ui.my.FeedbackActivity", "my/about" to "ui.my.AboutActivity") +
                (1..8).associate { "template/$it" to "ui.template.Template${it}Fragment" }
            // TheRouter.inject looks pages up in this index, which TheRouter fills only from an APK's dex.
            @Suppress("UNCHECKED_CAST")
            val index = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
                .invoke(null) as MutableMap<Class<*>, Method>
            pages.forEach { (path, name) ->
                val className = "com.melmera.lucky.$name"
                // The route is registered even when the page class cannot be loaded; only the
                // index entry below is guarded.
                addRouteItem(RouteItem("https://vgjump/$path", className, "", ""))
                runCatching {
                    // Any failure to load the page or its __TheRouter__Autowired class is
                    // swallowed, and that page simply gets no injector.
                    index[Class.forName(className)] = Class.forName(className + "__TheRouter__Autowired")
                        .getDeclaredMethod("autowiredInject", Any::class.java)
                }
            }
        }
    }
}
