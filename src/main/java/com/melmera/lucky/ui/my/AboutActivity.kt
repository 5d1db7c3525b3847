/*
 * Shows the about screen in two passes. initView fills the version line from the installed app's
 * name and version and points both agreement links at the fixed Constant URLs. initData then asks
 * the view model for about data, and the observer in startObserve hands each result to
 * showAboutInfo. showAboutInfo swaps in the server's title, shows the contact text and rebinds the
 * links to the server's URLs. The companion functions take the activity as an argument, so they
 * reach its binding and view model from outside instance scope.
 */
package com.melmera.lucky.ui.my

import android.content.Context
import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import com.blankj.utilcode.util.AppUtils
import com.drake.spannable.addSpan
import com.melmera.lucky.bean.About
import com.melmera.lucky.base.BaseVMActivity
import com.melmera.lucky.config.Constant
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.MyAboutActivityBinding
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.util.ext.getConfigChannel
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AboutActivity : BaseVMActivity<MyViewModel, MyAboutActivityBinding>() {
    /**
     * Binds the toolbar layout from the activity's own root view, so the first access must come
     * after binding exists; setToolbar in initView is that first access.
     */
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    companion object {
        /**
         * A null context skips startActivity, so nothing opens and no error is raised.
         */
        fun jump(context: Context?) {
            val intent = Intent(context, AboutActivity::class.java)
            context?.startActivity(intent)
        }

        /** Bridges for AboutActivityInvoker: the toolbar binding, then the agreement links' clicks. */
        @JvmStatic
        fun toolbarBindingOf(activity: AboutActivity): Any = activity.toolbarBinding

        @JvmStatic
        fun openServiceAgreement(activity: AboutActivity): Any = SystemWebActivity.jump(activity, Constant.SERVICE_URL, "用户协议")

        @JvmStatic
        fun openPrivacyPolicy(activity: AboutActivity): Any = SystemWebActivity.jump(activity, Constant.PRIVACY_URL, "隐私政策")

        /** Bridges for AboutDataInvoker: the links to the server's agreement pages. */
        @JvmStatic
        fun openServiceAgreement(activity: AboutActivity, about: About): Any =
            SystemWebActivity.jump(activity, about.service_agreement, "用户协议")

        @JvmStatic
        fun openPrivacyPolicy(activity: AboutActivity, about: About): Any =
            SystemWebActivity.jump(activity, about.privacy_agreement, "隐私政策")

        /** about's observer: shows the server's about data. */
        @JvmStatic
        fun showAboutInfo(activity: AboutActivity, about: About): Any = activity.run {
            // Any exception while filling the views is caught and returned as a Result, not
            // thrown; views set before the failure keep their new values.
            runCatching {
                binding.tvEmail.text = about.contact_information
                // Builds the title, a line break, then "Version:" plus the local version name at
                // 14dp, because AbsoluteSizeSpan's second argument true makes the size
                // density-independent.
                binding.tvVersion.text = "${about.title}\n".addSpan(
                    "Version:${AppUtils.getAppVersionName()}",
                    AbsoluteSizeSpan(14, true)
                )

                // Replaces the listeners set in initView, so after data arrives the links open the
                // server's URLs instead of the Constant ones.
                binding.tvYHXY.setMoreClick { openServiceAgreement(this, about) }
                binding.tvYSZC.setMoreClick { openPrivacyPolicy(this, about) }
            }
        }
    }

 
    override fun initVM(): MyViewModel {
        return getViewModel()
    }

 
    override fun initView() {
        setToolbar(toolbarBinding, title = "")
        binding.tvVersion.text = "${AppUtils.getAppName()}\n".addSpan(
            "Version:${AppUtils.getAppVersionName()}",
            AbsoluteSizeSpan(14, true)
        )

        binding.tvYHXY.setMoreClick { openServiceAgreement(this) }
        binding.tvYSZC.setMoreClick { openPrivacyPolicy(this) }
        binding.tvLogout.setOnClickListener { mViewModel.logout(this) }
        binding.tvVersion.text = "${AppUtils.getAppName()}\n".addSpan(
            "Version:${AppUtils.getAppVersionName()}",
            AbsoluteSizeSpan(14, true)
        )

        binding.tvYHXY.setMoreClick { openServiceAgreement(this) }
        binding.tvYSZC.setMoreClick { openPrivacyPolicy(this) }
        //长按logo显示渠道
        binding.ivLogo.setOnLongClickListener {
            // Returning true consumes the long press, so it does not also count as a normal click.
            getConfigChannel(this).toast()
            true
        }
    }

    override fun initData() {
        // Only starts the request; the result comes back through mViewModel.about, which
        // startObserve watches.
        mViewModel.about()
    }

 
    override fun startObserve() {
        // The observer is bound to this activity's lifecycle, and every new value re-applies
        // showAboutInfo.
        mViewModel.about.observe(this) { about ->
            showAboutInfo(this, about)
        }
    }

}
