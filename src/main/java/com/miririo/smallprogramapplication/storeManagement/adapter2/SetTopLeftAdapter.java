/*
 * Lists Category items as left-hand rows from item_set_top_left_two, showing each category name
 * and marking the chosen row by its text and background color. Row taps are registered as child
 * clicks on rl_all, so the base adapter's child click listener handles selection. A row's look
 * changes only when it is rebound after isChoose changes.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.Category;

import java.util.List;

public class SetTopLeftAdapter extends BaseQuickAdapter<Category, SetTopLeftAdapter.ViewHolder> {

    public SetTopLeftAdapter(List<Category> data) {
        super(R.layout.item_set_top_left_two, data);
    }

    @Override
    protected void convert(ViewHolder helper, Category item) {
        helper.addOnClickListener(R.id.rl_all);
        helper.tvType.setText(item.getCateName());
        // Only the exact string "1" gives black text on white; null or any other value gives gray
        // text on the app background.
        if ("1".equals(item.getIsChoose())) {
            helper.tvType.setTextColor(mContext.getResources().getColor(R.color.black));
            helper.rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.tvType.setTextColor(mContext.getResources().getColor(R.color.text_gay_68));
            helper.rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.bg_app));
        }
    }

    /**
     * ButterKnife.bind fills both fields in the constructor, so they are set before convert reads
     * them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
