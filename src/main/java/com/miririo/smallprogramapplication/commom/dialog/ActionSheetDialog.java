/*
 * Builds a bottom-anchored list dialog of tappable text rows, plus a cancel button and an optional
 * delete button. Callers chain builder() first, because it inflates the layout and creates the
 * Dialog that every other method except addSheetItem uses. Items collected by addSheetItem are
 * turned into TextViews only in show(), which clears and rebuilds the row container each time. Row
 * backgrounds depend on position and on whether a title was set, and tapping a row calls its
 * listener with a 1-based index and then dismisses.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似于Ios ActionSheet的底部弹出框
 */
@SuppressLint("InflateParams")
public class ActionSheetDialog {
    /**
     * Used for inflation, resources and creating the row TextViews.
     */
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    private TextView txtDelete;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    /**
     * Set by setTitle, it changes which corner background the first and single rows get.
     */
    private boolean showTitle = false;
    /**
     * Created lazily on first addSheetItem; it stays null if no items are added, and show() then
     * adds no rows.
     */
    private List<SheetItem> sheetItemList;
    /**
     * Read in builder() for the minimum width and in setSheetItems for the height cap.
     */
    private Display display;

    public ActionSheetDialog(Context context) {
        this.context = context;
        // The window manager's default display gives the screen size for width and height limits.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before setTitle, setCancelable, setCanceledOnTouchOutside, show, delCancel, delete
     * or dismiss, since those use views and the dialog created here.
     */
    @SuppressWarnings("deprecation")
    public ActionSheetDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.toast_view_actionsheet, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        sLayout_content = view.findViewById(R.id.sLayout_content);
        lLayout_content = view.findViewById(R.id.lLayout_content);
        txt_title = view.findViewById(R.id.txt_title);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txtDelete = view.findViewById(R.id.txt_delete);
        //设置不透明
        txt_cancel.getBackground().setAlpha(245);
        txt_cancel.getBackground().setAlpha(245);


        txt_cancel.setTextSize(20);
        txt_cancel.setTextColor(context.getResources().getColor(R.color.blue));

        // The built-in cancel row only dismisses; no listener is notified.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtDelete.getBackground().setAlpha(245);


        txt_cancel.setBackgroundResource(R.drawable.sel_actionsheet_top);
        txtDelete.setBackgroundResource(R.drawable.sel_actionsheet_top);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the screen-width minimum set above,
        // pins the sheet across the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * 设置Dialog标题
     *
     * @param title 标题文本
     */
    public ActionSheetDialog setTitle(String title) {
        // Must follow builder(), since txt_title is null until then.
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem              条目名称
     * @param color                条目字体颜色，设置null则默认黑色
     * @param textSize             条目字体大小，设置null则默认16
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          SheetItemSize textSize,
                                          OnSheetItemClickListener itemClickListener) {
        // Items are only stored here; views are built in show(), so items added after show()
        // appear on the next show().
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, textSize, itemClickListener));
        return this;
    }

    /**
     * 设置条目布局
     */
    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = sheetItemList.size();

        // 添加条目过多的时候控制高度
        if (size >= 10) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
                    .getLayoutParams();
            params.height = display.getHeight() / 2;
            sLayout_content.setLayoutParams(params);
        }

        // 循环添加条目
        for (int i = 1; i <= size; i++) {
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i - 1);
            final String strItem = sheetItem.name;
            final SheetItemColor color = sheetItem.color;
            final SheetItemSize textSize = sheetItem.textSize;
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;

            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setGravity(Gravity.CENTER);
            // 背景图片
            if (size == 1) {
                if (showTitle) {
                    textView.setBackgroundResource(R.drawable.sel_actionsheet_bottom);
                } else {
                    textView.setBackgroundResource(R.drawable.sel_actionsheet_single);
                }
            } else {
                if (showTitle) {
                    if (i >= 1 && i < size) {
                        textView.setBackgroundResource(R.drawable.sel_actionsheet_middle);
                    } else {
                        textView.setBackgroundResource(R.drawable.sel_actionsheet_bottom);
                    }
                } else {
                    if (i == 1) {
                        textView.setBackgroundResource(R.drawable.sel_actionsheet_top);
                    } else if (i < size) {
                        textView.setBackgroundResource(R.drawable.sel_actionsheet_middle);
                    } else {
                        textView.setBackgroundResource(R.drawable.sel_actionsheet_bottom);
                    }
                }
            }

            // 字体大小
            if (textSize == null) {
                textView.setTextSize(16);
            } else {
                // The size enum's string is parsed as an integer sp value, so Size13 yields 14.
                textView.setTextSize(Integer.valueOf(textSize.getName()));
            }

            // 字体颜色
            if (color == null) {
                textView.setTextColor(Color.BLACK);
            } else {
                // The color string must be a "#RRGGBB" form that Color.parseColor accepts.
                textView.setTextColor(Color.parseColor(color.getName()));
            }

            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45dp to pixels, rounding to nearest. For example, density 3.0 gives 135.5,
            // which truncates to 135 px.
            int height = (int) (45 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, 1, 0, 1);
            textView.setLayoutParams(params);

            // 点击事件
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so each added item needs a
                    // non-null listener before it can be tapped.
                    listener.onClick(index, strItem);
                    dialog.dismiss();
                }
            });

            lLayout_content.addView(textView);
        }
    }

    public void show() {
        // Clears earlier rows so repeated show() calls do not duplicate items.
        lLayout_content.removeAllViews();
        setSheetItems();
        dialog.show();
    }


    /**
     * Hides the cancel row; it stays hidden for later shows of this instance.
     */
    public void delCancel() {
        txt_cancel.setVisibility(View.GONE);
    }


    /**
     * Shows the delete row with the caller's listener; unlike item rows, it does not dismiss by
     * itself.
     */
    public void delete(View.OnClickListener listener) {
        txtDelete.setVisibility(View.VISIBLE);
        txtDelete.setOnClickListener(listener);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        void onClick(int position, String item);
    }

    /**
     * Each constant carries the hex color string that setSheetItems passes to Color.parseColor.
     */
    public enum SheetItemColor {

        Blue("#0079FF"), Red("#FD4A2E"),
        Gray("#757575");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each constant carries the numeric text that setSheetItems parses as the sp size.
     */
    public enum SheetItemSize {

        Size13("14"), Size20("20");

        private String name;

        private SheetItemSize(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Plain holder; one is created per addSheetItem call and read only when show() rebuilds the
     * rows.
     */
    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;
        SheetItemSize textSize;

        public SheetItem(String name, SheetItemColor color,
                         SheetItemSize textSize,
                         OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.textSize = textSize;
            this.itemClickListener = itemClickListener;
        }
    }
}
