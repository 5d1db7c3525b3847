// Replacement written for this project for Toaster (com.hjq.toast): short toasts through
// android.widget.Toast, shown on the main thread from any thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private var application: Application? = null
    private var gravity: Triple<Int, Int, Int>? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = Triple(gravity, xOffset, yOffset)
    }

    /** Empty text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        val context = checkNotNull(application) { "Toaster.init was not called" }
        if (text.isNullOrEmpty()) return
        val show = Runnable {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            gravity?.let { toast.setGravity(it.first, it.second, it.third) }
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
