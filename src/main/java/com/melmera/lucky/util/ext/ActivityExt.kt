/*
 * Helpers for closing a screen and for registering back-press handling, given twice with identical
 * bodies for ComponentActivity and AppCompatActivity receivers.
 */
package com.melmera.lucky.util.ext

import com.blankj.utilcode.util.ActivityUtils
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melmera.lucky.ui.main.MainActivity

/**
 * Finishes this activity, but first launches MainActivity when no instance of it is in the
 * activity stack, so closing the page still leaves the main screen to land on.
 */
fun ComponentActivity.finishPage() {
    if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
    finish()
}

fun ComponentActivity.onBackPressed(isEnabled: Boolean, callback: () -> Unit) {
    // The callback is tied to this activity as lifecycle owner, so the dispatcher drops it on
    // destroy; with isEnabled false it is registered disabled and never intercepts back presses.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(isEnabled) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                callback.invoke()
            }
        }
    })
}

fun AppCompatActivity.finishPage() {
    if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
    finish()
}

fun AppCompatActivity.onBackPressed(isEnabled: Boolean, callback: () -> Unit) {
    onBackPressedDispatcher.addCallback(
        this, object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    callback.invoke()
                }
            }
        }
    )
}
