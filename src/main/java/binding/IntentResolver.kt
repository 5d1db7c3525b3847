package binding

import android.app.Activity
import android.app.Fragment
import android.os.Parcelable
import com.google.gson.internal.sql.InternalUtils
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser
import java.io.Serializable

/**
 * Acts only when info.id is 0, the case ViewResolver skips.
 */
class IntentResolver : AutowiredParser {

    companion object {
        /** Returns [value] if it fits the named [type], converting strings to primitives where possible. */
        @JvmStatic
        fun resolveValue(value: Any?, type: String): Any? {
            if (value == null) return null
            // Matching goes through primitive2Kotlin, so int, java.lang.Integer and kotlin.Int all match.
            if (InternalUtils.primitive2Kotlin(value.javaClass.name) == InternalUtils.primitive2Kotlin(type)) {
                return value
            }

            // Text extras are parsed into the requested primitive, e.g. "12" with type int gives
            // 12.
            if (value.javaClass.name == "java.lang.String" || value.javaClass.name == "kotlin.String") {
                try {
                    // For a non-primitive type parsePrimitive returns null, so a String not matched above ends
                    // here with null.
                    return InternalUtils.parsePrimitive(type, value.toString())
                } catch (e: NumberFormatException) {
                    // not a number of the requested type; try the other checks
                }
            }

            // Any Serializable or Parcelable value is returned without checking it against type.
            if (value is Serializable || value is Parcelable) return value
            // Only names containing '$' are checked against the class loaded from type.
            if (value.javaClass.name.contains('$')) {
                val klass = InternalUtils.findClass(type)
                if (klass?.name ==
                    value.javaClass.name || klass?.isAssignableFrom(value.javaClass) == true
                ) {
                    return value
                }
            }
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> parse(type: String?, target: Any?, item: AutowiredItem?): T? =
        if (type == null || item == null) null else resolve(type, target, item) as T?

    fun resolve(type: String, target: Any?, info: AutowiredItem): Any? {

        // type is the expected type name; info.key is the real key.
        return if (info.id == 0) {
            when (target) {
                is Activity -> {
                    val value = target.intent?.extras?.get(info.key)
                    resolveValue(value, type)
                }
                is Fragment -> {
                    val value = target.arguments?.get(
                        info.key
                    )
                    resolveValue(value, type)
                }
                is androidx.fragment.app.Fragment -> {
                    val value = target.arguments?.get(
                        info.key
                    )
                    resolveValue(value, type)
                }
                else -> null
            }
        } else null
    }
}
