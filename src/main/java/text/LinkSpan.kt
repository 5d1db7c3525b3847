/*
 * A clickable text span whose color, typeface and click handler are each optional. The secondary
 * constructors turn a color resource id or a color string into a color int before delegating to
 * the primary constructor.
 */
package text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class LinkSpan @JvmOverloads constructor(
    @ColorInt val color: Int? = null,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    @JvmOverloads
    constructor(
        context: Context,
        @ColorRes colorRes: Int,
        typeface: Typeface? = null,
        onClick: ((View) -> Unit)? = null,
    ) : this(color = ContextCompat.getColor(context, colorRes), typeface, onClick)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    @JvmOverloads
    constructor(
        colorString: String,
        typeface: Typeface? = null,
        onClick: ((View) -> Unit)? = null,
    ) : this(color = Color.parseColor(colorString), typeface, onClick)

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    /**
     * super is not called, so ClickableSpan's default link color and underline are not applied; a
     * null field leaves that paint setting unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }
}
