/*
 * Shows a full-width paged view of images, one page per MiddleImageList entry, opening on page
 * pop. initView builds one ImageView per entry, loads its cover through Glide as a bitmap, and
 * resizes the view to screen width at the image's own aspect ratio. Taps and long presses on any
 * page go to an optional ImgClick. The page limit keeps every page in memory. initData only
 * applies the cancel flags. The list must come from the five-argument constructor before onCreate,
 * since initView reads its size.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.adapter.BannerViewImageDialogAdapter;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.ArrayList;
import java.util.List;

public class ImageShowDialog extends Dialog
{

    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private Context context;
    private ViewPager viewPager;
    private List<MiddleImageList> imgUrlList;
    /**
     * Index of the page shown first; passed to setCurrentItem once the adapter is set.
     */
    private int pop;


    public ImageShowDialog(Context context)
    {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }


    public ImageShowDialog(Context context, List<MiddleImageList> imgUrlList, boolean cancelable, boolean canceledOnTouchOutside, int pop)
    {
        this(context);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.imgUrlList = imgUrlList;
        this.pop = pop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog_list);
        initView();
        initData();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参值
        // Multiplying by 1 keeps the full display width with no rounding.
        p.width = d.getWidth() * 1 ;  //宽度设置为屏幕宽
        this.getWindow().setAttributes(p);  //设置生效
    }

    private void initView()
    {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        List<View> views = new ArrayList<>();
        // Reads imgUrlList.size(), so the list has to be set before the dialog is created; an
        // empty list gives a pager with no pages.
        for (int i = 0; i < imgUrlList.size(); i++)
        {
            // Inflated against the pager to get layout params but not attached to it (false); only
            // the ImageView inside is kept.
            View view = LayoutInflater.from(context).inflate(R.layout.image_dialog, viewPager, false);
            ImageView image = view.findViewById(R.id.img_img);
            image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != imgClick)
                    {
                        imgClick.click();
                    }
                }
            });

            image.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    // Returns true only when a callback took the press, so without one the long
                    // press is not consumed.
                    if (null != imgClick)
                    {
                        imgClick.longClick();

                        return true;
                    }

                    return false;
                }
            });

            // Requested at original size so onResourceReady sees the real pixel size; the default
            // drawable shows while loading and on error, and all versions are disk-cached.
            Glide.with(context).load(imgUrlList.get(i).getFrontCover()).asBitmap()
                    .placeholder(R.drawable.ic_default_500x300)
                    .error(R.drawable.ic_default_500x300)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL)
                    {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                        {
                            final int width = resource.getWidth();
                            final int height = resource.getHeight();
                            // Keeps the aspect ratio at screen width: an 800x600 bitmap on a 1080
                            // px screen gives 1080*600/800 = 810. Multiplying before dividing
                            // means integer division truncates only once.
                            int maxHeight = DataUtil.ScreenWidth(context) * height / width;
                            ViewGroup.LayoutParams params = image.getLayoutParams();
                            params.height = maxHeight;
                            params.width = DataUtil.ScreenWidth(context);
                            image.setLayoutParams(params);
                            image.setImageBitmap(resource);
                        }
                    });
                // The ImageView itself, not its inflated parent, is what the adapter pages
                // through.
                views.add(image);

        }

        BannerViewImageDialogAdapter mAdapter = new BannerViewImageDialogAdapter(views);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive, so none is rebuilt or reloaded
        // while swiping.
        viewPager.setOffscreenPageLimit(imgUrlList.size());
        viewPager.setCurrentItem(pop);

    }

    private void initData()
    {
        this.setCancelable(this.cancelable);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);





    }

    /**
     * click fires on a tap on any page image, longClick on a long press on one.
     */
    public interface ImgClick
    {
        void click();

        void longClick();
    }

    private ImgClick imgClick;

    public void setImgClick(ImgClick imgClick)
    {
        this.imgClick = imgClick;
    }
}
