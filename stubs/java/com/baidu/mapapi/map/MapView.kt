// Plain stand-in for Baidu's map view (not served): an empty FrameLayout that layouts can hold.
package com.baidu.mapapi.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
