/*
 * Adapts a list of MessageInfo to swipeable message rows, showing title, time and content and
 * marking unread rows. getView reuses recycled rows through a ViewHolder stored as the row's tag.
 * Each row's tap area and delete button report their position to an OnClickInformListener supplied
 * by the owning activity.
 */
package com.miririo.smallprogramapplication.commom.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.bean.MessageInfo;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list object is kept, so getCount and getView reflect whatever the caller has
     * put in it at the time of the next redraw.
     */
    private List<MessageInfo> mlist;
    private LayoutInflater mInflater;
    private OnClickInformListener informListener;

    public MessageAdapter(Context context, List<MessageInfo> mlist, OnClickInformListener informListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mlist = mlist;
        this.informListener = informListener;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; rows have no stable ids.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields from the row layout; each holder lives as the tag of one
     * row view and follows it through recycling.
     */
    static class ViewHolder {
        @BindView(R.id.v_all)
        View vAll;
        @BindView(R.id.v_is_read)
        View vIsRead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_title_time)
        RelativeLayout rlTitleTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_task)
        RelativeLayout rlTask;
        @BindView(R.id.ll_inform_itme)
        LinearLayout llInformItme;
        @BindView(R.id.bt_delete)
        Button btDelete;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when there is nothing to recycle, and its holder is stored as
            // the tag so the else branch can fetch it.
            holder = new ViewHolder(convertView = mInflater.inflate(R.layout.item_task, null));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageInfo messageInfo = mlist.get(position);
        holder.tvTitle.setText(messageInfo.getMessageTitle());
        holder.tvTime.setText(messageInfo.getUpdateTime());
        holder.tvContent.setText(messageInfo.getMessageContent());
        // Only isRead "0" shows the unread dot and the app_main_color time. Any other value,
        // including null, hides the dot and uses tev_75.
        if ("0".equals(messageInfo.getIsRead())) {
            holder.vIsRead.setVisibility(View.VISIBLE);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.app_main_color));

        } else {
            holder.vIsRead.setVisibility(View.INVISIBLE);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.tev_75));

        }
        // Listeners are reattached on every call, so a recycled row reports its current position
        // rather than the one it was built for.
        final ViewHolder finalHolder = holder;
        holder.rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != informListener) {
                    informListener.onClickItem(v, position, finalHolder.vIsRead, finalHolder.tvTitle);
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != informListener) {
                    informListener.onClickItemDelete(v, position);
                }
                // The swipe menu closes after the callback even when no listener is set;
                // MessageActivity deletes only after its confirmation dialog.
                finalHolder.swipeMenu.smoothClose();
            }
        });
        return convertView;
    }

    /**
     * getView passes the row's unread marker and title views with the position, so a listener can
     * change the tapped row without a reload.
     */
    public interface OnClickInformListener {
        void onClickItem(View view, int position, View vIsRead, TextView mltvmessage);

        void onClickItemDelete(View view, int position);

        void onClickTiXing(String or_no);

        void onClickDaKuan(String or_no);
    }


}
