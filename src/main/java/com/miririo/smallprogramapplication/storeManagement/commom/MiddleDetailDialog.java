/*
 * Shows a bubble popup, placed below its anchor, that tells where an image links. The constructor
 * does all the work. It builds a colored bubble as wide as the screen and inflates a two-line
 * view. The first line gets a label chosen by link type and the second gets the detail name, then
 * the view becomes the bubble's content. The screen width is read once and shared by the bubble
 * and the first text line.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;

public class MiddleDetailDialog extends BubbleDialog {

    /**
     * If this is null, the switch is skipped and both text lines keep whatever the layout gives
     * them.
     */
    ImageDetailInfo imageDetailInfo;

    public MiddleDetailDialog(Context context, ImageDetailInfo imageDetailInfo) {
        super(context);
        this.imageDetailInfo = imageDetailInfo;
        setPosition(Position.BOTTOM);
        calBar(true);
        setTransParentBackground();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(context.getResources().getColor(R.color.bg_black_4c));    //设置气泡颜色
        LinearLayout.LayoutParams LP =
                new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleLayout.setLayoutParams(LP);  //设置气泡布局的参数
        setBubbleLayout(bubbleLayout);	//添加气泡布局

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        TextView tv_one = (TextView) view.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) view.findViewById(R.id.tv_two);
        if (this.imageDetailInfo != null) {
            String linkType = imageDetailInfo.getLinkType();
            // Java throws NullPointerException when switching on a null String. A type other than
            // "1" to "5" or "" matches no case and leaves both texts unchanged.
            switch (linkType) {
                // Types "1" to "4" follow one rule. An empty detail name gives the "no link"
                // label, otherwise a label for that type. The name is shown on the second line
                // either way.
                case "2":
                    if (DataUtil.isEmpty(this.imageDetailInfo.getDetailName())) {
                        tv_one.setText("暂无链接");
                    } else {
                        tv_one.setText("链接到分类");
                    }
                    tv_two.setText(this.imageDetailInfo.getDetailName());
                    break;
                case "1":
                    if (DataUtil.isEmpty(this.imageDetailInfo.getDetailName())) {
                        tv_one.setText("暂无链接");
                    } else {
                        tv_one.setText("链接到商品详情");
                    }
                    tv_two.setText(this.imageDetailInfo.getDetailName());
                    break;
                case "3":
                    if (DataUtil.isEmpty(this.imageDetailInfo.getDetailName())) {
                        tv_one.setText("暂无链接");
                    } else {
                        tv_one.setText("链接到品牌");
                    }
                    tv_two.setText(this.imageDetailInfo.getDetailName());
                    break;
                case "4":
                    if (DataUtil.isEmpty(this.imageDetailInfo.getDetailName())) {
                        tv_one.setText("暂无链接");
                    } else {
                        tv_one.setText("链接到自选多个商品");
                    }
                    tv_two.setText(this.imageDetailInfo.getDetailName());
                    break;
                // Type "5" and the empty type show the "no link" label and clear the second line
                // whatever the name is.
                case "5":

                    tv_one.setText("暂无链接");
                    tv_two.setText("");
                    break;
                case "":

                    tv_one.setText("暂无链接");
                    tv_two.setText("");
                    break;
            }
        }

        // The cast only works if tv_one's parent in dialog_view is a LinearLayout. Setting the
        // width to the screen width lets the label span the whole bubble.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)tv_one.getLayoutParams();
        lp.width = width;
        tv_one.setLayoutParams(lp);
        addContentView(view);
    }
}
