/*
 * Connects SetMiddleAllActivity's three view fields and its onViewClicked handler to the views of
 * a layout, and releases them again. The constructor finds each id under the source view and fails
 * if the id is absent. It then stores the views on the target and attaches debouncing click
 * listeners that all call onViewClicked. unbind clears the fields and listeners and may run only
 * once.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miririo.smallprogramapplication.R;

public class SetMiddleAllActivity_ViewBinding implements Unbinder {
    private SetMiddleAllActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View rlTubiaoAddView;
    private View rlBackButtonView;
    private View tvBtnView;

    @UiThread
    public SetMiddleAllActivity_ViewBinding(SetMiddleAllActivity target) {
        // Uses the activity's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetMiddleAllActivity_ViewBinding(final SetMiddleAllActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // rl_tubiao_add is both a field and a click source, so it is found once, cast to
        // RelativeLayout, stored, and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_tubiao_add, "field 'rlTubiaoAdd' and method 'onViewClicked'");
        target.rlTubiaoAdd = Utils.castView(view, R.id.rl_tubiao_add, "field 'rlTubiaoAdd'", RelativeLayout.class);
        rlTubiaoAddView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back_button, "method 'onViewClicked'");
        rlBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetMiddleAllActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerview = null;
        target.rlTubiaoAdd = null;

        rlTubiaoAddView.setOnClickListener(null);
        rlTubiaoAddView = null;
        rlBackButtonView.setOnClickListener(null);
        rlBackButtonView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
