/*
 * Binds MonthSalesActivity's views and click handlers for ButterKnife. The constructor looks up
 * each required view by id under the given root, which is the decor view by default, and assigns
 * it to the activity's fields. The month icon and the back button both route to onViewClicked.
 * Every lookup is required, so the layout must contain all these ids before binding. unbind clears
 * the activity's fields and detaches both listeners.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.smallprogramapplication.R;

public class MonthSalesActivity_ViewBinding implements Unbinder {
    private MonthSalesActivity target;
    /**
     * These are kept so unbind can detach the listeners. The back button has no field in the
     * activity, so only this binding refers to it.
     */
    private View ivMonthView;
    private View rlBackButtonView;
    @UiThread
    public MonthSalesActivity_ViewBinding(MonthSalesActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MonthSalesActivity_ViewBinding(final MonthSalesActivity target, View view) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // The month icon is looked up once and used both as the ivMonth field and as a click
        // source.
        View clickView = Utils.findRequiredView(view, R.id.iv_month, "field 'ivMonth' and method 'onViewClicked'");
        target.ivMonth = Utils.castView(clickView, R.id.iv_month, "field 'ivMonth'", ImageView.class);
        ivMonthView = clickView;
        // DebouncingOnClickListener suppresses rapid repeated clicks. The activity's own
        // isPopupShow flag also guards the month popup.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.evBaseStatus = Utils.findRequiredViewAsType(view, R.id.ev_base_status, "field 'evBaseStatus'", EmptyView.class);
        target.rlNoResult = Utils.findRequiredViewAsType(view, R.id.rl_no_result, "field 'rlNoResult'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        clickView = Utils.findRequiredView(view, R.id.rl_back_button, "method 'onViewClicked'");
        rlBackButtonView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthSalesActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvMonth = null;
        target.ivMonth = null;
        target.recyclerview = null;
        target.evBaseStatus = null;
        target.rlNoResult = null;
        target.refreshLayout = null;

        // The listeners are removed so the views stop referring back to the activity through them.
        ivMonthView.setOnClickListener(null);
        ivMonthView = null;
        rlBackButtonView.setOnClickListener(null);
        rlBackButtonView = null;
    }
}
