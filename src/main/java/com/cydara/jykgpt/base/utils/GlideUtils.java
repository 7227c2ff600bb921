/*
 * Loads a URL into an ImageView with Glide, center-cropped, and shows a default goods image while
 * loading and on failure.
 */
package com.cydara.jykgpt.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydara.jykgpt.R;

public class GlideUtils {

    /** 加载店铺 商品图 默认图
     * @param url
     * @param imageView
     */
    public static void loadSquare(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // RESOURCE caches the decoded, transformed image on disk rather than the original
        // download.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.bg_goods_pic_default_jz);
        options.placeholder(R.mipmap.bg_goods_pic_default_jz);
        // dontAnimate shows the loaded image without a fade transition.
        options.dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
