/*
 * Shows a dialog 90% of the screen wide, with a single sideways row of a MiddlePublicityBean's
 * images and two buttons wired to an optional JumpClick. The bean and cancel flags come from the
 * four-argument constructor. onCreate inflates the layout, initView finds the views, and initData
 * binds the adapter, flags and handlers. The bean must be set before onCreate, because initData
 * reads its image list.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.middle.adapter.MiddleRecyclePublictyDialogAdapter;
import com.miririo.smallprogramapplication.middle.bean.MiddlePublicityBean;

public class PublicityFragmentImageDialog extends Dialog
{
	private boolean 	cancelable 				= true;
	private boolean 	canceledOnTouchOutside 	= true;

	private Context context;
	private TextView tv_cancel;
	private TextView tv_ok;
	private RecyclerView recyclerView;
	/**
	 * Required by initData, which calls getImageList on it; only the four-argument constructor
	 * sets it.
	 */
	private MiddlePublicityBean middlePublicityBean;


	public PublicityFragmentImageDialog(Context context)
	{
		super(context, R.style.MineMyDialogStyleBottom);
		this.context = context;
	}


	public PublicityFragmentImageDialog(Context context, boolean cancelable,
										boolean canceledOnTouchOutside, MiddlePublicityBean middlePublicityBean)
	{
		this(context);
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.middlePublicityBean=middlePublicityBean;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_public_fragment);
		initView();
		initData();
		Display d = this.getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
		WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参值
		// e.g. a 1080 px display gives 972 px; the cast drops any fraction.
		p.width = (int) (d.getWidth() * 0.9);  //宽度设置为屏幕的0.9
		this.getWindow().setAttributes(p);  //设置生效
	}

	private void initView()
	{
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		recyclerView=(RecyclerView) findViewById(R.id.recyclerview);

	}

	private void initData()
	{
		// One span in horizontal orientation gives a single row that scrolls sideways.
		GridLayoutManager manager = new GridLayoutManager(context, 1);
		manager.setOrientation(GridLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);
		// The image list is read once, at onCreate; later changes to the bean's list reference are
		// not picked up.
		MiddleRecyclePublictyDialogAdapter mAdapter=new MiddleRecyclePublictyDialogAdapter(context,middlePublicityBean.getImageList());
		recyclerView.setAdapter(mAdapter);

		this.setCancelable(this.cancelable);
		this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

		tv_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Disables and greys itself before calling savePic, so it fires at most once per
				// dialog; nothing here turns it back on.
				tv_cancel.setClickable(false);
				tv_cancel.setTextColor(ContextCompat.getColor(context,R.color.tev_97));
				tv_cancel.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_save_pic_sure_no));
				if (null != jumpClick)
				{
					jumpClick.savePic();

				}

			}

		});

		tv_ok.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Stays clickable, so jumpWeiXin can run on every tap.
				if (null != jumpClick)
				{
					jumpClick.jumpWeiXin();

				}


			}

		});

	}

	/**
	 * Implemented by the caller: jumpWeiXin runs from tv_ok, savePic from tv_cancel.
	 */
	public interface JumpClick{
		void jumpWeiXin();
		void savePic();
	}
	private JumpClick jumpClick;
	/**
	 * Safe to set at any time before a tap, since the handlers read the field at click time.
	 */
	public void setJumpClick(JumpClick jumpClick)
	{
		this.jumpClick=jumpClick;
	}
}
