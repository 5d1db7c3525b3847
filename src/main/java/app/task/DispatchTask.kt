package app.task

import android.app.Application
import android.content.Context
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import binding.InitTaskOne
import binding.InitTaskTwo
import binding.IntentResolver
import binding.ViewResolver
import com.airbnb.lottie.H_2
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.melmera.lucky.App
import com.melmera.lucky.base.BaseBottomSheetDialogFragment
import com.melmera.lucky.base.BaseVMBottomSheetDialogFragment
import com.zhpan.bannerview.BannerViewPager
import io.StreamUtils
import java.io.InputStream

/**
 * type selects the action and param is cast to what it needs; a mismatched param throws
 * ClassCastException. Casts to a nullable type accept null.
 */
class DispatchTask(private val type: Int, private val param: Any?): Runnable {
    override fun run() {
        when (type) {
            1 -> AppRegistry.manager.find(param as String).start()
            2 -> (param as BindingAdapter).a?.invalidateItemDecorations()
            // Acts only when state equals K0.b_2.h.
            3 -> (param as PageRefreshLayout).run { if (state == K0.b_2.h) { n(K0.b_2.t); t(this) } }
            4 -> Carousel.a(param as Carousel?)
            5 -> DefaultSpecialEffectsController.g(param as ArrayList<*>?)
            6 -> Fragment.a(param as Fragment?)
            7 -> StreamUtils.b(param as InputStream?)
            8 -> (param as H_2).c()
            9 -> CarouselLayoutManager.a(param as CarouselLayoutManager?)
            10 -> (param as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            11 -> App.initToaster(param as App?)
            12 -> BaseBottomSheetDialogFragment.setupBottomSheetBehavior(param as BaseBottomSheetDialogFragment?)
            13 -> BaseVMBottomSheetDialogFragment.attachBottomSheetBehavior(param as BaseVMBottomSheetDialogFragment?)
            0 -> {
                // A null context skips callback registration, but the resolvers are still added.
                val context = param as Context?
                context?.let { (it.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityCallbacks.instance) }
                // Each addFirst goes to the head, leaving ViewResolver, IntentResolver,
                // InitTaskTwo, InitTaskOne in that order.
                AppRegistry.resolvers.addFirst(InitTaskOne())
                AppRegistry.resolvers.addFirst(InitTaskTwo())
                AppRegistry.resolvers.addFirst(IntentResolver())
                AppRegistry.resolvers.addFirst(ViewResolver())
            }
            else -> BannerViewPager.b(param as BannerViewPager?)
        }
    }
}
