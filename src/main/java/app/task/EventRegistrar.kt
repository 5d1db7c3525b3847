package app.task

import com.therouter.TheRouter

/**
 * Fills a dialog page's @Autowired fields from its arguments (TheRouter).
 */
object EventRegistrar {
    fun register(page: Any) = TheRouter.inject(page)
}
