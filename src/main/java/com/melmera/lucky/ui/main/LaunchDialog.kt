/*
 * Shows a dialog whose image comes from the last entry of the shared home config's alter_button
 * list; tapping the image opens that entry's page through MainViewModel. An observer on homeConfig
 * refreshes the image, and the close button dismisses the dialog.
 */
package com.melmera.lucky.ui.main

import android.os.Bundle
import com.melmera.lucky.base.BaseDialogFragment
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.databinding.LaunchDialogBinding
import com.melmera.lucky.util.ext.loadRoundImage
import com.melmera.lucky.util.ext.setMoreClick

class LaunchDialog : BaseDialogFragment<LaunchDialogBinding>() {

    companion object{
        /**
         * Builds the dialog with an empty arguments Bundle.
         */
        fun get(): LaunchDialog {
            val arguments = Bundle()
            val fragment = LaunchDialog()
            fragment.arguments = arguments
            return fragment
        }

        /** homeConfig's observer: shows the last alter_button's image. */
        @JvmStatic
        fun onHomeConfigChanged(dialog: LaunchDialog, config: HomeConfig?): Any = dialog.run {
            // A null config or null list leaves the image unchanged; runCatching swallows failures
            // such as last() on an empty list.
            val alterButton = config?.alter_button
            if(alterButton != null){
                runCatching {
                    binding.ivIMG.loadRoundImage(alterButton.last()?.shortcut_icon)
                }
            }
        }
    }

    override fun initData() {

        MainViewModel.instance.homeConfig.observe(this){
            onHomeConfigChanged(this, it)
        }
    }

    override fun initListener() {
        binding.ivIMG.setMoreClick {
            // Passes the last alter_button entry, or null when the config or its list is null.
            MainViewModel.instance.jump2Page(context, MainViewModel.instance.homeConfig.value?.run {  if(alter_button != null){ alter_button!!.last()}else null} )
        }
        binding.ivClose.setOnClickListener {
            // Dismisses even if the host's state was already saved, instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {

    }
}
