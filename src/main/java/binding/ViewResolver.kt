/*
 * Resolves autowired fields to views: when the item's id is nonzero, resolve looks that id up on a
 * View, an Activity or either Fragment kind. An id of 0 gives null, leaving the field to
 * IntentResolver, which reads extras by key.
 */
package binding

import android.app.Activity
import android.app.Fragment
import android.view.View
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

class ViewResolver : AutowiredParser {
    /**
     * The cast is unchecked, so a view of another class fails only where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> parse(type: String?, target: Any?, item: AutowiredItem?): T? =
        if (type == null || item == null) null else resolve(type, target, item) as T?

    fun resolve(type: String, target: Any?, info: AutowiredItem): Any? {

        if (info.id != 0) {
            // Either Fragment branch returns null before its view exists.
            return when (target) {
                is View -> target.findViewById(info.id)
                is Activity -> target.findViewById(info.id)
                is Fragment -> target.view?.findViewById(info.id)
                is androidx.fragment.app.Fragment -> target.view?.findViewById(info.id)
                else -> null
            }
        }
        return null
    }
}
