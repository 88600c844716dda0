/*
 * Wires a ShopGoodManagementFragment to its inflated view. Each annotated field receives the view
 * with the matching id. The three clickable entries (add, pick and share) get listeners that call
 * the fragment's onViewClicked. The view references kept here exist so unbind can remove those
 * listeners. unbind also nulls every field on the fragment, which is why the fragment checks
 * tevPickContent for null before using it.
 */
package com.miririo.smallprogramapplication.shopGoodManagement;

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

public class ShopGoodManagementFragment_ViewBinding implements Unbinder {
    private ShopGoodManagementFragment target;

    /**
     * This field and the two below hold the clickable views so unbind can clear their listeners
     * after the fragment's fields are nulled.
     */
    private View relAddView;

    private View relPickView;

    private View relShareView;

    @UiThread
    public ShopGoodManagementFragment_ViewBinding(final ShopGoodManagementFragment target,
            View source) {
        this.target = target;

        View view;
        // Every lookup is required. A missing id or a view of the wrong type throws
        // IllegalStateException naming the field, so the layout and the fields must stay in step.
        target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
        target.tvTopBackButton = Utils.findRequiredViewAsType(source, R.id.tv_top_back_button, "field 'tvTopBackButton'", TextView.class);
        target.rlBackButton = Utils.findRequiredViewAsType(source, R.id.rl_back_button, "field 'rlBackButton'", RelativeLayout.class);
        target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", TextView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.topMenuLy = Utils.findRequiredViewAsType(source, R.id.top_menu_ly, "field 'topMenuLy'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvButtonRight = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tvButtonRight'", TextView.class);
        target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
        target.ivRightButtonTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_button_two, "field 'ivRightButtonTwo'", ImageView.class);
        target.rlRightButton = Utils.findRequiredViewAsType(source, R.id.rl_right_button, "field 'rlRightButton'", RelativeLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        // lineBottom is declared as a plain View on the fragment, so no typed lookup is needed.
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.tevAddTitle = Utils.findRequiredViewAsType(source, R.id.tev_add_title, "field 'tevAddTitle'", TextView.class);
        target.tevAddContent = Utils.findRequiredViewAsType(source, R.id.tev_add_content, "field 'tevAddContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_add1, "field 'relAdd1' and method 'onViewClicked'");
        target.relAdd1 = Utils.castView(view, R.id.rel_add1, "field 'relAdd1'", RelativeLayout.class);
        relAddView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // finished handling the first, so a quick double tap starts one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tevPickTitle = Utils.findRequiredViewAsType(source, R.id.tev_pick_title, "field 'tevPickTitle'", TextView.class);
        target.tevPickContent = Utils.findRequiredViewAsType(source, R.id.tev_pick_content, "field 'tevPickContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_pick, "field 'relPick' and method 'onViewClicked'");
        target.relPick = Utils.castView(view, R.id.rel_pick, "field 'relPick'", RelativeLayout.class);
        relPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share entry has no field on the fragment, so only its listener is attached. unbind
        // therefore has no fragment field to clear for it.
        view = Utils.findRequiredView(source, R.id.rel_share, "method 'onViewClicked'");
        relShareView = view;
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
        ShopGoodManagementFragment target = this.target;
        // The fragment binds in each onCreateView and unbinds once in onDestroyView, keeping one
        // unbind per binding. A repeated call on the same binding throws here because target was
        // nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackButton = null;
        target.tvTopBackButton = null;
        target.rlBackButton = null;
        target.leftMenu = null;
        target.rightMenu = null;
        target.topMenuLy = null;
        target.tvTitle = null;
        target.tvButtonRight = null;
        target.ivRightButton = null;
        target.ivRightButtonTwo = null;
        target.rlRightButton = null;
        target.tvPoint = null;
        target.lineBottom = null;
        target.rlTopBar = null;
        target.tevAddTitle = null;
        target.tevAddContent = null;
        target.relAdd1 = null;
        target.tevPickTitle = null;
        target.tevPickContent = null;
        target.relPick = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, which
        // they captured through the final target parameter.
        relAddView.setOnClickListener(null);
        relAddView = null;
        relPickView.setOnClickListener(null);
        relPickView = null;
        relShareView.setOnClickListener(null);
        relShareView = null;
    }
}
