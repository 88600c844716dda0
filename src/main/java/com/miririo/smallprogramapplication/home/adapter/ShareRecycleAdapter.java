/*
 * Lists goods categories as text items, colours the selected one, and reports taps to an optional
 * listener. Selection lives in each bean's isSelect field: "2" is drawn black, and any other value
 * is drawn in the app main colour. A tap marks every bean "2" and the tapped one "1", refreshes
 * the list, then passes the view, position and bean to the listener.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsCategoryList;

import java.util.List;

public class ShareRecycleAdapter extends RecyclerView.Adapter<ShareRecycleAdapter.ViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater layoutInflater;
    /**
     * Held by reference. The tap handler changes the beans in this list directly.
     */
    private List<GoodsCategoryList> shopTypeBeanList;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private Context context;

    public ShareRecycleAdapter(Context context, List<GoodsCategoryList> shopTypeBeanList) {
        this.context=context;
        this.shopTypeBeanList = shopTypeBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_share_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsCategoryList shopTypeBean = shopTypeBeanList.get(position);
        // A null or unexpected isSelect falls to the else branch and gets the main colour, so
        // every unselected bean needs "2".
        if ("2".equals(shopTypeBean.getIsSelect())){
            holder.tevItem.setTextColor(ContextCompat.getColor(context,R.color.black));
        }else {
            holder.tevItem.setTextColor(ContextCompat.getColor(context,R.color.app_main_color));

        }

        holder.tevItem.setText(shopTypeBean.getCateName());
        holder.tevItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: tapping position 1 of three items leaves the flags "2", "1", "2".
                // notifyDataSetChanged sits inside the loop, so it runs once per item.
                for (int i=0;i<shopTypeBeanList.size();i++){
                    shopTypeBeanList.get(i).setIsSelect("2");
                    if (position==i){
                        shopTypeBeanList.get(i).setIsSelect("1");
                    }
                    notifyDataSetChanged();
                }

                // The listener is called after the flags are updated, so it sees the new
                // selection.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(v, position,shopTypeBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopTypeBeanList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * tevItem is filled by ButterKnife.bind during construction, before onBindViewHolder uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tev_item)
        TextView tevItem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    public interface OnRecyclerItemClickListener {
        void onItemClick(View v, int position,GoodsCategoryList shopTypeBean);
    }

}
