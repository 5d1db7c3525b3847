package movement

import android.text.method.LinkMovementMethod

/** The movement method that makes LinkSpans tappable; callers share one through [instance]. */
class ClickableLinkMethod : LinkMovementMethod() {
    companion object {
        var instance: ClickableLinkMethod? = null
    }
}
