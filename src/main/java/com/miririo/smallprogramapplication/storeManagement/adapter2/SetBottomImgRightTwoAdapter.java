/*
 * Binds rows that each hold a ViewPager of stacked advert cards. The ViewHolder gets its views
 * through ButterKnife. convert fills each row's pager with a fixed list of three StyleUrl images
 * and a page transformer that shifts and shrinks the pages to the right behind the current one. It
 * also attaches a MyAdvertCardAdapter started deep inside its endless range.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.adapter.MyAdvertCardAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl;

import java.util.ArrayList;
import java.util.List;

public class SetBottomImgRightTwoAdapter extends BaseQuickAdapter<String, SetBottomImgRightTwoAdapter.ViewHolder> {

    public SetBottomImgRightTwoAdapter(List<String> data) {
        super(R.layout.item_set_bottom_img_right_two, data);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_title_one)
        TextView tvTypeTitleOne;
        @BindView(R.id.btn_use_type_one)
        TextView btnUseTypeOne;
        @BindView(R.id.rl_type_one)
        RelativeLayout rlTypeOne;
        @BindView(R.id.vp_advert)
        ViewPager vpAdvert;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields once the base holder is built. The binding throws if any
            // of the four ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(ViewHolder helper, String item)
    {
        // Taps on rl_all go to the adapter's item-child click listener rather than to a listener
        // of this class.
        helper.addOnClickListener(R.id.rl_all);

        List<StyleUrl> mList = new ArrayList<>();
        mList.clear();

        StyleUrl styleUrl1 = new StyleUrl();
        styleUrl1.setImageUrl("http://img.zcool.cn/community/010a1b554c01d1000001bf72a68b37.jpg@1280w_1l_2o_100sh.png");
        mList.add(styleUrl1);

        StyleUrl styleUrl2 = new StyleUrl();
        styleUrl2.setImageUrl("http://img.zcool.cn/community/018d4e554967920000019ae9df1533.jpg@900w_1l_2o_100sh.jpg");
        mList.add(styleUrl2);

        StyleUrl styleUrl3 = new StyleUrl();
        styleUrl3.setImageUrl("http://img05.tooopen.com/images/20150820/tooopen_sy_139205349641.jpg");
        mList.add(styleUrl3);


        // Stacked-card effect: pages to the right are shifted back and shrunk
        helper.vpAdvert.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Padding of 15 on the left and 84 on the right, both passed through dip2px,
                // leaves a strip beside each card where the cards stacked behind it stay visible.
                page.setPadding(DataUtil.dip2px(mContext, 15), 0, DataUtil.dip2px(mContext, 84), 0);
                // Because setPageTransformer was given true, pages are drawn in reverse order, so
                // the current card covers the ones shifted behind it. The current page and pages
                // to its left stay unshifted; only pages up to two positions to the right are
                // moved.
                if (position <= 0f) {
                    page.setTranslationX(0f);
                } else if (position <= 2f && position > 0f) {
                    // For example, if the page is 1000 px wide and dip2px gives 135 for 45, a page
                    // at position 1 moves left by 865 px and sits 135 px inside the current card's
                    // right edge. At position 2 it moves 1730 px and sits 270 px in.
                    page.setTranslationX(-(page.getWidth() - DataUtil.dip2px(mContext, 45)) * position);
                    // With 120 px for 40 on a 1000 px page, position 1 scales to 0.88 and position
                    // 2 to 0.76, so each card further back looks smaller.
                    float scal = (page.getWidth() - DataUtil.dip2px(mContext, 40) * position) / page.getWidth();
                    page.setScaleX(scal);
                    page.setScaleY(scal);
                }
            }
        });
        // Keeps three pages alive on each side, so that the cards stacked behind the current one
        // exist to be drawn.
        helper.vpAdvert.setOffscreenPageLimit(3);

        helper.vpAdvert.setAdapter(new MyAdvertCardAdapter(mContext, mList));
        // With three items this starts at page 3000, which maps to index 0 and leaves thousands of
        // pages to swipe in either direction.
        helper.vpAdvert.setCurrentItem(mList.size()*1000);
    }

}
