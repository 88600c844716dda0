/*
 * Shows a list of MiddleImageList entries as square cells, each with a picture and an optional
 * price label. onCreateViewHolder sizes every cell to a third of the screen width minus a 22 dp
 * margin. onBindViewHolder loads the picture, shows the price only when type is "0", and forwards
 * picture clicks with the cell index to an optional listener.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.List;

public class MiddleRecycleAdapter extends RecyclerView.Adapter<MiddleRecycleAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null;
     * MiddleDailyAdapter passes an empty list instead of null.
     */
    private List<MiddleImageList> shopTypeBeanList;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private String type;
    /**
     * Usable width in pixels, recomputed for each new cell.
     */
    private int ss;

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, MiddleImageList shopTypeBean);
    }

    public MiddleRecycleAdapter(Context context, List<MiddleImageList> shopTypeBeanList, String type) {
        this.context = context;
        this.shopTypeBeanList = shopTypeBeanList;
        layoutInflater = LayoutInflater.from(context);
        this.type = type;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_picture, parent, false);
        // Example: a 1080 px wide screen at density 3 gives 1080 - 66 = 1014, so each cell is 338
        // by 338 px, and three cells fill a row of the three-column grid.
        ss = context.getResources().getDisplayMetrics().widthPixels - DataUtil.dip2px(context, 22);
        //修改格宽
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = ss / 3;
        layoutParams.height = ss / 3;
        view.setLayoutParams(layoutParams);
        return new MiddleRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MiddleImageList shopTypeBean = shopTypeBeanList.get(position);

        // Any type other than "0", including null, hides the price. equals is called on the
        // constant, so a null type does not throw.
        if ("0".equals(type)) {
            holder.tevShopGoodPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tevShopGoodPrice.setVisibility(View.GONE);
        }
        holder.tevShopGoodPrice.setText(shopTypeBean.getSalePrice());


        ImageLoader.getInstance().with(context, shopTypeBean.getFrontCover(), holder.imgPicture, "2", R.drawable.ic_default_200x200);

                // Each bind sets a new listener that captures this bind's position and entry,
                // replacing the one left by the cell's previous item.
                holder.imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(position, shopTypeBean);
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
        @BindView(R.id.tev_shop_good_price)
        TextView tevShopGoodPrice;


        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
