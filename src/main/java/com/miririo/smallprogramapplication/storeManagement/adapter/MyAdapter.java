/*
 * Feeds a drag-sortable grid of images through DragAdapter; each entry is a string holding either
 * an http URL or a local file path. Each cell is built in code as a FrameLayout holding a
 * RelativeLayout with a rounded image and a delete icon. Recycled cells are reused by reading
 * those children back by index. onDataModelMove reorders the list in place and reports the move,
 * and tapping a delete icon reports the cell's position. Both go to the OnChooseImgClickListener,
 * which must be set first. The adapter itself never removes items on delete.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.commom.AllYuanJiaoImageView;
import com.miririo.smallprogramapplication.storeManagement.commom.DragAdapter;

import java.io.File;
import java.util.List;

public class MyAdapter extends DragAdapter {

    private OnChooseImgClickListener onChooseImgClickListener;

    Context mContext;
    /**
     * Stored by reference, so onDataModelMove also reorders the caller's list.
     */
    List<String> mList;

    public MyAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public void onDataModelMove(int init, int finals) {
        String imgUrl1 = mList.get(init);
        mList.remove(init);
        mList.add(finals, imgUrl1);

        // The listener is told only after the list already holds the new order.
        onChooseImgClickListener.removeToList(init, finals);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout view;
        AllYuanJiaoImageView image;
        ImageView deleteIv;
        // A new cell is built only when nothing is recycled. The else branch depends on this exact
        // nesting and child order: the image first, the delete icon second.
        if (convertView == null) {
            //生成ItemView
            view = new FrameLayout(mContext);
            //生成具体的Item内容
            image = new AllYuanJiaoImageView(mContext);
            deleteIv = new ImageView(mContext);

            RelativeLayout relativelayout = new RelativeLayout(mContext);
            relativelayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RelativeLayout.LayoutParams imagelayout = new RelativeLayout.LayoutParams(DataUtil.dip2px(mContext, 72), DataUtil.dip2px(mContext, 72));
            image.setLayoutParams(imagelayout);
            // The margins go on the params object already given to the image, so they still apply
            // at layout. With no placement rules, the delete icon sits at the top-left, and the
            // image is offset 10dp left and 5dp down from it.
            imagelayout.setMargins(DataUtil.dip2px(mContext, 10), DataUtil.dip2px(mContext, 5), 0, 0);
            relativelayout.addView(image);

            RelativeLayout.LayoutParams iconlayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteIv.setLayoutParams(iconlayout);
            deleteIv.setImageResource(R.drawable.ic_advert_img_delete);
            relativelayout.addView(deleteIv);

            view.addView(relativelayout);
        } else {
            view = (FrameLayout) convertView;
            RelativeLayout relativelayout = (RelativeLayout) view.getChildAt(0);
            image = (AllYuanJiaoImageView) relativelayout.getChildAt(0);
            deleteIv = (ImageView) relativelayout.getChildAt(1);
        }

        // The listener is set again on every call, so a recycled icon reports the position it now
        // shows rather than the one it was built for.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChooseImgClickListener.onChooseImgDelete(position);
            }
        });

        //填充图片
        if (position != -1) {
            String imgUrl = mList.get(position);

            // Strings starting with "http", which also covers https, are loaded as URLs; anything
            // else is treated as a local file path.
            if (imgUrl.startsWith("http")) {
                Glide
                        .with(mContext)
                        .load(imgUrl)
                        .placeholder(R.drawable.ic_default_200x200)
                        .error(R.drawable.ic_default_200x200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(image);
            } else {
                Glide
                        .with(mContext)
                        .load(Uri.fromFile(new File(imgUrl)))
                        .placeholder(R.drawable.ic_default_200x200)
                        .error(R.drawable.ic_default_200x200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(image);
            }
        }


        return view;
    }

    public void setOnChooseImgClickListener(OnChooseImgClickListener onChooseImgClickListener) {
        this.onChooseImgClickListener = onChooseImgClickListener;
    }

    public interface OnChooseImgClickListener {
        void removeToList(int init, int finals);

        void onChooseImgDelete(int position);
    }
}
