package types

import java.lang.reflect.Type as ReflectType

/**
 * Elements are stored as Any; this class never checks them against type.
 */
class TypedList : ArrayList<Any> {
    val type: ReflectType

    constructor(type: ReflectType) : super() {
        this.type = type
    }

    constructor(
        type: ReflectType,
        c: kotlin.collections.Collection<Any>
    ) : super(c) {
        this.type = type
    }
}
