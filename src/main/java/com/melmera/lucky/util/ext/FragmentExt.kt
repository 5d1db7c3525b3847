/*
 * Transaction helpers that switch which fragment is visible in a FragmentManager or attach a
 * fragment without a container, committing synchronously with commitNowAllowingStateLoss. Each
 * returns silently on null inputs or a destroyed manager and logs, rather than throws, any failure
 * caught by runCatching.
 */
package com.melmera.lucky.util.ext

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun FragmentManager?.changeShowFragment(
    targetFragment: Fragment?,
    @IdRes containerId: Int,
    @AnimRes enterAnimList: Int? = null,
    @AnimRes exitAnimList: Int? = null
) {
    // runCatching is inline, so this return leaves the whole function without logging.
    runCatching {
        if (this == null || targetFragment == null || this.isDestroyed) {
            return
        }
        val beginTransaction = this.beginTransaction()
        // Custom animations are applied only when both the enter and exit resources are given.
        if (enterAnimList != null && exitAnimList != null) {
            beginTransaction.setCustomAnimations(
                enterAnimList, exitAnimList
            )
        }
        if (targetFragment.isAdded ||
            findFragmentByTag(this.javaClass.canonicalName) != null
        ) {

        } else {
            beginTransaction.add(containerId, targetFragment)
        }
        // Every currently visible fragment is hidden, the target included if it was showing, and
        // the show call after the loop makes the target the only fragment left visible when the
        // transaction commits.
        for (fragment in this.fragments) {
            if (!fragment.isHidden) {
                beginTransaction.hide(fragment)
            }
        }
        beginTransaction.show(targetFragment)
        beginTransaction.commitNowAllowingStateLoss()
    }.onFailure {
        "⚠️⚠️⚠️changeShowFragment:$it".loge()
    }
}

/**
 * Same hide-all-then-show flow for a bottom sheet, which is added into containerId when given and
 * otherwise without a view.
 */
fun FragmentManager?.changeShowFragment(
    targetFragment: BottomSheetDialogFragment?,
    @IdRes containerId: Int? = null,
    @AnimRes enterAnimList: Int? = null,
    @AnimRes exitAnimList: Int? = null
) {
    runCatching {
        if (this == null || targetFragment == null || this.isDestroyed) {
            return
        }
        val beginTransaction = this.beginTransaction()
        if (enterAnimList != null&&exitAnimList != null) {
            beginTransaction.setCustomAnimations(enterAnimList, exitAnimList)
        }
        if (targetFragment.isAdded ||
            findFragmentByTag(targetFragment.javaClass.canonicalName) != null
        ) {

        } else {
            if (containerId!=null){
                beginTransaction.add(containerId,targetFragment)
            }else{
                // Without a container, the sheet is added with no view, tagged with its own class
                // name.
                beginTransaction.add(targetFragment, targetFragment.javaClass.canonicalName)
            }
        }
        for (fragment in this.fragments) {
            if (!fragment.isHidden) {
                beginTransaction.hide(fragment)
            }
        }
        beginTransaction.show(targetFragment)
        beginTransaction.commitNowAllowingStateLoss()
    }.onFailure {
        "⚠️⚠️⚠️changeShowFragment:$it".loge()
    }
}

/**
 * Adds this fragment without a container, tagged with its class canonical name, only when it is
 * not yet added and the manager holds no fragment under that tag; otherwise it returns without
 * committing. Being inline, its returns exit the function directly.
 */
inline fun Fragment?.commitAllowingStateLoss(manager: FragmentManager?) {
    runCatching {
        if (manager == null || this == null || this.isAdded || manager.isDestroyed) {
            return
        }
        val beginTransaction = manager.beginTransaction()
        if (manager.findFragmentByTag(this::class.java.canonicalName)== null){
            beginTransaction.add(this, this.javaClass.canonicalName)
        }else{
            return
        }
        if (!manager.isDestroyed) {
            beginTransaction.commitNowAllowingStateLoss()
        }
    }.onFailure {
        "⚠️⚠️⚠️${this?.javaClass?.simpleName}___commitAllowingStateLoss:$it".loge(stackDepth = 50)
    }
}
