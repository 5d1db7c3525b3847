package com.melmera.lucky.ui.my

import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.tencent.mmkv.MMKV
import com.melmera.lucky.R
import com.melmera.lucky.base.BaseVMActivity
import com.melmera.lucky.bean.MsgList
import com.melmera.lucky.databinding.LayoutToolbarBinding
import com.melmera.lucky.databinding.MyMsgActivityBinding
import com.melmera.lucky.databinding.MyMsgItemBinding
import com.melmera.lucky.util.ext.colorConvert
import com.melmera.lucky.util.ext.loadImage
import com.melmera.lucky.util.ext.toast
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class MsgActivity : BaseVMActivity<MyViewModel, MyMsgActivityBinding>() {

    /**
     * Bound against the activity root, so the toolbar views must sit inside this screen's layout.
     */
    private  val toolbarBinding: LayoutToolbarBinding by lazy {
        LayoutToolbarBinding.bind(binding.root)
    }


    companion object{

      /**
       * A null context makes this a no-op.
       */
      fun jump(context: Context?,title: String){
            var intent = Intent(context,MsgActivity::class.java)
            intent.putExtra("title",title)
            context?.startActivity(intent)
        }

        /** The list's click on clRoot (also called by MainBindingInvoker). */
        @JvmStatic
        fun onItemClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder, viewId: Int): Any =
            adapter.run setup@{ holder.run onClick@{
            val msg = getModelOrNull<MsgList.MsgItem>() ?: return@onClick
            // Mark an unread message as read
            if(msg.notice_status==2) {
                msg.notice_status=1
                // Rebinding redraws the row in the read colors. Nothing here sends the change
                // to the server.
                this@setup.notifyItemChanged(layoutPosition - adapter.headerCount)
            }
            } }

        /** Bridges for MsgActivityInvoker: refresh, load more, the list observer. */
        @JvmStatic
        fun refreshMsgList(activity: MsgActivity, layout: PageRefreshLayout): Any = activity.run {
            // The offset must be set before the request, because the observer checks it to choose
            // between its two list calls.
            mViewModel.offset=0
            mViewModel.getMsgList()
        }

        @JvmStatic
        fun loadMoreMsgList(activity: MsgActivity, layout: PageRefreshLayout): Any = activity.run {
            // The offset counts pages, not items: it goes up by one per load.
            mViewModel.offset=mViewModel.offset+1
            mViewModel.getMsgList()
        }

        @JvmStatic
        fun onMsgList(activity: MsgActivity, msgList: MsgList): Any = activity.run {
            runCatching {
                // The offset is read when the result arrives, not when it was requested.
                if(mViewModel.offset==0){
                    binding.rvContent.models = msgList.lists
                }else{
                    binding.rvContent.addModels(msgList.lists)

                }
            }
        }
    }

    private fun BindingAdapter.BindingViewHolder.bindMsgItem() {
        val m = getBindingOrNull<MyMsgItemBinding>() ?: return
        // Any exception while binding is swallowed, and the row keeps whatever it last showed.
        runCatching {
            val model = getModelOrNull<MsgList.MsgItem>() ?: return
            val c = context
            // A notice_status of 1 draws the row as read. Every other value draws it as unread.
            if(model.notice_status==1) {
                m.tvTitle.setTextColor(R.color.black_40.colorConvert(c))
                m.tvContent.setTextColor(R.color.black_40.colorConvert(c))
                m.tvDate.setTextColor(R.color.black_40.colorConvert(c))
                m.ivIcon.loadImage(R.mipmap.msg_clear)
            }else{
                m.tvTitle.setTextColor(R.color.main_color.colorConvert(c))
                m.tvContent.setTextColor("#FF011C13".colorConvert(c))
                m.tvDate.setTextColor("#FF011C13".colorConvert(c))
                m.ivIcon.loadImage(R.mipmap.msg)
            }
            m.tvTitle.text = model.notice_title
            m.tvContent.text = model.notice_content
            m.tvDate.text = model.create_time

        }
    }


    override fun initView() {
        setToolbar(toolbarBinding, title = "消息中心")
        val rvContent = binding.rvContent
        rvContent.linear()
        rvContent.setup {
            addType<MsgList.MsgItem>(R.layout.my_msg_item)
            onBind {
                bindMsgItem()
            }
            onClick(R.id.clRoot) {
                onItemClick(this@setup, this, it)
            }
        }

        binding.pageLayout.onRefresh {
            refreshMsgList(this@MsgActivity, this)
        }
        binding.pageLayout.onLoadMore {
            loadMoreMsgList(this@MsgActivity, this)
        }

    }

    @OptIn(KoinInternalApi::class)
    override fun initVM(): MyViewModel {
        return resolveViewModel(
            MyViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun initData() {
        // Without a non-blank token nothing is requested and the list stays empty.
        if(!MMKV.defaultMMKV().decodeString("login_token").isNullOrBlank()) {
            mViewModel.getMsgList()
        }else{
            "请先登录".toast()
        }
    }

    override fun startObserve() {
        mViewModel.msgList.observe(this) {
            onMsgList(this, it)
        }
    }

}
