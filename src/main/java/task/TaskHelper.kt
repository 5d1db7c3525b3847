package task

import com.therouter.TheRouter

/**
 * Fills a page's @Autowired fields from its intent or arguments (TheRouter).
 */
object TaskHelper {
    fun register(page: Any) = TheRouter.inject(page)
}
