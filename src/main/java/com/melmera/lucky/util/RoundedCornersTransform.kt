/*
 * Glide bitmap transformation. The input is center-cropped, then painted through a
 * rounded-rectangle path onto a pooled ARGB_8888 bitmap, with each corner's radius either radius
 * or zero. The id string built from all settings drives equals, hashCode and the disk cache key,
 * so two instances with the same settings share cache entries.
 */
package com.melmera.lucky.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Center-crops to the target size and rounds only the chosen corners by [radius] pixels.
 */
class RoundedCornersTransform(
    context: Context,
    private val radius: Float,
    private val topLeft: Boolean,
    private val topRight: Boolean,
    private val bottomRight: Boolean,
    private val bottomLeft: Boolean
) : BitmapTransformation() {

    private val id = "RoundedCornersTransform:$radius:$topLeft:$topRight:$bottomRight:$bottomLeft"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // Path.addRoundRect takes x and y radii for each corner, clockwise from top-left. For
        // radius 12 with only topLeft and bottomRight set, this gives 12,12,0,0,12,12,0,0.
        val radii = listOf(topLeft, topRight, bottomRight, bottomLeft)
            .flatMap { val r = if (it) radius else 0f; listOf(r, r) }.toFloatArray()
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radii, Path.Direction.CW)
        }
        // The shader maps the cropped bitmap at the canvas origin, so filling the path copies its
        // pixels only inside the rounded outline.
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.id == id

    override fun hashCode() = id.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(CHARSET))
    }
}
