/*
 * Abstract BaseAdapter that adds a move callback for drag reordering and two optional hooks for
 * showing a copied item view during the drag.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DragAdapter extends BaseAdapter{
    /**
     * 当拖拽结束后回调此方法，子类必须复写它完成数据交换工作，如数据库中的数据更新等
     * @param oldPosition 数据所在的原位置
     * @param newPosition 用户拖拽所到达的位置
     */
    public abstract void onDataModelMove(int oldPosition, int newPosition);

    /**
     * 子类如果不需要view拷贝的功能可以不复写此方法，返回false
     * @return true：使用view 的copy 进行拖拽的显示，false：不适用view的copy，此时拖拽时显示空白
     */
    public boolean isUseCopyView() {
        return false;
    }

    /**
     * The default builds no copy and returns null; a subclass supplies one by overriding this
     * method.
     */
    public View copyView(int position, View contentView, ViewGroup parent){
        return null;
    }

}
