/*
 * Shows one page per HomeConfig.ItemButton in a banner view, loading each item's shortcut_icon
 * into the page image. createViewHolder wraps each inflated page in a BannerBindingViewHolder, and
 * bindData later reads that holder's binding to fill the page.
 */
package com.melmera.lucky.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmera.lucky.R
import com.melmera.lucky.bean.HomeConfig
import com.melmera.lucky.databinding.PureBannerItemBinding
import com.melmera.lucky.util.ext.loadImage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PureBannerAdapter(val showMask: Boolean? = false) : BaseBannerAdapter<HomeConfig.ItemButton>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.pure_banner_item
    }

    override fun bindData(
        holder: BaseViewHolder<HomeConfig.ItemButton>,
        data: HomeConfig.ItemButton?,
        position: Int,
        pageSize: Int
    ) {
        // createViewHolder always returns this holder type, so this check only guards the access
        // to binding.
        if (holder is BannerBindingViewHolder) {
            val binding = holder.binding
            // Failures while binding a page are swallowed so the banner keeps running
            runCatching {
                // A null item leaves the page showing whatever an earlier bind put there.
                if (data != null) {
                    binding.ivBanner.loadImage(data.shortcut_icon)
                    binding.vBottomBlackMask.visibility = View.GONE
                    val ivBanner = binding.ivBanner
                    // The cast throws if the image's parent is not a ConstraintLayout, and
                    // runCatching absorbs that. A percent height of 1.0 makes the image fill 100%
                    // of its constraint height. Assigning layoutParams back makes the view request
                    // a new layout.
                    val params = ivBanner.layoutParams as ConstraintLayout.LayoutParams
                    params.matchConstraintPercentHeight = 1.0f
                    ivBanner.layoutParams = params
                }
            }
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<HomeConfig.ItemButton> {
        val binding = PureBannerItemBinding.bind(itemView)
        return BannerBindingViewHolder(binding)
    }
}
