/*
 * Lays out portrait 9:16 picture cells from a list of ErWeiMaList entries, sized so six cells span
 * 90% of the screen width less 20 dp. onCreateViewHolder computes that width into ss and sizes
 * each cell. onBindViewHolder then reuses ss to load each entry's image URL at the cell width less
 * 10 dp.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.content.Context;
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
import com.miririo.smallprogramapplication.middle.bean.ErWeiMaList;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.List;

public class MiddleRecycleDailyDialogAdapter extends RecyclerView.Adapter<MiddleRecycleDailyDialogAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ErWeiMaList> shopTypeBeanList;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Written in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder
     * before binding it, so ss is set before the first bind.
     */
    private int ss;

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, MiddleImageList shopTypeBean);
    }

    public MiddleRecycleDailyDialogAdapter(Context context, List<ErWeiMaList> shopTypeBeanList) {
        this.context = context;
        this.shopTypeBeanList = shopTypeBeanList;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.dialog_item_picture_new, parent, false);
        //宽度  9/10-20
        ss = context.getResources().getDisplayMetrics().widthPixels * 9 / 10 - DataUtil.dip2px(context, 20);
        //修改格宽
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // With ss = 912, a cell is 152 px wide and 16 * 152 / 9 = 270 px high after integer
        // division, a 9:16 portrait shape.
        layoutParams.width = ss / 6;
        layoutParams.height = 16 * (ss / 6) / 9;
        view.setLayoutParams(layoutParams);
        return new MiddleRecycleDailyDialogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The image is loaded 10 dp narrower than its cell: 152 - 30 = 122 px in the example
        // above.
        ImageLoader.getInstance().AspectRatioProportion(ss / 6 - DataUtil.dip2px(context, 10), context, shopTypeBeanList.get(position).getImageUrl(), holder.imgPicture, R.drawable.ic_default_200x200);

    }

    @Override
    public int getItemCount() {
        // shopTypeBeanList must not be null, since its size is read directly.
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


    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
