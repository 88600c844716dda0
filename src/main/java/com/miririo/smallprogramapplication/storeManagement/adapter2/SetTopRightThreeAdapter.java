/*
 * Shows a list of ShopBrand entries as rows built from item_set_top_right_three. Each row has the
 * brand logo, the bracketed name, the goods count and a chosen or unchosen icon. A tap on a row
 * passes the row's current position to the registered OnChooseGoodClickListener. Set the listener
 * before any tap, because the handler calls it without a null check.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopBrand;

import java.util.List;

public class SetTopRightThreeAdapter extends BaseQuickAdapter<ShopBrand, SetTopRightThreeAdapter.ViewHolder> {

    /**
     * Every brand row uses the item_set_top_right_three layout, and the list becomes the adapter's
     * data.
     */
    public SetTopRightThreeAdapter(List<ShopBrand> dataIndexThreeBeanList) {
        super(R.layout.item_set_top_right_three, dataIndexThreeBeanList);
    }

    @Override
    protected void convert(final ViewHolder helper, final ShopBrand item) {
        helper.addOnClickListener(R.id.rl_all);
        ImageLoader.getInstance().with(mContext, item.getBrandLogo(), helper.ivBrandImg, R.drawable.ic_default_200x200);
        // Wraps the name in 【】; string concatenation turns a null name into 【null】.
        helper.tvName.setText("【" + item.getBrandName() + "】");
        helper.tvXiaoliang.setText("商品数量：" + item.getNum());
        // Only "0" gives the unchosen icon. Null or any other value is drawn as chosen, the same
        // rule as the goods adapter.
        if ("0".equals(item.getIsChoose())) {
            helper.ivChoose.setImageResource(R.drawable.ic_choose_no);
        } else {
            helper.ivChoose.setImageResource(R.drawable.ic_choose_yes_green);
        }
        // Replaced on every bind. The position is read when the tap happens, not when the row was
        // bound.
        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseGoodClickListener.onClickItem(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Stays null until setOnChooseGoodClickListener is called.
     */
    private OnChooseGoodClickListener onChooseGoodClickListener;

    public interface OnChooseGoodClickListener {
        void onClickItem(int position);
    }

    public void setOnChooseGoodClickListener(OnChooseGoodClickListener onChooseGoodClickListener) {
        this.onChooseGoodClickListener = onChooseGoodClickListener;
    }

    /**
     * Views of a brand row, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_choose)
        RelativeLayout rlChoose;
        @BindView(R.id.iv_brand_img)
        ImageView ivBrandImg;
        @BindView(R.id.iv_tuijian_img)
        ImageView ivTuijianImg;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_xiaoliang)
        TextView tvXiaoliang;
        @BindView(R.id.ll_brand)
        RelativeLayout llBrand;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
