/*
 * Shows one editable retail-price row for each GoodStandardBean in a ListView and writes every
 * edit straight back into the bean list the adapter was given. getView reuses row views through a
 * ViewHolder kept in the view's tag. It stores the row's position as the EditText's tag, and each
 * inflated row gets one MyTextWatcherYuanJia, which reads that tag to find the bean to update.
 * Input is held to a price shape: no single-space inserts, the EmojiFilter, no leading dot, at
 * most two decimals, and no digit after a leading zero.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.base.common.util.EmojiFilter;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodStandardBean;

import java.util.List;

public class ChangePriceAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is kept by reference and the watcher writes retail prices into its beans, so the
     * caller reads the edited prices from this same list.
     */
    private List<GoodStandardBean> goodStandardBeanList;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently handled by getView; it is only meaningful inside getView.
     */
    private ViewHolder holder;


    public ChangePriceAdapter(Context context, List<GoodStandardBean> goodStandardBeanList) {
        this.context = context;
        this.goodStandardBeanList = goodStandardBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goodStandardBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodStandardBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int n = position;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_good_strandar, null);
            holder = new ViewHolder(convertView);
            // The watcher is attached only when a row is first inflated, not when it is reused, so
            // each EditText keeps one watcher. The watcher finds its bean through the tag, not
            // through a captured position.
            holder.editRetailPrice.addTextChangedListener(new MyTextWatcherYuanJia(holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InputFilter filter = new InputFilter() {
            // 禁止输入空格
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insert that is exactly one space is replaced by "", which drops it;
                // returning null keeps the input unchanged.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        //每次进来，都需要重新设置一下限制规则，避免bug'
        holder.editRetailPrice.setFilters(new InputFilter[]{filter, new EmojiFilter()});
        //每次进来，都需要将tag重新设置一下，来保证position的位置的正确性
        holder.editRetailPrice.setTag(position);
        GoodStandardBean bean = goodStandardBeanList.get(n);
        if (null != bean) {
            holder.tevGongYingJia.setText("¥" + bean.getGongYingJia());
            holder.tevJianYiJia.setText("¥" + bean.getJianYiLingShouJia());
            // setText triggers the watcher's afterTextChanged. By then the tag already holds this
            // position, so the bean's own price is written back to that same bean; this is why the
            // tag is set first.
            holder.editRetailPrice.setText(bean.getRetailPrice());
            // Places the cursor after the last character so that typing continues at the end of
            // the price.
            holder.editRetailPrice.setSelection(holder.editRetailPrice.getText().toString().length());
            // The standard-name row is shown only when DataUtil.isSpecialEmpty reports the name as
            // non-empty; otherwise it is hidden.
            if (!DataUtil.isSpecialEmpty(bean.getStandardName())) {
                holder.relStandardName.setVisibility(View.VISIBLE);
                holder.tevStandardName.setText(bean.getStandardName());
            } else {
                holder.relStandardName.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    //售价输入框监听
    class MyTextWatcherYuanJia implements TextWatcher {
        private ViewHolder mHolder;

        public MyTextWatcherYuanJia(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The tag holds the position from the latest getView for this row, so a recycled row
            // updates the bean it currently shows.
            int n = (int) mHolder.editRetailPrice.getTag();
            String temp = editable.toString();
            // 期望输入是类似这样的 10.01 最多只能输入小数点后的两位
            // 禁止小数点开头的输入
            if (temp.startsWith(".")) {
                // Deleting from the Editable fires afterTextChanged again with the shorter text,
                // while temp keeps the text from before the delete. For example, typing "." into
                // an empty field leaves "".
                editable.delete(editable.toString().length() - 1, editable.toString().length());
            }
            // 禁止超过两位小数
            if (temp.contains(".")) {
                // Only exactly three digits after the dot trigger the delete. Because this runs on
                // each keystroke, typing "10.015" ends as "10.01".
                if ((temp.substring(temp.indexOf(".") + 1)).length() == 3) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                }
            }
            // 以0开头且第二位不是小数点时，删除第二位
            if (temp.startsWith("0")) {
                if (temp.length() >= 2) {
                    if (!".".equals(temp.substring(1, 2))) {
                        // Removes the character right after the leading zero. For example, "05"
                        // becomes "0", while "0.5" is kept because its second character is the
                        // dot.
                        editable.delete(1, 2);
                    }
                }
            }
            //点击后的商品集合里 并设置当前的价格
            goodStandardBeanList.get(n).setRetailPrice(editable.toString());
        }
    }

    /**
     * ButterKnife.bind fills these fields through ChangePriceAdapter$ViewHolder_ViewBinding, so
     * every id listed here must exist in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tev_standard_name)
        TextView tevStandardName;
        @BindView(R.id.rel_standard_name)
        RelativeLayout relStandardName;
        @BindView(R.id.tev_gong_ying_jia)
        TextView tevGongYingJia;
        @BindView(R.id.tev_jian_yi_jia)
        TextView tevJianYiJia;
        @BindView(R.id.tev_fuhao)
        TextView tevFuhao;
        @BindView(R.id.edit_retail_price)
        EditText editRetailPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
