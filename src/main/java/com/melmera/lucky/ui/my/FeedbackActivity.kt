/*
 * Runs the feedback screen. initView styles the input box and the submit button and sends submit
 * clicks to onSubmitClick. That handler reads a stored login token from the default MMKV instance
 * and checks the input text. It calls submitFeedback only when both checks pass; otherwise it
 * shows a toast. No observers are registered, so this screen shows no result of the submission.
 */
package com.melmera.lucky.ui.my

import android.content.Context
import android.content.Intent
import com.tencent.mmkv.MMKV
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseVMActivity
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.MyFeedbackActivityBinding
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setStyle
import com.melmera.lucky.util.ext.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 意见反馈
 */
class FeedbackActivity : BaseVMActivity<MyViewModel, MyFeedbackActivityBinding>() {
    private val toolbarBinding by lazy { LayoutToolbarBinding.bind(binding.root) }
    companion object {
        fun jump(context: Context?) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context?.startActivity(intent)
        }

        /** Bridges for FeedbackActivityInvoker: the toolbar binding, the submit click. */
        @JvmStatic
        fun toolbarBindingOf(activity: FeedbackActivity): Any = activity.toolbarBinding

        @JvmStatic
        fun onSubmitClick(activity: FeedbackActivity): Any = activity.run onSubmitClick@{
            // A missing or blank token counts as not logged in; the token's value is only checked
            // and never sent with the feedback.
            val token = MMKV.defaultMMKV().decodeString("login_token")
            if (!token.isNullOrBlank()) {
                // Only an empty string is rejected; whitespace-only input passes and is submitted.
                if (binding.etInput.text.toString().isEmpty()) {
                    "请输入反馈内容".toast()
                    // The labeled return leaves the run block early, so the handler's result is
                    // Unit.
                    return@onSubmitClick
                }
                mViewModel.submitFeedback(binding.etInput.text.toString())
            } else {
                "请先登录".toast()
            }
        }
    }

 
    override fun initVM(): MyViewModel {
        return getViewModel()
    }

 
    override fun initView() {
        //自定义标题栏
        setToolbar(toolbarBinding, title = "意见反馈")
        binding.etInput.setStyle(
            bg = "#FFF3F7FB",
            cornerRadiusDp = 10f
        )
        binding.tvSubmit.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100f,
        )
        // setMoreClick wraps the handler, so every submit tap goes through onSubmitClick and its
        // checks.
        binding.tvSubmit.setMoreClick { onSubmitClick(this) }

    }

    override fun initData() {

    }

 
    override fun startObserve() {


    }
}
