/*
 * Nullable counterpart of FragmentArgumentProperty: reads give null when the arguments or the key
 * are missing, with no default.
 */
package com.melmera.lucky.util.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 扩展属性for可空属性
 */
class FragmentArgumentPropertyNullable<T> :
    ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        return thisRef.arguments?.getValue(property.name)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // A key already present blocks later writes, so a property first set to null, which stores
        // a null String, cannot be replaced.
        if (arguments.containsKey(property.name))
            return
        arguments.set(property.name, value)
    }
}
