package com.melmera.lucky.ui.my

import android.content.Context
import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import com.bumptech.glide.d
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
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }

    companion object {
        fun jump(context: Context?) {
            val intent = Intent(context, AboutActivity::class.java)
            // With a null context, nothing is started.
            context?.startActivity(intent)
        }
    }

 
    override fun initVM(): MyViewModel {
        val viewModel: MyViewModel = getViewModel()
        return viewModel
    }

 
    override fun initView() {
        setToolbar(toolbarBinding, title = "")
        binding.tvVersion.text = d.b(
            "${d.l()}\n",
            "Version:${d.m()}",
            AbsoluteSizeSpan(14, true)
        )

        binding.tvYHXY.setMoreClick(onClick = { SystemWebActivity.jump(this, Constant.SERVICE_URL, "用户协议") })
        binding.tvYSZC.setMoreClick(onClick = { SystemWebActivity.jump(this, Constant.PRIVACY_URL, "隐私政策") })
        binding.tvLogout.setOnClickListener { mViewModel.logout(this) }
        binding.tvVersion.text = d.b(
            "${d.l()}\n",
            "Version:${d.m()}",
            AbsoluteSizeSpan(14, true)
        )

        binding.tvYHXY.setMoreClick(onClick = { SystemWebActivity.jump(this, Constant.SERVICE_URL, "用户协议") })
        binding.tvYSZC.setMoreClick(onClick = { SystemWebActivity.jump(this, Constant.PRIVACY_URL, "隐私政策") })
        //长按logo显示渠道
        binding.ivLogo.setOnLongClickListener {
            getConfigChannel().toast()
            true
        }
    }

    override fun initData() {
        // The result arrives through the about LiveData observed in startObserve, not as a return
        // value.
        mViewModel.about()
    }

 
    override fun startObserve() {
        mViewModel.about.observe(this) { about ->
            runCatching {
                binding.tvEmail.text = about.contact_information
                // Replaces the header set in initView with the server title, while the version
                // line keeps coming from the local value.
                binding.tvVersion.text = d.b(
                    "${about.title}\n",
                    "Version:${d.m()}",
                    AbsoluteSizeSpan(14, true)
                )

                // Rebinding points both links at the server-supplied addresses instead of the
                // Constant ones.
                binding.tvYHXY.setMoreClick(onClick = { SystemWebActivity.jump(this, about.service_agreement, "用户协议") })
                binding.tvYSZC.setMoreClick(onClick = { SystemWebActivity.jump(this, about.privacy_agreement, "隐私政策") })
            }
        }
    }

}
