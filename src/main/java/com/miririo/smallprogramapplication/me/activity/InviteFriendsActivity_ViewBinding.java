/*
 * Binds InviteFriendsActivity's views and click handlers for ButterKnife. The constructor looks up
 * each required view by id under the given root, which is the window's decor view by default, and
 * stores it in the activity's fields. It also routes three clickable views to the activity's
 * single onViewClicked. unbind undoes all of this. Every lookup is required and fails when the id
 * is absent, so the binding must be made after the activity's content view is set.
 */
package com.miririo.smallprogramapplication.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.home.library.BannerRecyclerView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;
    /**
     * These clickable views are kept only so that unbind can detach their listeners. The activity
     * has no field for the invite or copy views, so this binding holds the only reference to them.
     */
    private View rlBackButtonView;
    private View tvInviteBtnView;
    private View tvCopyView;
    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // The decor view is used as the root so that an id anywhere in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View view) {
        this.target = target;

        target.ivBackButton = Utils.findRequiredViewAsType(view, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
        // One lookup serves both the rlBackButton field and its click binding. castView then
        // checks that the view really is a RelativeLayout.
        View clickView = Utils.findRequiredView(view, R.id.rl_back_button, "field 'rlBackButton' and method 'onViewClicked'");
        target.rlBackButton = Utils.castView(clickView, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        rlBackButtonView = clickView;
        // DebouncingOnClickListener suppresses rapid repeated clicks before onViewClicked runs.
        // The activity then tells the buttons apart by view id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lineBottom = Utils.findRequiredView(view, R.id.line_bottom, "field 'lineBottom'");
        target.tvButtonRight = Utils.findRequiredViewAsType(view, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", BannerRecyclerView.class);
        // tv_invite_btn gets only a click route and no field in the activity.
        clickView = Utils.findRequiredView(view, R.id.tv_invite_btn, "method 'onViewClicked'");
        tvInviteBtnView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_copy, "method 'onViewClicked'");
        tvCopyView = clickView;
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
        InviteFriendsActivity target = this.target;
        // target is cleared first below, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBackButton = null;
        target.rlBackButton = null;
        target.tvTitle = null;
        target.lineBottom = null;
        target.tvButtonRight = null;
        target.recyclerView = null;

        // The listeners are removed because each anonymous listener still refers back to the
        // activity.
        rlBackButtonView.setOnClickListener(null);
        rlBackButtonView = null;
        tvInviteBtnView.setOnClickListener(null);
        tvInviteBtnView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
