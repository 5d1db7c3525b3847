/*
 * An ArrayList of Any that also carries a reflective Type; the second constructor copies an
 * existing collection.
 */
package types

import java.lang.reflect.Type

class TypedList : ArrayList<Any> {
    val type: Type

    constructor(type: Type) : super() {
        this.type = type
    }

    constructor(
        type: Type,
        c: kotlin.collections.Collection<Any>
    ) : super(c) {
        this.type = type
    }
}
