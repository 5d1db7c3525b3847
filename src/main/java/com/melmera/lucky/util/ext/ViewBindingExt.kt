@file:JvmName("ViewBindingExtKt")

package com.melmera.lucky.util.ext

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument of the receiver's nearest generic superclass.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateWithGeneric(inflater: LayoutInflater): VB {
    var type = javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val clazz = type.actualTypeArguments.first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
    return inflate(clazz as Class<VB>, inflater)
}

fun <VB : ViewBinding> inflate(clazz: Class<VB>, inflater: LayoutInflater): VB = inflateBinding(inflater, clazz)

/** Calls the binding class's static inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(inflater: LayoutInflater, clazz: Class<VB>): VB =
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
