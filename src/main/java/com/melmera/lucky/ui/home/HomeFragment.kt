/*
 * Runs the home screen. initView sets up the bottom button list and the banner, and startObserve
 * subscribes to MainViewModel.instance.homeConfig. Each config it receives goes to
 * onHomeConfigChanged, which may open LaunchDialog, fills the top section and the three middle
 * sections from fixed list indexes, gives the bottom buttons to the list and refreshes the banner.
 * A click reports an event name through report2umeng and then hands the matching config item to
 * jump2Page. Many steps run inside runCatching, so a missing index or a failed load skips only
 * that step.
 */
package com.melmera.lucky.ui.home

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseFragment
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.databinding.HomeBottomItemBinding
import com.melmera.lucky.databinding.HomeFragmentBinding
import com.melmera.lucky.ui.main.LaunchDialog
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.argumentNullable
import com.melmera.lucky.util.ext.commitAllowingStateLoss
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.report2umeng
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setStyle

class HomeFragment : BaseFragment<HomeFragmentBinding>() {

    private var defaultAddressId: String? by argumentNullable()

    override fun initView() {
        // If the list setup throws, runCatching swallows the error and the list stays
        // unconfigured.
        binding.rvBottom.runCatching {
            // layout manager with the library's default options
            linear()
            setup {
                addType<HomeConfig.ItemButton>(R.layout.home_bottom_item)
                onBind {
                    // The null-safe lookups skip rows whose binding or model has another type. The
                    // inner runCatching keeps a failed image load inside this one row.
                    getBindingOrNull<HomeBottomItemBinding>()?.apply {
                        runCatching {
                            getModelOrNull<HomeConfig.ItemButton>()?.let {
                                ivIcon.loadImage(it.shortcut_icon)
                                tvName.text = it.shortcut_title
                            }
                        }
                    }
                }
                onClick(R.id.llRoot) {
                    getModelOrNull<HomeConfig.ItemButton>()?.let {
                        // The number is 1-based among models. With one header, the first model has
                        // layoutPosition 1, and 1 - 1 + 1 gives "bottom_button_1".
                        context.report2umeng("bottom_button_${layoutPosition - adapter.headerCount + 1}")
                        MainViewModel.instance.jump2Page(context, it)
                    }
                }
            }
        }
        binding.adBanner.runCatching {
            // Ties the banner to this fragment's lifecycle.
            registerLifecycleObserver(this@HomeFragment.lifecycle)
            setAdapter(PureBannerAdapter())
            // the same 6dp size for both banner option values
            val size = SizeUtils.dp2px(6f)
            setIndicatorSliderWidth(size, size)
            // create() builds the banner from the adapter and indicator options set above, so
            // those setters must run before it.
            create()
            setOnPageClickListener { _, position ->
                runCatching {
                    // Position 0 is reported as "banner_button_1". The target comes from the
                    // current homeConfig value at click time. onHomeConfigChanged later replaces
                    // this listener.
                    context.report2umeng("banner_button_${position + 1}")
                    MainViewModel.instance.jump2Page(
                        context,
                        MainViewModel.instance.homeConfig.value?.banners?.get(position)
                    )
                }
            }
        }
        initListener()
    }

    override fun initData() {

    }

    /**
     * Each section's click goes through the companion's static handlers.
     */
    override fun initListener() {
        with(binding) {
            llTopBTN.setMoreClick {
                onTopButtonClick(this@HomeFragment)
            }
            clMid1.setMoreClick {
                onMiddleButton1Click(this@HomeFragment)
            }
            clMid2.setMoreClick {
                onMiddleButton2Click(this@HomeFragment)
            }
            clMid3.setMoreClick {
                onMiddleButton3Click(this@HomeFragment)
            }
        }
    }

    override fun startObserve() {
        // Using the fragment as the lifecycle owner ties delivery to its lifecycle. Each new
        // config repaints the whole page.
        MainViewModel.instance.homeConfig.observe(this) { config ->
            onHomeConfigChanged(this, config)
        }
    }

    companion object {
        fun get(): HomeFragment {
            // Returns a new instance on each call. No arguments bundle is set here.
            return HomeFragment()
        }

        /** Clicks of the top and middle buttons (also called by HomeFragmentInvoker). */
        @JvmStatic
        fun onTopButtonClick(fragment: HomeFragment): Any = fragment.run {
            context.report2umeng("top_button")
            // The target is read from the latest homeConfig. If that value or its list is null,
            // null is passed to jump2Page.
            MainViewModel.instance.jump2Page(
                context,
                MainViewModel.instance.homeConfig.value?.top_button?.get(0)
            )
        }

        /**
         * Middle button n uses index n - 1 of middle_button. onHomeConfigChanged uses the same
         * indexes to fill clMid1 through clMid3.
         */
        @JvmStatic
        fun onMiddleButton1Click(fragment: HomeFragment): Any = fragment.run {
            context.report2umeng("middle_button_1")
            MainViewModel.instance.jump2Page(
                context,
                MainViewModel.instance.homeConfig.value?.middle_button?.get(0)
            )
        }

        @JvmStatic
        fun onMiddleButton2Click(fragment: HomeFragment): Any = fragment.run {
            context.report2umeng("middle_button_2")
            MainViewModel.instance.jump2Page(
                context,
                MainViewModel.instance.homeConfig.value?.middle_button?.get(1)
            )
        }

        @JvmStatic
        fun onMiddleButton3Click(fragment: HomeFragment): Any = fragment.run {
            context.report2umeng("middle_button_3")
            MainViewModel.instance.jump2Page(
                context,
                MainViewModel.instance.homeConfig.value?.middle_button?.get(2)
            )
        }

        /** homeConfig's observer: fills the page from the config. */
        @JvmStatic
        fun onHomeConfigChanged(fragment: HomeFragment, config: HomeConfig): Any = fragment.run {
            runCatching {
                // Each delivered config whose first alter_button entry is non-null commits a new
                // LaunchDialog. Committing with state loss allowed lets this run even after the
                // fragment's state is saved.
                if (config.alter_button.firstOrNull() != null) {
                    LaunchDialog.get().commitAllowingStateLoss(childFragmentManager)
                }
            }
            // Each section has its own runCatching. If middle_button holds only two items, get(2)
            // throws, the third section is skipped, and the others are still filled.
            runCatching {
                config.top_button?.get(0)?.also {
                    binding.tvTopBTN.text = it.shortcut_title
                    binding.ivTopIcon.loadImage(it.shortcut_icon)
                    binding.ivTopArrow.loadImage(it.shortcut_horn_icon)
                }
            }
            runCatching {
                config.middle_button?.get(0)?.also {
                    binding.tvMid1Title.text = it.shortcut_title
                    binding.tvMid1Desc.text = it.shortcut_desc
                    binding.ivMid1Arrow.loadImage(it.shortcut_horn_icon)
                }
            }
            runCatching {
                config.middle_button?.get(1)?.also {
                    binding.tvMid2Title.text = it.shortcut_title
                    binding.tvMid2Desc.text = it.shortcut_desc
                    binding.ivMid2Arrow.loadImage(it.shortcut_horn_icon)
                }
            }
            runCatching {
                config.middle_button?.get(2)?.also {
                    binding.tvMid3Title.text = it.shortcut_title
                    binding.tvMid3Desc.text = it.shortcut_desc
                    binding.tvMid3Label.text = it.shortcut_label
                    // The third middle section shows a label with a white style and 20dp corners
                    // in place of an arrow icon.
                    binding.tvMid3Label.setStyle(android.R.color.white, cornerRadiusDp = 20f)
                }
            }
            // hands the bottom buttons to the list's adapter
            binding.rvBottom.models = config.bottom_button
            // The banner is refreshed only when the list is non-empty. With an empty or null list,
            // the pages shown before stay in place.
            if (!config.banners.isNullOrEmpty()) {
                binding.adBanner.runCatching {
                    refreshData(config.banners)
                    // This replaces the listener set in initView. It checks the position against
                    // the config captured here, but jumps with the current homeConfig value.
                    setOnPageClickListener { _, position ->
                        if (config?.banners?.get(position) != null) {
                            runCatching {
                                context.report2umeng("banner_button_${position + 1}")
                                MainViewModel.instance.jump2Page(
                                    context,
                                    MainViewModel.instance.homeConfig.value?.banners?.get(position)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
