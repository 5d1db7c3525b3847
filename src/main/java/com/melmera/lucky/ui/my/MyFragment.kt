/*
 * Shows the personal screen: a toolbar, a greeting, the user's name or a login prompt, a logout
 * button and a list of four entry tabs. initView builds the list adapter and click handlers, and
 * initData fills in the greeting. startObserve ties the name and logout button to the shared login
 * flag in MainViewModel. Logout goes through clearLoginData, which wipes the stored phone and
 * token and sets that flag to false. The observer then shows the login prompt and hides the logout
 * button.
 */
package com.melmera.lucky.ui.my

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.tencent.mmkv.MMKV
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseVMFragment
import com.melmera.lucky.bean.common.MainTab
import com.melmera.lucky.config.Constant
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.MyFragmentBinding
import com.melmera.lucky.databinding.MyFragmentItemBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setMoreLoginCheckClick
import com.melmera.lucky.util.ext.setStyle
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.therouter.TheRouter

class MyFragment : BaseVMFragment<MyViewModel, MyFragmentBinding>() {

    companion object {
        fun get() = MyFragment()

        @JvmStatic
        fun clearLoginData(): Any {
            MMKV.defaultMMKV().apply {
                encode(Constant.USER_PHONE, "")
                encode("login_token", "")
            }
            // Setting the shared flag fires the startObserve observer in any observing fragment,
            // and that observer redraws the name area.
            MainViewModel.instance.logined.value = false
            return Unit
        }

        /** Bridges for DispatchSupplier/DispatchFunction: the login-check clicks (empty), the login observer. */
        @JvmStatic
        fun onAvatarClick(): Any = Unit

        @JvmStatic
        fun onNameClick(): Any = Unit

        /**
         * Forwards to the private instance method, so callers outside the class can drive the UI
         * update for a given fragment.
         */
        @JvmStatic
        fun onLoginStateChanged(fragment: MyFragment, logined: Boolean): Any = fragment.onLoginStateChanged(logined)
    }

    /**
     * Binds the toolbar layout to the fragment's root view. Lazy initialization defers this until
     * first use in initView, after binding exists.
     */
    private val toolbarBinding: LayoutToolbarBinding by lazy {
        LayoutToolbarBinding.bind(binding.root)
    }

    override fun initView() {
        setToolbar(toolbarBinding, isHiddenBack = true)
        binding.rvContent.linear()
        binding.rvContent.adapter = BindingAdapter().apply {
            setupTabAdapter()
        }
        binding.tvLogout.setStyle("#FFF3F7FB", cornerRadiusDp = 100f)
        binding.ivAvatar.setMoreLoginCheckClick {
        }
        binding.tvName.setMoreLoginCheckClick {
        }
        binding.tvLogout.setMoreClick {
            clearLoginData()
        }
    }

    private fun BindingAdapter.setupTabAdapter() {
        addType<MainTab>(R.layout.my_fragment_item)
        onBind {
            getBindingOrNull<MyFragmentItemBinding>()?.let { itemBinding ->
                runCatching {
                    getModelOrNull<MainTab>()?.let { tab ->
                        itemBinding.ivIcon.loadImage(tab.icon)
                        itemBinding.tvName.text = tab.title
                    }
                }
            }
        }
        onClick(R.id.clRoot) {
            getModelOrNull<MainTab>()?.let { tab ->
                runCatching {
                    // Routing is keyed on the displayed title. These strings must match the titles
                    // in the models list below exactly, or the click does nothing.
                    when (tab.title) {
                        "消息中心" -> {
                            TheRouter.build("https://vgjump/my/msg").navigation()
                        }

                        "意见反馈" -> {
                            TheRouter.build("https://vgjump/my/feedback").navigation()
                        }

                        "关于我们" -> {
                            TheRouter.build("https://vgjump/my/about").navigation()
                        }

                        "个人信息收集" -> {
                            SystemWebActivity.jump(context, Constant.INFO_COLLECT_URL, "个人信息收集")
                        }
                    }
                }
            }
        }
        models = listOf(
            MainTab("消息中心", R.mipmap.my_msg),
            MainTab("意见反馈", R.mipmap.my_feedback),
            MainTab("关于我们", R.mipmap.my_about),
            MainTab("个人信息收集", R.mipmap.my_infolist)
        )
    }

    override fun initVM() = getViewModel<MyViewModel>()

    override fun initData() {
        binding.tvDesc.text = "Hi~欢迎来到${AppUtils.getAppName()}"
    }

    override fun startObserve() {
        // Passing the fragment as LifecycleOwner stops delivery once it is destroyed.
        MainViewModel.instance.logined.observe(this) {
            onLoginStateChanged(it)
        }
    }

    private fun onLoginStateChanged(logined: Boolean) {
        if (logined) {
            // Both a missing value and an empty or blank value become null here. The empty phone
            // written by clearLoginData counts as no phone.
            val phone = MMKV.defaultMMKV().decodeString(Constant.USER_PHONE).takeIf { !it.isNullOrBlank() }
            if (phone != null) {
                // 手机号中间四位打码显示
                binding.tvName.text = "${phone.substring(0, 3)}****${phone.substring(7)}"
                binding.tvLogout.visibility = View.VISIBLE
            } else {
                binding.tvName.text = "点击登录"
                binding.tvLogout.visibility = View.GONE
            }
        } else {
            binding.tvName.text = "点击登录"
            binding.tvLogout.visibility = View.GONE
        }
    }

}
