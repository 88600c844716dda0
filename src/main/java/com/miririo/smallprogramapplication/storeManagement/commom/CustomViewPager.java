/*
 * ViewPager whose swipe paging can be turned off; it does this by consuming touches itself and
 * never intercepting those of its children.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
	 /**
	  * False on a new pager, so swiping stays off until setIsCanScroll(true) is called.
	  */
	 private boolean isCanScroll;
	 
	 public CustomViewPager(Context context) {
	        super(context);
	    }

	    public CustomViewPager(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }
	    /**
	     * 设置其是否能滑动换页
	     * @param isCanScroll false 不能换页， true 可以滑动换页
	     */
	    public void setIsCanScroll(boolean isCanScroll){
	        this.isCanScroll = isCanScroll;
	    }

	    @Override  
	    public boolean onTouchEvent(MotionEvent event) {
	        // Returning true without calling super swallows the gesture, so no drag reaches
	        // ViewPager's paging logic.
	        if(isCanScroll)      //为true ，则容许滑动  
	            return super.onTouchEvent(event);  
	        else  
	            return true;   //不让手动容许滑动  
	    }  
	      
	    @Override  
	    public boolean onInterceptTouchEvent(MotionEvent event) {  
	        // Returning false leaves touches with the child views.
	        if(isCanScroll)   //为true 则容许换页  
	            return super.onInterceptTouchEvent(event);  
	        else  
	            return false;  
	    }  
}
