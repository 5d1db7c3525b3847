// Replacement written for this project for Drake's ColorSpan: colours the text it spans.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color)
