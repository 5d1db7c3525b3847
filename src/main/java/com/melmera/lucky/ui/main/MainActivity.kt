/*
 * Runs the main screen: a bottom tab bar over one fragment container, with the home fragment added
 * first. initView starts Umeng, builds a four-column single-selection BRV tab grid and, while the
 * "first_open" flag is false, stores the device OAID and calls activeDevice. Taps go through
 * onTabClick, which clears the old checked tab and calls setChecked. The onChecked callback in
 * initListener then updates the model and swaps fragments by position. startObserve redraws the
 * tabs from mainTabList and reacts to a true normalLogin by opening the login SDK or a
 * LoginDialogFragment.
 */
package com.melmera.lucky.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseActivity
import com.melmera.lucky.bean.common.MainTab
import com.melmera.lucky.databinding.MainActivityBinding
import com.melmera.lucky.databinding.MainTabItemBinding
import com.melmera.lucky.ui.login.LoginDialogFragment
import com.melmera.lucky.ui.template.TemplateHostActivity
import com.melmera.lucky.ui.template.WebFragment
import com.melmera.lucky.util.ext.changeShowFragment
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.commitAllowingStateLoss
import com.melmera.lucky.util.ext.getConfigChannel
import com.melmera.lucky.util.ext.loadOriginal
import com.melmera.lucky.util.ext.report2umeng
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainActivityBinding>() {

    override fun initView() {
        // 初始化
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            getConfigChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        UMConfigure.setLogEnabled(false)
        // 主页
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.containerFra,
                MainViewModel.instance.homeFragment,
                MainViewModel.instance.homeFragment.javaClass.canonicalName
            )
            .commit()

        // 初始化首页底部栏
        binding.rvTab.let { view ->
            runCatching {
                // Four columns put every tab on one row; positions 0–3 match the branches in
                // initListener's onChecked.
                view.grid(4)
                view.setup {
                    // Only MainTab models get a layout here, so the tab list is expected to hold
                    // MainTab items.
                    addType<MainTab>(R.layout.main_tab_item)
                    onBind {
                        // Reuse the cached item binding, otherwise bind it via reflection
                        val cached = viewBinding
                        // The first bind of a holder calls the static bind(View) by reflection and
                        // caches the result in viewBinding, so later binds of that holder skip
                        // reflection; if bind itself throws, the item is left undrawn on this
                        // pass.
                        val bind = if (cached == null) {
                            try {
                                (MainTabItemBinding::class.java.getMethod("bind", View::class.java)
                                    .invoke(null, itemView) as? MainTabItemBinding).also { viewBinding = it }
                            } catch (e: InvocationTargetException) {
                                null
                            }
                        } else {
                            cached as? MainTabItemBinding
                        }
                        if (bind != null) {
                            runCatching {
                                // A model that is not a MainTab leaves the item as it was.
                                val data = getModel<Any?>() as? MainTab ?: return@onBind
                                bind.tvTitle.text = data.title
                                // A null checked counts as unchecked, giving the grey text and the
                                // plain icon.
                                if (data.checked == true) {
                                    bind.tvTitle.setTextColor("#FF16171A".colorConvert(context))
                                    loadOriginal(bind.ivIcon, data.iconChecked)
                                } else {
                                    bind.tvTitle.setTextColor("#FFB9BDCF".colorConvert(context))
                                    loadOriginal(bind.ivIcon, data.icon)
                                }
                            }
                        }
                    }
                }
                // Lets the adapter keep at most one checked position.
                view.bindingAdapter.singleMode = true
            }
        }
        // A missing key reads as false, so the OAID request also runs when the flag was never
        // stored.
        val open = MMKV.defaultMMKV().decodeBool("first_open", false)
        if (!open) {
            UMConfigure.getOaid(this, object : OnGetOaidListener {
                override fun onGetOaid(oaid: String?) {
                    // 获取到oaid
                    MMKV.defaultMMKV().encode("device_oaid", oaid)
                    // The OAID is written before activeDevice is called, so it is already in MMKV
                    // when that call runs.
                    MainViewModel.instance.activeDevice()
                }
            })
        }
    }

    override fun initData() {

        // Logged in means a stored token that is neither null nor blank; for example, "" or "  "
        // counts as logged out.
        MainViewModel.instance.logined.value =
            !MMKV.defaultMMKV().decodeString("login_token").isNullOrBlank()
        // 主页配置
        MainViewModel.instance.getMainConfig()
        MainViewModel.instance.fetchHomeConfig()

        // 初始化登陆sdk
        MainViewModel.instance.initLoginSDK(this@MainActivity)
    }

    override fun initListener() {
        // This uses the adapter that setup created in initView, and it is read outside
        // runCatching, so initView must have run first.
        val adapter = binding.rvTab.bindingAdapter
        runCatching {
            adapter.onClick(R.id.llRoot) {
                onTabClick(adapter, this, it)
            }
            // Mirrors the new checked flag into the model and redraws that item. The fragment
            // switch below runs on every call, whatever the checked value.
            adapter.onChecked { position, checked, _ ->
                val newTab = adapter.getModel<MainTab>(position)
                newTab.checked = checked
                adapter.notifyItemChanged(position)

                when (position) {
                    0 -> supportFragmentManager.changeShowFragment(
                        MainViewModel.instance.homeFragment,
                        R.id.containerFra
                    )
                    1 -> {
                        report2umeng("menu_button_1")
                        // With shortcut_type 2 the templateName is passed to WebFragment together
                        // with the title. Otherwise it is looked up; for example,
                        // "template_page_3" gives tab3Fragment, and an unknown name gives null.
                        val mainFra = if (newTab.shortcut_type == 2) {
                            WebFragment.get(newTab.templateName, newTab.title)
                        } else {
                            getResultTabFragment(newTab.templateName)
                        }
                        supportFragmentManager.changeShowFragment(
                            mainFra, R.id.containerFra
                        )
                    }
                    2 -> {
                        report2umeng("menu_button_2")
                        val mainFra = if (newTab.shortcut_type == 2) {
                            WebFragment.get(newTab.templateName, newTab.title)
                        } else {
                            getResultTabFragment(newTab.templateName)
                        }
                        supportFragmentManager.changeShowFragment(
                            mainFra, R.id.containerFra
                        )
                    }
                    // The last column always shows myFragment.
                    3 -> supportFragmentManager
                        .changeShowFragment(MainViewModel.instance.myFragment, R.id.containerFra)
                }
            }
        }
    }

    override fun startObserve() {
        MainViewModel.instance.mainTabList.observe(this) {
            renderTabs(this, it)
        }
        lifecycleScope.launch {
            MainViewModel.instance.normalLogin.collect {
                // False emissions are ignored.
                if (it) {
                    // isUserClick is set before either login path is taken.
                    MainViewModel.instance.isUserClick = true
                    // The SDK login is used when it reports ready; otherwise a dialog is shown.
                    if (MainViewModel.instance.loginBySDKIsOk) {
                        MainViewModel.instance.showLoginSDK(this@MainActivity)
                    } else {
                        // When a TemplateHostActivity is open, the dialog goes to the first activity in
                        // the activity list whose class is exactly TemplateHostActivity. Subclasses do not
                        // match. Otherwise it uses this activity's manager.
                        val fm =
                            if (ActivityUtils.isActivityExistsInStack(TemplateHostActivity::class.java))
                                (ActivityUtils.getActivityList().firstOrNull { activity ->
                                    activity.javaClass == TemplateHostActivity::class.java
                                } as? FragmentActivity)?.supportFragmentManager
                            else supportFragmentManager
                        // fm is null when no activity of exactly that class is in the list or the
                        // one found is not a FragmentActivity.
                        LoginDialogFragment.get().commitAllowingStateLoss(fm)
                    }
                }
            }
        }
    }

    /**
     * Maps a template name to a fragment cached in MainViewModel; a null or unlisted name gives
     * null.
     */
    private fun getResultTabFragment(templateName: String?): Fragment? = when (templateName) {
        "template_page_1" -> MainViewModel.instance.tab17Fragment
        "template_page_2" -> MainViewModel.instance.tab2Fragment
        "template_page_3" -> MainViewModel.instance.tab3Fragment
        "template_page_4" -> MainViewModel.instance.tab48Fragment
        "template_page_5" -> MainViewModel.instance.tab5Fragment
        "template_page_6" -> MainViewModel.instance.tab6Fragment
        else -> null
    }

    companion object {
        /** The tab list's click on llRoot (also called by MainBindingInvoker). */
        @JvmStatic
        fun onTabClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, id: Int): Any = holder.run onClick@{
            // 点击的本身
            if (getModel<MainTab>().checked == true) {
                // Tapping the tab that is already checked does nothing.
                return@onClick
            }
            // Finds the first checked MainTab, or -1 when none is checked, so its flag can be
            // cleared and redrawn before the new tab is checked.
            val previousSelectIndex =
                adapter.models?.indexOfFirst { model -> (model as? MainTab)?.checked == true }
            if (previousSelectIndex != -1) {
                (adapter.models?.get(previousSelectIndex!!) as? MainTab)?.checked = false
                adapter.notifyItemChanged(previousSelectIndex!!)
            }
            // Subtracting headerCount turns the holder's layout position into a model index. For
            // example, layout position 2 with no headers checks model 2, which fires onChecked.
            adapter.setChecked(layoutPosition - this.adapter.headerCount, true)
        }

        /** mainTabList's observer: shows the current list. */
        @JvmStatic
        fun renderTabs(activity: MainActivity, tabs: List<MainTab>?): Any = activity.run {
            // The tabs argument is not used; the list comes from the LiveData's current value.
            binding.rvTab.models = MainViewModel.instance.mainTabList.value
        }
    }
}
