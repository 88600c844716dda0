/*
 * Binds a list of ImageDetailInfo rows, each with an icon, a group name shown either as text or in
 * an edit field, a note view, and a whole-row tap area. Taps on the note and on the row go to
 * OnMiddleAllClickListener with the row's position read at click time; the note tap also passes
 * the note view. Dragging itself comes from BaseItemDraggableAdapter.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;

import java.util.List;

public class SetMiddleAllAdapter extends BaseItemDraggableAdapter<ImageDetailInfo, BaseViewHolder> {
    /**
     * Must be set before the note or the row is tapped, because both handlers call it without a
     * null check.
     */
    private OnMiddleAllClickListener onMiddleAllClickListener;
    public SetMiddleAllAdapter(List<ImageDetailInfo> data) {
        super(R.layout.item_set_middle_all, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageDetailInfo item)
    {
        ImageLoader.getInstance().with(mContext,item.getImgUrl(),(ImageView) helper.getView(R.id.iv_tubiao),R.drawable.ic_default_200x200);
        helper.setText(R.id.tv_tubiao,item.getGroupName());
        // The name goes into both views, so switching between text mode and edit mode shows the
        // same starting value.
        helper.setText(R.id.et_tubiao,item.getGroupName());
        helper.setOnClickListener(R.id.tv_note, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at click time, so after a drag moves the row, the
                // listener gets its new place rather than the one it was bound at.
                onMiddleAllClickListener.onClickDetail(helper.getLayoutPosition(),helper.getView(R.id.tv_note));
            }
        });
        helper.setOnClickListener(R.id.rl_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMiddleAllClickListener.onClickItem(helper.getLayoutPosition());
            }
        });
        // Only "1" puts the row in edit mode: the text view is hidden, and the edit field is
        // shown, made focusable and given focus. Any other value shows the plain text instead.
        if("1".equals(item.getIsEt())){
            helper.getView(R.id.tv_tubiao).setVisibility(View.GONE);
            helper.getView(R.id.et_tubiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.et_tubiao).setFocusable(true);
            helper.getView(R.id.et_tubiao).setFocusableInTouchMode(true);
            helper.getView(R.id.et_tubiao).requestFocus();
        }else{
            helper.getView(R.id.tv_tubiao).setVisibility(View.VISIBLE);
            helper.getView(R.id.et_tubiao).setVisibility(View.GONE);
        }

    }

    public void setOnMiddleAllClickListener(OnMiddleAllClickListener onMiddleAllClickListener) {
        this.onMiddleAllClickListener = onMiddleAllClickListener;
    }

    public interface OnMiddleAllClickListener{
        void onClickDetail(int position,View view);
        void onClickItem(int position);
    }
}
