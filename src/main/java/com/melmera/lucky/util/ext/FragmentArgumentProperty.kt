/*
 * Delegate for a non-null fragment property kept in the arguments Bundle under the property name.
 */
package com.melmera.lucky.util.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 扩展属性for非空属性
 */
class FragmentArgumentProperty<T>(private val defaultValue: T? = null) :
    ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Falls back to defaultValue when the key is absent or null, and throws when there is no
        // default either.
        return (thisRef.arguments?.get(property.name) as T?)
            ?: defaultValue
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Only the first write sticks: once the key exists later assignments are ignored, and a
        // missing arguments Bundle is created on demand.
        if (arguments.containsKey(property.name))
            return
        arguments.set(property.name, value)
    }
}
