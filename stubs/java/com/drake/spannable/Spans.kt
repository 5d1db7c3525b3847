// Replacement written for this project for Drake's spannable helpers (com.drake.spannable).
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] with [what] (a span, a list of spans or null) set over it. */
fun CharSequence.addSpan(text: CharSequence, what: Any? = null): CharSequence {
    val builder = SpannableStringBuilder(this).append(text)
    builder.putSpans(what, length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/** A copy of this text with [what] (a span, a list of spans or null) set from [start] to [end]. */
fun CharSequence.setSpan(what: Any?, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.putSpans(what, start, end, flags)
    return builder
}

private fun SpannableStringBuilder.putSpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is List<*> -> what.forEach { putSpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
