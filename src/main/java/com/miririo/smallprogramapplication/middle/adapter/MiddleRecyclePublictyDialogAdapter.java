/*
 * Supplies a RecyclerView with one picture cell per MiddleImageList entry, each inflated from
 * dialog_item_picture with its height forced to 90 run through DataUtil.dip2px. Binding hands the
 * entry's front cover to ImageLoader for the cell's ImageView. It also sets a click listener that
 * passes the position and entry to whatever listener was given to setOnRecyclerItemClickListener.
 * The list from the constructor is kept by reference, so changes to it reach the screen only after
 * the owner notifies the adapter.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.List;

public class MiddleRecyclePublictyDialogAdapter extends RecyclerView.Adapter<MiddleRecyclePublictyDialogAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * Read by both getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<MiddleImageList> shopTypeBeanList;
    private Context context;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public MiddleRecyclePublictyDialogAdapter(Context context, List<MiddleImageList> shopTypeBeanList) {
        this.context = context;
        this.shopTypeBeanList = shopTypeBeanList;
        this.layoutInflater=LayoutInflater.from(context);

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent builds the LayoutParams but RecyclerView adds the
        // view itself; that is why the cast to RecyclerView.LayoutParams below holds.
        View itemView = layoutInflater.inflate(R.layout.dialog_item_picture, parent, false);
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Only the height is overridden; the width stays as the layout file sets it.
        params.height=(DataUtil.dip2px(context,90));
        itemView.setLayoutParams(params);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int pos = position;
        final MiddleImageList imageList=shopTypeBeanList.get(pos);
        //高度固定
        ImageLoader.getInstance().aspectRatioHeight(DataUtil.dip2px(context,80),context,imageList.getFrontCover(),holder.imgPicture,R.drawable.ic_default_200x200);

        holder.imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after the rows were bound
                // still receives clicks.
                if (onRecyclerItemClickListener!=null){
                    onRecyclerItemClickListener.onItemClick(position,imageList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopTypeBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_picture)
        ImageView imgPicture;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, MiddleImageList imageList);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
