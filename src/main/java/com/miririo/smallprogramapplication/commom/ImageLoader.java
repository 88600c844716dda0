/*
 * Central Glide helper: a single eager instance offers load methods that vary the scale mode
 * (fit-center, center-crop or none), the shape (circle, bordered circle or rounded corners) and
 * the default image. Most methods load through the application context from MyApplication rather
 * than through the context argument, so their requests outlive the calling screen. The type-based
 * overloads choose the scale mode by matching a string against the three constants, and they store
 * that string in the static TYPE. The AspectRatio family loads the original bitmap into a custom
 * target and then resizes the ImageView's layout params to a given width or height.
 * GlideCircleTransform performs the circle crop used for bordered avatars.
 */
package com.miririo.smallprogramapplication.commom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载管理类
 */
public class ImageLoader {
    /**
     * 1不改变图片宽高
     */
    public static final String NO_SCALETYPE = "1";
    /**
     * 2保持图片宽高，缩放图片，填充ViewGroup
     */
    public static final String CENTER_CROP = "2";
    /**
     * 3保持图片宽高，缩放图片，以适应ViewGroup，可能会有空隙
     */
    public static final String FIT_CENTER = "3";
    public static final String HEAD = "http://img.zcool.cn/community/0142135541fe180000019ae9b8cf86.jpg@1280w_1l_2o_100sh.png";
    public static final String IMG1 = "http://img.zcool.cn/community/010a1b554c01d1000001bf72a68b37.jpg@1280w_1l_2o_100sh.png";
    public static final String IMG2 = "http://img.zcool.cn/community/018d4e554967920000019ae9df1533.jpg@900w_1l_2o_100sh.jpg";
    public static final String IMG3 = "http://img05.tooopen.com/images/20150820/tooopen_sy_139205349641.jpg";
    public static final String IMG4 = "http://img.zcool.cn/community/0190b359772978a8012193a34ea33b.jpg@1280w_1l_2o_100sh.jpg";
    public static final String IMG5 = "http://img.zcool.cn/community/01f09e577b85450000012e7e182cf0.jpg@1280w_1l_2o_100sh.jpg";
    public static final String QrCode = "http://h.hiphotos.baidu.com/image/pic/item/3bf33a87e950352a5936aa0a5543fbf2b2118b59.jpg";
    /**
     * Holds the type most recently passed to a type-based with or withCircle call. Because it is
     * static, all callers share it, and each such call overwrites it.
     */
    public static String TYPE = "";
    /**
     * The instance is created when the class loads, so getInstance needs no locking and returns
     * the same object every time. The private constructor keeps it the only instance.
     */
    private static ImageLoader instance = new ImageLoader();
    private ImageView imageView;
    private String url;
    private Context context;
    /**
     * This resource id serves as both the placeholder and the error drawable for with(context,
     * url, imageView, type).
     */
    private int drawable;

    private ImageLoader() {
    }

    /**
     * Returns the eager singleton; callers reach every non-static load method through it.
     */
    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * This is the only static loader here. It fit-centers the image with the 200x200 default
     * drawable, and it ignores the context argument in favour of the application context.
     */
    public static void with(Context context, String url, ImageView imageView) {

        // fitCenter scales the whole image to fit inside the view. dontAnimate shows the result
        // without Glide's fade, and DiskCacheStrategy.ALL keeps both the source and the resized
        // result on disk.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.ic_default_200x200)
                .error(R.drawable.ic_default_200x200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .dontAnimate()
                .into(imageView);


    }

    /**
     * 加载等比显示
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void with(Context context, int url, ImageView imageView) {

        // Builds the same request as the static String version, but url is an int, which Glide
        // treats as a resource id.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.ic_default_200x200)
                .error(R.drawable.ic_default_200x200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .dontAnimate()
                .into(imageView);

    }



    /**
     * 居中裁剪加载
     *  @param context
     * @param url
     * @param imageView
     * @param resource
     */
    public void with(Context context, String url, ImageView imageView, int resource) {

        // Center-crops the image and uses the caller's resource as both placeholder and error
        // image; withVoucher builds an identical request.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url)
                .placeholder(resource)
                .error(resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 指定加载规则
     *
     * @param context
     * @param url       加载图片地址
     * @param imageView 加载图片控件
     * @param resource  加载图片的显示
     */

    public void withType(Context context, String url, ImageView imageView, int resource) {

        // The fit-center counterpart of the resource-taking with, which scales the whole image to
        // fit inside the view.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url)
                .placeholder(resource)
                .error(resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载代金卷
     * @param context
     * @param url
     * @param imageView
     * @param resource
     */
    public void withVoucher(Context context, String url, ImageView imageView, int resource) {

        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url)
                .placeholder(resource)
                .error(resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }



    /**
     * Chooses the scale mode from type: "1" applies no crop or fit call, "2" center-crops and "3"
     * fit-centers. A type that matches none of these starts no load and leaves the view unchanged.
     * A null type sets TYPE to null and then throws NullPointerException at the switch.
     */
    public void with(Context context, String url, ImageView imageView, String type, int resource) {
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        TYPE = type;
        switch (TYPE) {

            // 1不改变图片宽高
            case NO_SCALETYPE:
                // No transformation is requested here, so Glide falls back to the ImageView's own
                // scale type when it decides how to fit the image.
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);
                break;
            // 2保持图片宽高，缩放图片，填充ViewGroup
            case CENTER_CROP:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
                break;

            // 3保持图片宽高，缩放图片，以适应ViewGroup，可能会有空隙
            case FIT_CENTER:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .dontAnimate()
                        .into(imageView);
                break;
        }
    }

    /**
     * Uses the same dispatch as the five-argument with, but the placeholder and error image come
     * from the drawable field instead of an argument.
     */
    public void with(Context context, String url, ImageView imageView, String type) {
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        TYPE = type;
        switch (TYPE) {

            // 1不改变图片宽高
            case NO_SCALETYPE:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(drawable)
                        .error(drawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);
                break;
            // 2保持图片宽高，缩放图片，填充ViewGroup
            case CENTER_CROP:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(drawable)
                        .error(drawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
                break;

            // 3保持图片宽高，缩放图片，以适应ViewGroup，可能会有空隙
            case FIT_CENTER:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(drawable)
                        .error(drawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .dontAnimate()
                        .into(imageView);
                break;
        }
    }


    /**
     * 圆形头像
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void withCircle(Context context, String url, ImageView imageView) {

        // Produces a circle avatar with the launcher icon as placeholder and error image.
        // CropCircleTransformation takes its bitmaps from Glide's shared bitmap pool.
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        Glide.with(mcontext)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(Glide.get(mcontext).getBitmapPool()))
                .dontAnimate()
                .into(imageView);
    }

    //带边框圆形转换ImageView
    public void withCircleBorder(Context context, String url, ImageView imageView, int resource) {
        // Crops to a circle through GlideCircleTransform with border width 0 and the white color
        // resource. Because that constructor still builds the border paint, circleCrop also runs
        // its ring-drawing step.
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        Glide.with(mcontext)
                .load(url)
                .centerCrop()
                .placeholder(resource)
                .error(resource)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(mcontext, 0, mcontext.getResources().getColor(R.color.white)))
                .into(imageView);
    }

    /**
     * 圆形图片
     *
     * @param context
     * @param resourceId
     * @param imageView
     * @param resource
     */
    public void withCircle(Context context, String resourceId, ImageView imageView, int resource) {
        // Unlike the other circle loaders, this one passes the caller's context to Glide, so the
        // request is bound to that context, for example an Activity's lifecycle.
        Glide.with(context)
                .load(resourceId)
                .placeholder(resource)
                .error(resource)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Builds the same circle request in each branch; only the extra centerCrop or fitCenter call
     * depends on type. TYPE is updated before the switch, and an unknown type loads nothing.
     */
    public void withCircle(Context context, String url, ImageView imageView, String type, int resource) {
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        TYPE = type;
        switch (TYPE) {

            // 1不改变图片宽高
            case NO_SCALETYPE:
                // No crop or fit call is made in this branch, so only the circle transformation
                // shapes the image.
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(mcontext).getBitmapPool()))
                        .dontAnimate()
                        .into(imageView);
                break;
            // 2保持图片宽高，缩放图片，填充ViewGroup
            case CENTER_CROP:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(mcontext).getBitmapPool()))
                        .dontAnimate()
                        .into(imageView);
                break;

            // 3保持图片宽高，缩放图片，以适应ViewGroup，可能会有空隙
            case FIT_CENTER:
                Glide.with(mcontext)
                        .load(url)
                        .placeholder(resource)
                        .error(resource)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new CropCircleTransformation(Glide.get(mcontext).getBitmapPool()))
                        .dontAnimate()
                        .into(imageView);
                break;
        }
    }


    /**
     * 传入一张图片资源加载圆角
     *  @param context
     * @param url
     * @param radius  圆角幅度
     * @param imageView
     */
    public void withRadius(Context context, int url, int radius, ImageView imageView) {

        // Loads a resource id with corners of radius pixels and a margin of 0, showing the
        // launcher icon while loading or on failure.
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        Glide.with(mcontext)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(mcontext).getBitmapPool(), radius, 0))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载图片设置圆角
     *  @param context
     * @param url
     * @param radius  圆角幅度
     * @param imageView
     * @param resource
     */
    public void withRadiusTwo(Context context, String url, int radius, ImageView imageView, int resource) {

        // The String-url form of withRadius, which also takes its own placeholder and error
        // resource.
        Context mcontext = MyApplication.getInstance().getApplicationContext();
        Glide.with(mcontext)
                .load(url)
                .placeholder(resource)
                .error(resource)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(mcontext).getBitmapPool(), radius, 0))
                .dontAnimate()
                .into(imageView);
    }

    public void withRadiusTwoHeader(Context context, String url, int radius, ImageView imageView) {

        // Rounds the corners without a center-crop call. It uses the caller's context and a fixed
        // default image for both loading and failure.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_meed)
                .error(R.drawable.ic_meed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), radius, 0))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Glide 按指定宽度等比显示图片
     *
     * @param width
     * @param context
     * @param resource
     * @param imageView
     * @param errorTemp
     */
    public void AspectRatio(final int width, Context context, String resource, final ImageView imageView, final int errorTemp) {
        // The target receives the decoded bitmap, and imageView must already have layout params,
        // because they are changed in place rather than created.
        Glide.with(context)
//        设置路径
                .load(resource)
//                强制为静态图片
                .asBitmap()
//                加载中显示文件
                .placeholder(errorTemp)
//                加载出错时显示文件
                .error(errorTemp)
//                硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
//                显示到imageView，按原始尺寸加载
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    // Only this callback is overridden, so the view's size and bitmap change only
                    // after a bitmap arrives.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        // 获得图片宽高
                        int width1 = bitmap.getWidth();
                        // The height keeps the bitmap's aspect ratio at the requested width, and
                        // integer division truncates the result. For example, width 1080 with an
                        // 800x600 bitmap gives 1080*600/800 = 810. A width*height product past
                        // Integer.MAX_VALUE overflows int.
                        int height = bitmap.getHeight();
                        // 计算图片显示宽高
                        int scaledHeight = (width * height) / width1;
                        // 显示图片
                        ViewGroup.LayoutParams ll = imageView.getLayoutParams();
                        // getLayoutParams returns null for a view that has no params, and that
                        // null would throw here. setLayoutParams afterwards makes the view lay out
                        // again at the new size.
                        ll.height = scaledHeight;
                        ll.width = width;
                        imageView.setLayoutParams(ll);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Glide 按指定宽度以 9:16 的比例显示图片
     *
     * @param width
     * @param context
     * @param resource
     * @param imageView
     * @param errorTemp
     */
    public void AspectRatioProportion(final int width, Context context, String resource, final ImageView imageView, final int errorTemp) {
        // Uses the same original-size target as AspectRatio, but the bitmap's own dimensions play
        // no part in the layout.
        Glide.with(context)
//        设置路径
                .load(resource)
//                强制为静态图片
                .asBitmap()
//                加载中显示文件
                .placeholder(errorTemp)
//                加载出错时显示文件
                .error(errorTemp)
//                硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
//                显示到imageView，按原始尺寸加载
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        // 获得图片宽高
                        int width1 = bitmap.getWidth();
                        // The height is width*16/9 whatever the image is: width 540 gives 960, and
                        // width 100 gives 1600/9, which truncates to 177.
                        int height = bitmap.getHeight();
                        // 计算图片显示宽高
                        int scaledHeight = (width * 16) / 9;
                        // 显示图片
                        ViewGroup.LayoutParams ll = imageView.getLayoutParams();
                        ll.height = scaledHeight;
                        ll.width = width;
                        imageView.setLayoutParams(ll);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Glide 保持高度，图片显示宽度
     *
     * @param context
     * @param resource
     * @param imageView
     * @param errorTemp
     */
    public void aspectRatioHeight(final int height, Context context, String resource, final ImageView imageView, final int errorTemp) {
        // Mirrors AspectRatio: the given height is kept and the width is derived from the bitmap's
        // aspect ratio.
        Glide.with(context)
//        设置路径
                .load(resource)
//                强制为静态图片
                .asBitmap()
//                加载中显示文件
                .placeholder(errorTemp)
//                加载出错时显示文件
                .error(errorTemp)
//                硬盘缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
//                显示到imageView，按原始尺寸加载
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        // 获得图片宽高
                        int width = bitmap.getWidth();
                        // For example, height 300 with an 800x600 bitmap gives 300*800/600 = 400
                        // pixels wide, with integer division truncating.
                        int height1 = bitmap.getHeight();
                        // 计算图片显示宽高
                        int scaledWidth = (height * width) / height1;
                        // 显示图片
                        ViewGroup.LayoutParams ll = imageView.getLayoutParams();
                        ll.height = height;
                        ll.width = scaledWidth;
                        imageView.setLayoutParams(ll);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Glide 保持原始图片的比例显示
     * @param width
     * @param context
     * @param resource
     * @param imageView
     * @param errorTemp
     */
    public void AspectRatioNew(final int width, Context context, String resource, final ImageView imageView, final int errorTemp) {
        //        原图未缩放
        Glide.with(context)
                .load(resource)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    // Sizes the view exactly as AspectRatio does, but no placeholder or error
                    // drawable is set. The view therefore shows nothing new until the bitmap
                    // arrives, and it stays as it was if loading fails.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        // 获得图片宽高
                        int width1 = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // 计算图片显示宽高
                        int scaledHeight = (width * height) / width1;
                        // 显示图片
                        ViewGroup.LayoutParams ll = imageView.getLayoutParams();
                        ll.height = scaledHeight;
                        ll.width = width;
                        imageView.setLayoutParams(ll);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * A BitmapTransformation that crops the centered square to a circle. When it is built with a
     * border, it also strokes a ring just inside the circle's edge.
     */
    static class GlideCircleTransform extends BitmapTransformation {
        private Paint mBorderPaint;
        /**
         * The border width in pixels. It stays 0 with the one-argument constructor, which also
         * leaves mBorderPaint null, so no ring is drawn.
         */
        private float mBorderWidth;

        public GlideCircleTransform(Context context) {
            super(context);
        }

        /**
         * 带边框
         *
         * @param context
         * @param borderWidth
         * @param borderColor
         */
        public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
            super(context);
            // borderWidth is given in dp and is converted with the system display density; for
            // example, 2 at density 3.0 gives 6 px.
            mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            // STROKE makes the paint draw only an outline of mBorderWidth, so the ring covers just
            // the circle's edge and not the image inside it.
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the output size depends only on the source
            // bitmap and the border width.
            return circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The side of the centered square is reduced by half the border width, and the
            // compound assignment truncates it back to int. For example, a 300x200 source with a 6
            // px border gives 200 - 3 = 197, so x = (300-197)/2 = 51 and y = (200-197)/2 = 1.
            int diameter = Math.min(source.getWidth(), source.getHeight());
            diameter -= mBorderWidth / 2;//留出边框空间
            int x = (source.getWidth() - diameter) / 2;
            int y = (source.getHeight() - diameter) / 2;

            // The sub-bitmap's top-left corner lines up with the canvas origin, so the shader
            // below needs no translation.
            Bitmap squared = Bitmap.createBitmap(source, x, y, diameter, diameter);

            // Reuses a bitmap of the same size and config from Glide's pool when one is free, and
            // allocates a new one otherwise.
            Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP repeats the edge pixels beyond the bitmap, but the circle of radius r stays
            // inside the square, so it samples only real pixels.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = diameter / 2f;
            // The shader paint fills the inscribed circle with the image, and the square's corners
            // outside the circle are not painted.
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                // Pulling the radius in by half the stroke keeps the whole ring inside the bitmap.
                // With diameter 197 and a 6 px border, r = 98.5 and the stroke spans 92.5 to 98.5.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key of transformed results. It depends only on the
            // class name, not on border width or color.
            return getClass().getName();
        }
    }


}
