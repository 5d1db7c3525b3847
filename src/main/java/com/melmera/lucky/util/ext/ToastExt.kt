/*
 * Shows a centred Toaster toast unless the text is null, blank or the literal "null", or isForbid
 * is true.
 */
package com.melmera.lucky.util.ext

import android.view.Gravity
import com.hjq.toast.Toaster

fun toast(text: CharSequence?, isForbid: Boolean? = false) {
    if (text.isNullOrBlank() || text?.isEmpty() == true || "null" == text) return
    if (isForbid == true) return
    Toaster.setGravity(Gravity.CENTER, 0, 40)
    Toaster.show(text)
}

fun String?.toast(isForbid: Boolean? = false) {
    toast(this, isForbid)
}
