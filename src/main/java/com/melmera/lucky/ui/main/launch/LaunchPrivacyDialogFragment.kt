/*
 * Non-cancelable privacy agreement dialog shown by the launch screen. The body text gets two
 * clickable spans, over 《用户协议》 and 《隐私政策》, which open SystemWebActivity with the service or
 * privacy URL. Declining finishes every activity that ActivityUtils tracks. Agreeing initializes
 * Umeng, stores the "privacy_code" flag that LaunchActivity checks, starts MainActivity and closes
 * both the launch activity and the dialog. The binding is inflated in onCreateDialog and filled in
 * onCreateView, which DialogFragment calls after onCreateDialog.
 */
package com.melmera.lucky.ui.main.launch

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.spannable.setSpan
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.melmera.lucky.R
import com.melmera.lucky.config.Constant
import com.melmera.lucky.databinding.LaunchServiceDialogFragmentBinding
import com.melmera.lucky.ui.main.MainActivity
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.getConfigChannel
import movement.ClickableLinkMethod
import text.LinkSpan

// 隐私协议对话框
class LaunchPrivacyDialogFragment : DialogFragment() {

    private lateinit var binding: LaunchServiceDialogFragmentBinding
    private var checkedState = -1

    private fun initView() {
        binding.run {
            // 介绍
            val preStr = getString(R.string.launch_permission)
            // 用户协议
            val agreementStartIndex = preStr.indexOf("《用户协议》")
            // The span covers the marker including its brackets: if the marker starts at index 10,
            // the span runs from 10 to 16, because "《用户协议》" is 6 characters.
            val agreementText = preStr.setSpan(
                LinkSpan(color = R.color.main_color.colorConvert(context), onClick = {
                    SystemWebActivity.jump(context, Constant.SERVICE_URL)
                }),
                agreementStartIndex,
                agreementStartIndex + "《用户协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 隐私政策
            val privacyStartIndex = preStr.indexOf("《隐私政策》")
            // The second span is added to the already-spanned text, so both links end up on the
            // single string given to the view.
            tvServiceContent.text = agreementText.setSpan(
                LinkSpan(color = R.color.main_color.colorConvert(context), onClick = {
                    SystemWebActivity.jump(context, Constant.PRIVACY_URL)
                }),
                privacyStartIndex,
                privacyStartIndex + "《隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // One shared ClickableLinkMethod instance is created on first use and set on both text
            // views, so taps on their LinkSpans are handled.
            if (ClickableLinkMethod.instance == null) ClickableLinkMethod.instance = ClickableLinkMethod()
            tvServiceContent.movementMethod = ClickableLinkMethod.instance
            if (ClickableLinkMethod.instance == null) ClickableLinkMethod.instance = ClickableLinkMethod()
            tvQuote.movementMethod = ClickableLinkMethod.instance
        }
        initListener()
    }

    private fun initListener(){
        // 不同意时关闭所有页面
        binding.tvClose.setOnClickListener {
            // Passing 0, 0 to overridePendingTransition removes the closing animation, so every
            // screen disappears at once.
            for (activity in ActivityUtils.getActivityList()) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
        binding.tvSure.setOnClickListener {
            // Umeng is started only after the user agrees, and the consent result is submitted
            // before init is called.
            initUmeng()
            // This stored flag makes the next launch skip the dialog and go straight to
            // MainActivity.
            MMKV.defaultMMKV().encode("privacy_code", true)
            context?.startActivity(Intent(context, MainActivity::class.java))
            // Finishes the hosting LaunchActivity so that pressing back from MainActivity does not
            // return to it.
            activity?.finish()
            dismissAllowingStateLoss()
        }

    }

    private fun initUmeng() {
        UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getConfigChannel(requireContext()), UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = LaunchServiceDialogFragmentBinding.inflate(LayoutInflater.from(context))
        // Along with the back-key listener and the settings in onStart, setCancelable(false) keeps
        // the dialog open until one of its buttons is pressed.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returning true for the back key consumes it so the dialog stays open, while other keys
        // pass through. The !! relies on onCreateDialog having already created the dialog.
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart();
        dialog?.setCanceledOnTouchOutside(false);
        dialog?.setCancelable(false);
        // Runs in onStart because the window size must be set after the dialog is shown. The width
        // is 0.75 of the screen width, so 1080 gives 810. The height is 300 dp.
        dialog?.window?.setLayout((ScreenUtils.getScreenWidth() * 0.75).toInt(), SizeUtils.dp2px(300f));
    }
}
