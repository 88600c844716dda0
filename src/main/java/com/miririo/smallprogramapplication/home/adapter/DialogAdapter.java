/*
 * Shows a list of images in a RecyclerView, each scaled to the full screen width with its height
 * kept in proportion. For every row the adapter first cancels any load still pending for that
 * holder. It then loads the item's front cover as a bitmap and resizes the ImageView once the
 * bitmap arrives. Taps and long presses on an image go to one optional ImgClick listener, which is
 * not told the position.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {

    private Context context;
    private List<MiddleImageList> shopTypeBeanList;
    private LayoutInflater layoutInflater;
    private int ss;
    private ImgClick imgClick;

    public DialogAdapter(Context ctx, List<MiddleImageList> listUrl) {

        this.context = ctx;
        this.shopTypeBeanList = listUrl;
        this.layoutInflater = LayoutInflater.from(ctx);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_img)
        ImageView imgPicture;

        /**
         * The Glide target last used for this holder, kept so that a later bind can cancel it.
         */
        SimpleTarget<Bitmap> target;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public DialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = layoutInflater.inflate(R.layout.image_dialog, parent, false);
        return new DialogAdapter.ViewHolder(view);
    }

    // 响应数据填充布局：
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgClick!=null) {
                    imgClick.click();
                }
            }
        });

        holder.imgPicture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press is consumed only when a listener exists; otherwise returning
                // false leaves it unhandled.
                if (imgClick!=null) {
                    imgClick.longClick();
                    return true;
                }else {
                    return false;
                }

            }
        });
        // Holders are reused, so a load started for an earlier row is cleared first; otherwise its
        // late bitmap could land in this row.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // SIZE_ORIGINAL asks for the bitmap at full size, so the width and height read below are
        // the image's own. The same default drawable shows while loading and on failure.
        holder.target = Glide.with(context).load(shopTypeBeanList.get(position).getFrontCover()).asBitmap().placeholder(R.drawable.ic_default_500x300)
                .error(R.drawable.ic_default_500x300).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Height keeps the image's aspect ratio at screen width. For a 1080-pixel screen
                // and a 500 by 300 bitmap, 1080*300/500 gives 648.
                int a = DataUtil.ScreenWidth(context)*bitmapHeight/bitmapWidth ;
                ViewGroup.LayoutParams layoutParams =  holder.imgPicture.getLayoutParams();
                layoutParams.height= a;
                layoutParams.width =  DataUtil.ScreenWidth(context) ;
                holder.imgPicture.setLayoutParams(layoutParams);
                holder.imgPicture.setImageBitmap(bitmap);
            }
        });
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return shopTypeBeanList.size();
    }

    public interface ImgClick{
        void click();
        void longClick();
    }

    public void setImgClick(ImgClick imgClick){
        this.imgClick = imgClick;
    }
}
