/*
 * Shows a bottom-sheet login form where the user enters a phone number and a four-digit SMS code,
 * requests the code, accepts two agreements and logs in. The initView, initData and initListener
 * overrides style the views, build the agreement links and attach the listeners. Taps go to
 * sendVerificationCode and submitLogin, which check the fields before calling LoginViewModel. A
 * successful send runs onCodeSent, which starts a countdown of 60 that restyles the send button
 * when it starts and again when it finishes. A successful login runs onLoginSuccess, which closes
 * the sheet and opens LoginActivity, and the companion's static bridges expose these same private
 * actions for a given dialog instance.
 */
package com.melmera.lucky.ui.login

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseVMBottomSheetDialogFragment
import com.melmera.lucky.config.Constant
import com.melmera.lucky.databinding.LoginDialogBinding
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.ui.main.SystemWebActivity
import com.melmera.lucky.util.countDownCoroutines
import com.melmera.lucky.util.ext.argumentNullable
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.setMoreClick
import com.melmera.lucky.util.ext.setStyle
import com.melmera.lucky.util.ext.toast
import movement.ClickableLinkMethod
import kotlinx.coroutines.Job
import text.LinkSpan
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.regex.Pattern

/**
 * The type arguments tie the base class to LoginViewModel, which initVM supplies, and to
 * LoginDialogBinding, whose views are reached through binding.
 */
class LoginDialogFragment :
    BaseVMBottomSheetDialogFragment<LoginViewModel, LoginDialogBinding>(WindowManager.LayoutParams.WRAP_CONTENT.toFloat()) {

    private var defaultAddressId: String? by argumentNullable()
    /**
     * Holds the countdown started by onCodeSent. It is reassigned on every successful send and
     * runs in the fragment's lifecycleScope.
     */
    var countdownJob: Job? = null

    override fun initView() {
        // There are eight radii, two per corner. The first four are defaultDialogRadius and the
        // last four are zero, so one edge of the sheet is rounded and the opposite edge stays
        // square.
        binding.clRoot.setStyle(
            bg = R.color.dialog_bg_white,
            cornerRadii = floatArrayOf(
                defaultDialogRadius,
                defaultDialogRadius,
                defaultDialogRadius,
                defaultDialogRadius,
                0f,
                0f,
                0f,
                0f
            )
        )

        binding.tvLogin.setStyle(
            bg = "#FFF3F7FB",
            cornerRadiusDp = 80.0f
        )
        binding.tvSendMSG.setStyle(
            bg = R.color.main_color,
            cornerRadiusDp = 100.0f
        )

        // 共用的可点击链接 MovementMethod
        if (ClickableLinkMethod.instance == null) {
            // The instance is created only when none exists yet, so every dialog reuses the same
            // movement method object.
            ClickableLinkMethod.instance = ClickableLinkMethod()
        }
        // Without a movement method on the TextView, the LinkSpans added below would not receive
        // taps.
        binding.tvService.movementMethod = ClickableLinkMethod.instance

        // addSpan returns a new sequence, so content is reassigned after each call. The result
        // reads 已阅读并同意《用户协议》和《隐私政策》, with both titles colored and tappable.
        var content: CharSequence = "已阅读并同意"
        content = content.addSpan(
            "《用户协议》",
            listOf(
                ColorSpan(R.color.main_color.colorConvert(context)),
                LinkSpan(R.color.main_color.colorConvert(context), onClick = ::openUserAgreement)
            )
        )
        // Passing null instead of a span list adds 和 with no styling between the two links.
        content = content.addSpan("和", null)
        content = content.addSpan(
            "《隐私政策》",
            listOf(
                ColorSpan(R.color.main_color.colorConvert(context)),
                LinkSpan(R.color.main_color.colorConvert(context), onClick = ::openPrivacyPolicy)
            )
        )

        binding.tvService.text = content

        binding.ivClose.setMoreClick { dismiss() }
    }

    override fun initData() {
        binding.clRoot.isVisible = true
        MainViewModel.instance.loginBySDKIsOk=true
    }

    override fun initListener() {
        binding.tvSendMSG.setMoreClick {
            sendVerificationCode()
        }
        binding.tvLogin.setMoreClick {
            submitLogin()
        }

        // Both watchers run the same check, so editing either field recolors the login button. It
        // turns main_color with white text only when the phone has exactly 11 characters and the
        // code trims to 4 characters; for example, phone 13812345678 with code 123 stays grey.
        // Only the look changes, and submitLogin repeats the checks on tap.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.etPhone.text.isNullOrEmpty() || binding.etPhone.text.length != 11 ||
                    binding.etCode.text.isNullOrEmpty() || TextUtils.getTrimmedLength(binding.etCode.text) != 4
                ) {
                    binding.tvLogin.setStyle(
                        bg = "#FFF3F7FB",
                        cornerRadiusDp = 80.0f
                    )
                    binding.tvLogin.setTextColor("#FFB9BDCF".colorConvert(context))
                } else {
                    binding.tvLogin.setStyle(
                        bg = R.color.main_color,
                        cornerRadiusDp = 80.0f
                    )
                    binding.tvLogin.setTextColor(Color.WHITE)
                }
            }

        })
        // This watcher mirrors the phone watcher, so a change to the code field re-evaluates the
        // same condition.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.etPhone.text.isNullOrEmpty() || binding.etPhone.text.length != 11 ||
                    binding.etCode.text.isNullOrEmpty() || TextUtils.getTrimmedLength(binding.etCode.text) != 4
                ) {
                    binding.tvLogin.setStyle(
                        bg = "#FFF3F7FB",
                        cornerRadiusDp = 80.0f
                    )
                    binding.tvLogin.setTextColor("#FFB9BDCF".colorConvert(context))
                } else {
                    binding.tvLogin.setStyle(
                        bg = R.color.main_color,
                        cornerRadiusDp = 80.0f
                    )
                    binding.tvLogin.setTextColor(Color.WHITE)
                }
            }
        })
    }

    override fun startObserve() {

    }

    /**
     * 校验手机号并发送验证码
     */
    private fun sendVerificationCode() {
        if (binding.etPhone.text.isNullOrEmpty()) {
            toast("手机号不能为空")
            return
        }
        // The pattern matches a leading 0, then two or three digits, an optional dash or space,
        // and seven or eight digits, such as 010-12345678 or 0755 1234567. Only numbers of this
        // shape are refused here; the 11-character rule is enforced in submitLogin alone.
        val landlinePattern = "^0\\d{2,3}[- ]?\\d{7,8}$" // 座机号码正则表达式

        if (binding.etPhone.text.isNotEmpty()) {
            if (Pattern.matches(landlinePattern, binding.etPhone.text)) {
                toast("手机号不正确")
                return
            }
        }

        // The trailing lambda runs after a successful send and hands this dialog to onCodeSent.
        mViewModel.sendMsg(binding.etPhone.text.toString()) {
            onCodeSent(this)
        }
    }

    // 打开用户协议
    private fun openUserAgreement(view: View) {
        // The View argument is unused; it exists so the method fits LinkSpan's onClick.
        SystemWebActivity.jump(context, Constant.SERVICE_URL, "用户协议")
    }

    // 打开隐私政策
    private fun openPrivacyPolicy(view: View) {
        SystemWebActivity.jump(context, Constant.PRIVACY_URL, "隐私政策")
    }


    override fun initVM(): LoginViewModel {
        // Resolves LoginViewModel through Koin for this fragment.
        return getViewModel()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * 提交登录
     */
    private fun submitLogin() {
        // The checks run in order, and the first failure shows its toast and returns. For example,
        // an empty phone never reaches the code or checkbox checks.
        if (binding.etPhone.text.isNullOrEmpty()) {
            toast("手机号不能为空")
            return
        }
        if (binding.etPhone.text.length != 11) {
            toast("手机号不正确")
            return
        }
        if (binding.etCode.text.isNullOrEmpty()) {
            toast("验证码不能为空")
            return
        }
        // Only the trimmed length is checked, so " 1234 " passes, and the trimmed code is what
        // gets sent to login.
        if (TextUtils.getTrimmedLength(binding.etCode.text) != 4) {
            toast("验证码不正确")
            return
        }
        // Login is refused until the agreement checkbox is ticked, even when both fields pass.
        if (!binding.checkbox.isChecked) {
            toast("请先同意《用户协议》和《隐私政策》")
            return
        }

        mViewModel.login(binding.etPhone.text.toString(),
            binding.etCode.text.trim().toString()) {
            onLoginSuccess(this)
        }
    }

    companion object {
        /**
         * Creates the dialog without setting any arguments.
         */
        fun get() = LoginDialogFragment()

        /** Bridges for LoginDialogClickInvoker: the two agreement links. */
        @JvmStatic
        fun onUserAgreementClick(dialog: LoginDialogFragment, view: View): Any = dialog.openUserAgreement(view)

        @JvmStatic
        fun onPrivacyPolicyClick(dialog: LoginDialogFragment, view: View): Any = dialog.openPrivacyPolicy(view)

        /** Bridges for LoginDialogFragmentInvoker: the dialog's no-argument callbacks in order. */
        @JvmStatic
        fun onCloseClick(dialog: LoginDialogFragment): Any = dialog.dismiss()

        @JvmStatic
        fun onSendCodeClick(dialog: LoginDialogFragment): Any = dialog.sendVerificationCode()

        @JvmStatic
        fun onLoginClick(dialog: LoginDialogFragment): Any = dialog.submitLogin()

        /** Code sent: starts the 60 s countdown. */
        @JvmStatic
        fun onCodeSent(dialog: LoginDialogFragment): Any = dialog.run {
            toast("验证码发送成功")
            // The countdown lives in lifecycleScope, so it is cancelled when the fragment's
            // lifecycle is destroyed. Because onTick is empty, the button keeps the 已发送 label the
            // whole time and never shows the remaining count.
            countdownJob = countDownCoroutines(60,
                lifecycleScope,
                onTick = {
                },
                onStart = {
                    onCountdownStart(this)
                },
                onFinish = {
                    onCountdownFinish(this)
                }
            )
        }

        /** Countdown start. */
        @JvmStatic
        fun onCountdownStart(dialog: LoginDialogFragment): Any = dialog.run {
            // Only the label and background change here; the click listener on tvSendMSG stays
            // attached.
            binding.tvSendMSG.text = "已发送"
            binding.tvSendMSG.setStyle(
                bg = R.color.black_60,
                cornerRadiusDp = 100.0f
            )
        }

        /** Countdown end. */
        @JvmStatic
        fun onCountdownFinish(dialog: LoginDialogFragment): Any = dialog.run {
            // runCatching discards any exception thrown while the views are restored when the
            // countdown ends, instead of letting it propagate out of the finish callback.
            runCatching {
                binding.tvSendMSG.text = "验证码"
                binding.tvSendMSG.setStyle(
                    bg = R.color.main_color,
                    cornerRadiusDp = 100.0f
                )
            }
        }

        /** Logged in. */
        @JvmStatic
        fun onLoginSuccess(dialog: LoginDialogFragment): Any = dialog.run {
            // Dismissing with state loss allowed avoids the IllegalStateException that a plain
            // dismiss throws once the host has saved its state. LoginActivity is then started
            // through ActivityUtils.
            dismissAllowingStateLoss()
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

}
