/*
 * Keeps a banner page's generated binding next to the banner library's base holder, which is built
 * on that binding's root view.
 */
package com.melmera.lucky.ui.home

import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.databinding.PureBannerItemBinding
import com.zhpan.bannerview.BaseViewHolder

class BannerBindingViewHolder(binding: PureBannerItemBinding) :
    BaseViewHolder<HomeConfig.ItemButton>(binding.root) {
    var binding: PureBannerItemBinding = binding
}
