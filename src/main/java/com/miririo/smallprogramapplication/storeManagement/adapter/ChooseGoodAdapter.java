/*
 * Shows GoodInfo goods in a list through BaseQuickAdapter, one item_choose_good row per item. For
 * each row, convert loads the goods image and marks recommended goods with a badge and a tinted
 * background. It also fills in the name, sales and two prices, shows a chosen or not-chosen icon,
 * and builds a shipping-cost line that ends in a small question icon. Taps on the row background
 * pass the holder's layout position to the OnChooseGoodClickListener.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.GoodInfo;

import java.util.List;

public class ChooseGoodAdapter extends BaseQuickAdapter<GoodInfo, ChooseGoodAdapter.ViewHolder> {

    /**
     * Receives row taps. The click handler set in convert calls this field directly, so
     * setOnChooseGoodClickListener must have been called before the user taps a row.
     */
    private OnChooseGoodClickListener onChooseGoodClickListener;

    public ChooseGoodAdapter(List<GoodInfo> data) {
        super(R.layout.item_choose_good, data);
    }

    @Override
    protected void convert(final ViewHolder helper, GoodInfo info) {
        // Registers ll_all for BaseQuickAdapter's child-click callback; this is separate from the
        // rlAll listener set further down in convert.
        helper.addOnClickListener(R.id.ll_all);

        ImageLoader.getInstance().with(mContext, info.getGoodsImg(), helper.ivGoodImg, R.drawable.ic_default_200x200);

        //推荐标志
        if ("0".equals(info.getIsRecommend())) {
            //不是推荐内容
            helper.ivTuijianImg.setVisibility(View.GONE);
            // The background is set in both branches because rows are recycled: a non-recommended
            // row must undo the tint left by a recommended one. Any value other than "0", null
            // included, counts as recommended.
            helper.rlAll.setBackgroundResource(R.color.white);
        } else {
            //是推荐内容
            helper.ivTuijianImg.setVisibility(View.VISIBLE);
            helper.rlAll.setBackgroundResource(R.color.text_FFF7F9);
        }

        helper.tvName.setText(info.getGoodsName());
        helper.tvXiaoliang.setText("销量" + info.getSales());
        helper.tvPriceOne.setText(info.getSupplyPrice());
        helper.tvPriceTwo.setText(info.getMarketPrice());


        //商品是否选中的标识
        if ("0".equals(info.getIsChoose())) {
            // "0" means not chosen; any other value, including null, shows the red chosen icon.
            helper.ivChoose.setImageResource(R.drawable.ic_choose_no);
        } else {
            helper.ivChoose.setImageResource(R.drawable.ic_choose_yes_red);
        }

        String kuaidiStr =
                "[邮费：" + info.getFreightName3() + info.getFirstPrice3() + "元，" + info.getFreightName4() + info.getFirstPrice4() + "元]";
        SpannableString spannableString = new SpannableString(kuaidiStr + " ");//末尾空格用于放置小图标
        // index is the length including the trailing space, so the span from index - 1 to index
        // covers exactly that space. For example, a 20-character text gives a length of 21, and
        // the span covers position 20 only.
        int index = spannableString.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_good_question);
        // An ImageSpan draws nothing unless its drawable has bounds, so the drawable is sized to
        // its intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //此处使用ImageSpan,也可以使用自定义的Span
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        //把小图标替换掉末位的空格
        spannableString.setSpan(imageSpan, index - 1, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, not when convert runs, so the reported
                // position is where the row sits when it is tapped.
                onChooseGoodClickListener.onClickItem(helper.getLayoutPosition());
            }
        });

        helper.tvKuaidi.setText(spannableString);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.iv_tuijian_img)
        ImageView ivTuijianImg;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_xiaoliang)
        TextView tvXiaoliang;
        @BindView(R.id.tv_unit_one)
        TextView tvUnitOne;
        @BindView(R.id.tv_price_one)
        TextView tvPriceOne;
        @BindView(R.id.rl_gongyingjia)
        LinearLayout rlGongyingjia;
        @BindView(R.id.tv_unit_two)
        TextView tvUnitTwo;
        @BindView(R.id.tv_price_two)
        TextView tvPriceTwo;
        @BindView(R.id.rl_jianyijia)
        LinearLayout rlJianyijia;
        @BindView(R.id.tv_kuaidi)
        TextView tvKuaidi;
        @BindView(R.id.ll_good)
        LinearLayout llGood;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_choose)
        RelativeLayout rlChoose;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnChooseGoodClickListener(OnChooseGoodClickListener onChooseGoodClickListener) {
        this.onChooseGoodClickListener = onChooseGoodClickListener;
    }

    public interface OnChooseGoodClickListener {
        void onClickItem(int position);
    }
}
