/*
 * Entry screen that decides where a launch goes. It closes itself when the app is launched again
 * from the home screen onto an existing task. Otherwise it opens MainActivity when the stored
 * "privacy_code" flag is true, or shows the privacy dialog, which writes that flag once the user
 * agrees.
 */
package com.melmera.lucky.ui.main.launch

import android.content.Intent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.tencent.mmkv.MMKV
import com.melmera.lucky.base.BaseActivity
import com.melmera.lucky.databinding.LaunchActivityBinding
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.util.ext.commitAllowingStateLoss

// 应用入口
class LaunchActivity : BaseActivity<LaunchActivityBinding>() {

    override fun initView() {
        // 隐藏导航栏
        WindowInsetsControllerCompat(window, window.decorView).run {
            hide(WindowInsetsCompat.Type.navigationBars())
        }
        initListener()
    }

    override fun initData() {
        // 应用已在运行时从桌面再次启动，直接关闭启动页
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // The flag defaults to false, so on a first launch it is absent and the dialog is shown.
        if (MMKV.defaultMMKV().decodeBool("privacy_code", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            LaunchPrivacyDialogFragment().commitAllowingStateLoss(supportFragmentManager)
        }
    }

    override fun initListener() {

    }

    override fun startObserve() {

    }
}
