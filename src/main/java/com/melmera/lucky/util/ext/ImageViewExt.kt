/*
 * Loads images into an ImageView through Glide. The input can be a url, a resource id or any other
 * model, and each helper sets its own placeholder, caching, sizing and corner or circle shaping.
 * The helpers first return on a null view, and all but loadOriginal also return when the hosting
 * activity is not alive. Each then builds one request inside runCatching, so a failure is logged
 * with LogUtils.e rather than thrown. Several helpers append an imageView2 query to String urls
 * containing "-cdn". loadImage can first fetch the url as a File and pass it to loadCompressedFile
 * for a second load.
 */
package com.melmera.lucky.util.ext

import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.signature.ObjectKey
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.LogUtils
import com.melmera.lucky.AppResources
import com.melmera.lucky.util.RoundedCornersTransform
import java.io.File
import java.util.regex.Pattern
import com.bumptech.glide.load.MultiTransformation

/**
 * Example: "a-cdn/x.png" with 300 and 200 becomes
 * "a-cdn/x.png?imageView2/2/w/300/h/200/format/webp/q/75|imageslim". A url without "-cdn", or one
 * already containing imageView2, comes back unchanged, so a url is not rewritten twice.
 */
private fun compressUrl(str: String, imgWidth: Int, imgHeight: Int) = if (str.contains("-cdn") && !str.contains(
        "imageView2"
    )
) "$str?imageView2/2/w/$imgWidth/h/$imgHeight/format/webp/q/75|imageslim" else str



/**
 * Returns without loading on a null view, an invalid context or a null url. Exceptions raised
 * while building the request go to LogUtils.e and are not rethrown. imgWidth and imgHeight only feed the
 * CDN query, while width and height go to override.
 */
fun ImageView?.loadImage(
    url: Any?,
    loadThumb: Boolean? = true,
    placeholder: Int = AppResources.mipmap.img_placeholder,
    isCache: Boolean = false,
    width: Int = -1,
    height: Int = -1,
    imgWidth: Int = 0,
    imgHeight: Int = 0
) {
    // Binding a non-null local lets the nested target callback below use the view directly.
    val iv = this ?: return
    if (!ActivityUtils.isActivityAlive(iv.context)) return
    if (url == null) return
    runCatching {
        // The same drawable is used for both placeholder and error. A resource id that cannot be
        // found throws here and is caught by runCatching.
        val placeholderDrawable = ContextCompat.getDrawable(iv.context, placeholder)
        val requestOptions = RequestOptions()
            .dontAnimate()
            .skipMemoryCache(false)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .override(width, height)
        // A String starting with a scheme and "://" takes the first branch only when loadThumb is
        // true. False or null loadThumb, and non-matching strings, fall to the else branch and
        // load unchanged.
        val requestBuilder = when {
            loadThumb == true && url is String && url.isNotEmpty() && Pattern.matches(
                "[a-zA-z]+://[^\\s]*",
                url
            ) -> {
                // With isCache the url is first fetched as a File, and the view is filled later
                // inside the callback.
                if (isCache) {
                    val fileBuilder = Glide.with(iv)
                        .asFile()
                        .load(url)
                        .apply(requestOptions)
                        .apply(RequestOptions.centerInsideTransform())
                    // onLoadCleared has nothing to release because this target keeps no reference
                    // to the file.
                    fileBuilder.into(object : CustomTarget<File>() {
                            override fun onResourceReady(
                                resource: File,
                                transition: Transition<in File>?
                            ) {
                                // imgWidth and imgHeight are passed on because the second load
                                // decides on its own rewrite from the file's name and type.
                                loadCompressedFile(iv, resource, requestOptions, imgWidth, imgHeight)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                        })
                    // Returns from loadImage so the shared into(iv) below is skipped; the view is
                    // filled by loadCompressedFile instead.
                    return
                } else {
                    // Only this branch decodes as a bitmap, and the url is rewritten only when
                    // compressUrl's "-cdn" rule applies.
                    Glide.with(iv)
                        .asBitmap()
                        .load(
                            compressUrl(
                                url,
                                imgWidth = imgWidth,
                                imgHeight = imgHeight
                            )
                        )
                        .apply(requestOptions)
                }
            }
            // An Int is treated as a drawable resource id, and ObjectKey(url) adds that id to the
            // request's cache key.
            url is Int -> ContextCompat.getDrawable(
                iv.context,
                url
            ).let {
                Glide.with(iv)
                    .asDrawable()
                    .load(it)
                    .apply(RequestOptions().signature(ObjectKey(url)))
                    .apply(requestOptions)
            }

            else -> {
                Glide.with(iv)
                    .asDrawable()
                    .load(url)
                    .apply(requestOptions)
            }
        }
        // Every branch except the isCache one reaches this line, which binds its request to the
        // view.
        requestBuilder.into(iv)
    }.onFailure { LogUtils.e(it) }
}

/**Glide通过文件路径下载
 */
private fun loadCompressedFile(iv: ImageView, resource: File,requestOptions : RequestOptions,imgWidth: Int ,imgHeight:Int) {
    runCatching {
        val filePath = resource.path
        val options = BitmapFactory.Options().apply {
            // 仅解码获取图像尺寸和MIME类型
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds true, decodeFile only reads the header to fill outMimeType and
        // the size fields, and allocates no bitmap.
        BitmapFactory.decodeFile(filePath, options)
        // 关键步骤：设置inJustDecodeBounds为false才能真正解码图片
        options.inJustDecodeBounds = false
        // 获取MIME类型（如"image/jpeg"）
        val mimeType: String? = options.outMimeType
        // GIF files, and files whose type could not be read (null mime), load from their own path.
        // For other types the choice depends on the file name.
        val compressUrl = if (mimeType != null && !mimeType.contains("gif", true)) {
            if (!(resource.name.contains("-cdn")) || resource.name.contains(
                    "imageView2"
                )
            ) resource.path else "${resource.parent}?imageView2/2/w/$imgWidth/h/$imgHeight/format/webp/q/75|imageslim"
        } else {
            resource.path
        }
        // skipMemoryCache(true) is applied after requestOptions, so it replaces the false set
        // there.
        Glide.with(iv)
            .asDrawable()
            .load(compressUrl)
            .apply(requestOptions)
            .skipMemoryCache(true)
            .dontAnimate()
            .into(iv)
    }.onFailure {
        LogUtils.e(it)
    }
}

/**
 * This is the only loader that does not check whether the activity is alive. An Int url is
 * resolved to a drawable before loading.
 */
fun loadOriginal(iv: ImageView?, url: Any?) {
    if (iv == null) return
    if (url == null) return
    kotlin.runCatching {
        // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so override asks for the image at its
        // original dimensions.
        Glide.with(iv)
            .asDrawable()
            .load(if (url is Int) ContextCompat.getDrawable(iv.context, url) else url)
            .override(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            .placeholder(AppResources.mipmap.img_placeholder)
            .error(AppResources.mipmap.img_placeholder)
            .error(AppResources.color.black_181717)
            .skipMemoryCache(true)
            .dontAnimate()
            .into(iv)
    }.onFailure {
        LogUtils.e(it)
    }
}

/**
 * The radius is given in dp and converted to px before being passed, with the four corner flags,
 * to RoundedCornersTransform. A null url is passed to Glide as null.
 */
fun ImageView?.loadFilletImage(
    url: String?,
    radius: Float = 4f,
    topLeft: Boolean = false,
    topRight: Boolean = false,
    bottomRight: Boolean = false,
    bottomLeft: Boolean = false
) {
    val iv = this ?: return
    if (!ActivityUtils.isActivityAlive(iv.context)) return
    runCatching {
        Glide.with(iv)
            .asDrawable()
            .load(
                url?.let {
                    // The rewrite adds no size. Only a "-cdn" url that lacks this exact jpg query
                    // string is rewritten.
                    if (it.contains("-cdn")
                        && !it.contains("imageView2/0/format/jpg/q/75|imageslim")
                    ) "$it?imageView2/0/format/webp/q/75|imageslim" else it
                })
            .placeholder(AppResources.mipmap.img_placeholder)
            .error(AppResources.mipmap.img_placeholder)
            .skipMemoryCache(true)
            .dontAnimate()
            .apply(
                RequestOptions().transform(
                    RoundedCornersTransform(iv.context, SizeUtils.dp2px(radius).toFloat(), topLeft, topRight, bottomRight, bottomLeft),
                )
            )
            .into(iv)
    }.onFailure {
        LogUtils.e(it)
    }

}

/**
 * All corners are rounded with Glide's RoundedCorners after dp-to-px conversion. The Int.MIN_VALUE
 * defaults request the original size.
 */
fun ImageView?.loadRoundImage(
    url: Any?,
    radius: Int = 4,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE
) {
    val iv = this ?: return
    if (!ActivityUtils.isActivityAlive(iv.context)) return
    runCatching {
        Glide.with(iv)
            .asDrawable()
            .load(if (url is Int) ContextCompat.getDrawable(iv.context, url) else url)
            .transform(RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .skipMemoryCache(true)
            .dontAnimate()
            .override(width, height)
            .placeholder(AppResources.mipmap.img_placeholder)
            .error(AppResources.mipmap.img_placeholder)
            .into(iv)
    }.onFailure {
        LogUtils.e(it)
    }

}

fun ImageView?.loadCenterCropRoundImage(
    url: Any?,
    radius: Int = 4,
    width: Int? = -1,
    height: Int? = -1,
    w: Int? = 0,
    h: Int? = 0
) {
    val iv = this ?: return
    if (!ActivityUtils.isActivityAlive(iv.context)) return
    runCatching {
        val requestBuilder = when {
            // w and h only feed the query string, while width and height go to override, where a
            // null becomes -1.
            url is String && url.contains("-cdn") && !url.contains("imageView2") -> "$url?imageView2/2/w/$w/h/$h/format/webp/q/75|imageslim"
            else -> url
        }

        Glide.with(iv)
            .asDrawable()
            .load(requestBuilder)
            .override(width ?: -1, height ?: -1)
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(radius.toFloat()))
                        )
                    )
                    .signature(EmptySignature.obtain())
            )
            .skipMemoryCache(true)
            .dontAnimate()
            .error(AppResources.mipmap.img_placeholder)
            .placeholder(AppResources.mipmap.img_placeholder)
            .into(iv)

    }.onFailure {
        LogUtils.e(it)
    }

}

fun ImageView?.loadCircleImage(
    url: Any?,
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    placeholder: Int? = AppResources.mipmap.img_placeholder
) {
    val iv = this ?: return
    if (!ActivityUtils.isActivityAlive(iv.context)) return
    runCatching {
        // A "-cdn" String gets the unsized webp query, and an Int is resolved to a drawable before
        // loading.
        val requestBuilder = when {
            (url is String) && url.contains("-cdn") && !url.contains("imageView2/0/format/jpg/q/75|imageslim") -> "$url?imageView2/0/format/webp/q/75|imageslim"
            url is Int -> ContextCompat.getDrawable(iv.context, url)
            else -> url
        }
        Glide.with(iv)
            .asDrawable()
            .load(requestBuilder)
            .apply(RequestOptions.circleCropTransform().signature(EmptySignature.obtain()))
            .load(requestBuilder)
            .placeholder(placeholder ?: AppResources.mipmap.img_placeholder)
            .error(placeholder ?: AppResources.mipmap.img_placeholder)
            .skipMemoryCache(true)
            .dontAnimate()
            .override(width, height)
            .into(iv)
    }.onFailure {
        LogUtils.e(it)
    }

}
