/*
 * Shows posters as an endlessly repeating carousel of invite cards, each with its poster image, a
 * shared image loaded from qrcodeUrl and the user's real name. The item count is Integer.MAX_VALUE
 * and each position maps back into the poster list by modulo, so the list must not be empty.
 * Holder creation and binding both pass through BannerAdapterHelper before the views are filled.
 * Tapping a card scrolls to it, a long press hands its container to the registered listener, and
 * getPrimaryItem reads the card now at the centre of the attached RecyclerView.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.home.library.BannerAdapterHelper;
import com.miririo.smallprogramapplication.home.library.YuanJiaoImageView;
import com.miririo.smallprogramapplication.me.bean.QrPostInfo;

import java.util.ArrayList;
import java.util.List;

public class InviteCardAdapter extends RecyclerView.Adapter<InviteCardAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, and binding wraps positions around it by modulo.
     */
    private List<QrPostInfo> mList = new ArrayList<>();
    // 轮播帮助类
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();
    private Context context;
    private String userRealname;
    private String qrcodeUrl;
    private OnImgClickListener onImgClickListener;
    /**
     * Holds only the most recently inflated item view, because each onCreateViewHolder call
     * overwrites it.
     */
    private View itemView;
    /**
     * Set when the adapter is attached. getPrimaryItem needs it.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public InviteCardAdapter(Context context, List<QrPostInfo> mList, String userRealname, String qrcodeUrl) {
        this.context = context;
        // Keeps the caller's list reference itself, not a copy.
        this.mList = mList;
        this.userRealname= userRealname;
        this.qrcodeUrl = qrcodeUrl;
    }


    public List<QrPostInfo> getList() {
        return mList;
    }

    public void setList(List<QrPostInfo> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite_card, parent, false);
        // 代码里一定要加这个，切记
        mBannerAdapterHelper.onCreateViewHolder(parent, itemView);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // 代码里一定要加这个，切记
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());


        // Wraps the position into the list, so with 3 posters position 7 loads poster 7 % 3 = 1.
        // An empty list makes this modulo throw ArithmeticException.
        ImageLoader.getInstance().with(context,
                mList.get(position % mList.size()).getPosterUrl(),
                holder.mImageView,
                "3",
                R.drawable.ic_default_200x200);

        ImageLoader.getInstance().with(context,
                qrcodeUrl,
                holder.ivErweima,
                R.drawable.ic_default_200x200);


        holder.tvOne.setText(userRealname);




        // Scrolls the tapped card's position into view, using whatever RecyclerView is this
        // holder's parent at click time.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
                recyclerView.smoothScrollToPosition(position);
            }
        });

        holder.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The listener must be set before any long press, because it is called without a
                // null check. It receives the image's parent view.
                onImgClickListener.baocun(holder.mImageView.getParent());

                // Returning true consumes the press, so no click follows it.
                return true;
            }
        });

    }

    public View getPrimaryItem() {
        // Picks the child under the centre point, for example (540, 300) in a 1080x600 list, then
        // its cv_card_all view. This needs the adapter to be attached and a child to lie at that
        // point.
        return recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f).findViewById(R.id.cv_card_all);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final YuanJiaoImageView mImageView;
        public final ImageView ivErweima;

        public final TextView tvOne;

        public ViewHolder(View view) {
            super(view);

            mImageView = (YuanJiaoImageView) view.findViewById(R.id.imageView);
            ivErweima = (ImageView) view.findViewById(R.id.iv_erweima);
            tvOne = (TextView) view.findViewById(R.id.tv_one);

        }

    }


    @Override
    public int getItemCount() {
        // Reports an effectively endless count so the carousel keeps scrolling, and
        // onBindViewHolder wraps each position back into the list.
        return Integer.MAX_VALUE;
    }


    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public interface OnImgClickListener {
        void baocun(ViewParent bussImgBigRelativeLayout);
    }

}
