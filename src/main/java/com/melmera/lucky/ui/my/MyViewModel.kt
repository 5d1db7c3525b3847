/*
 * Backs the user's "My" screens: message list, about info, feedback, message read marks and
 * logout. Each request runs the repository call on Dispatchers.IO inside launch. Only a
 * Result.Success is acted on; every other result is dropped without feedback. Logout first asks
 * for confirmation in a dialog. When the server accepts it, the stored phone and token are cleared
 * and MainViewModel's shared logged-in flag is switched off.
 */
package com.melmera.lucky.ui.my

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.melmera.lucky.base.BaseViewModel
import com.melmera.lucky.bean.About
import com.melmera.lucky.bean.MsgList
import com.melmera.lucky.config.Constant
import com.melmera.lucky.net.Result
import com.melmera.lucky.net.repository.HomeRepository
import com.melmera.lucky.ui.main.MainViewModel
import com.melmera.lucky.util.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyViewModel(private val repository: HomeRepository) : BaseViewModel() {

    /**
     * Created on first access, so observers and getMsgList share the same LiveData instance.
     */
    val msgList by lazy {
        newMsgListLiveData()
    }

    val about by lazy {
        newAboutLiveData()
    }


    /** Page of the message list to fetch (0 = first), set by MsgActivity. */
    var offset = 0

    fun getMsgList(){
        launch {
            // offset is read when the request starts, so set it before calling; a failed fetch
            // leaves the previous list in place.
            when (val result = withContext(Dispatchers.IO) { repository.getMSGList(offset) }) {
                is Result.Success -> {
                    msgList.value = result.data
                }
                else -> {}
            }
        }
    }

    fun logout(context: Context){
        val builder = createLogoutBuilder(context)
        builder.setTitle("是否注销用户？")
        builder.setCancelable(true)

        // Local state changes only after the server reports Success; a failed logout leaves the
        // token and login flag untouched.
        builder.setPositiveButton("确认注销") { _, _ ->
            launch {
                if (withContext(Dispatchers.IO){ repository.logout() } is Result.Success) {
                    "注销成功".toast()
                    // Storage is cleared before the flag flips, so anything reacting to logined =
                    // false already sees empty credentials.
                    MMKV.defaultMMKV().encode(Constant.USER_PHONE,"")
                    MMKV.defaultMMKV().encode("login_token","")
                    MainViewModel.instance.logined.value = false
                }
            }
        }
        // Cancel only dismisses the dialog, through the companion's onDialogClick.
        builder.setNegativeButton("取消", MyViewModelClickListener())
        val dialog = buildLogoutDialog(builder)
        // Width is changed after show() and written back by reassigning attributes, which is what
        // makes the window apply it.
        dialog.show()
        //设置宽度
        val p = dialog.window?.attributes
        if (p != null) {
            // 92% of the app's screen width, or -1 when the window service is unavailable
            val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                point.x
            }
            // For example, a 1080 px wide screen gives (1080 * 0.92).toInt() = 993.6 truncated to
            // 993.
            p.width = (screenWidth * 0.92).toInt()
        }
        dialog.window?.attributes = p
    }
    fun about() {
        launch {
            when (val result = withContext(Dispatchers.IO) { repository.aboutUs() }) {
                is Result.Success -> {
                    about.value = result.data
                }
                else -> {}
            }
        }
    }

    fun readMsg(id: String){
        launch {
            // The result is ignored, so the caller never learns whether the read mark was stored.
            withContext(Dispatchers.IO) { repository.readMSG(id) }
        }
    }

    fun submitFeedback(content:String){
        launch {
            when(val result = withContext(Dispatchers.IO){repository.submitFeedback(content)}){
                is Result.Success->{
                    "反馈成功".toast()
                    // Only on Success is the feedback screen closed; on failure it stays open with
                    // no message.
                    ActivityUtils.finishActivity(FeedbackActivity::class.java)
                }
                else -> {}
            }
        }
    }
    /**
     * Named listener class that forwards the negative button's clicks to the shared companion
     * handler.
     */
    private class MyViewModelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onDialogClick(dialog, which)
        }
    }

    companion object {

        @JvmStatic
        fun newMsgListLiveData(): MutableLiveData<MsgList> = MutableLiveData()

        @JvmStatic
        fun newAboutLiveData(): MutableLiveData<About> = MutableLiveData()

        /**
         * Uses the platform's device-default light alert theme rather than the activity's theme.
         */
        private fun createLogoutBuilder(context: Context): AlertDialog.Builder = AlertDialog.
        Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)

        private fun buildLogoutDialog(builder: AlertDialog.Builder): AlertDialog = builder.create()

        /** Cancel's click (also called by the Java MyViewModelClickListener). */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
