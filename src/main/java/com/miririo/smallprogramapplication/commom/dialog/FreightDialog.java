/*
 * Shows a freight dialog 80% of the screen wide, filled from a UserGoodsBean. onCreate inflates
 * the layout, initView finds six text views, and initData writes the item's prices and areas into
 * them and sets visibility from the free-shipping flag and the no-freight area. The cancel flags
 * stored by the constructors are applied at the end of initData. With either shorter constructor
 * the item stays null and the texts keep what the layout gives them.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.UserGoodsBean;

public class FreightDialog extends Dialog
{

	private boolean 	cancelable 				= true;
	private boolean 	canceledOnTouchOutside 	= true;

	private Context context;
	private TextView tv_one;
	private TextView tv_two;
	private TextView tv_three;
	private TextView tv_four;
	private TextView tv_five;
	private TextView tv_six;



	public FreightDialog(Context context)
	{
		super(context, R.style.MineMyDialogStyleBottom);
		this.context = context;
	}


	public FreightDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside)
	{
		this(context);
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	/**
	 * Set only by the four-argument constructor; when null, initData skips every text and
	 * visibility change.
	 */
	private  UserGoodsBean item;
	public FreightDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, UserGoodsBean item)
	{
		this(context);
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.item=item;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogferight);
		initView();
		initData();
		Display d = this.getWindow().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
		WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参值
		// e.g. a 1080 px display gives 864 px.
		p.width = (int) (d.getWidth() * 0.8);  //宽度设置为屏幕的0.8
		this.getWindow().setAttributes(p);  //设置生效
	}

	private void initView()
	{
		tv_one = (TextView) findViewById(R.id.tv_content_one);
		tv_two = (TextView) findViewById(R.id.tv_content_two);
		tv_three = (TextView) findViewById(R.id.tv_content_three);
		tv_four = (TextView) findViewById(R.id.tv_content_four);
		tv_five = (TextView) findViewById(R.id.tv_content_five);
		tv_six = (TextView) findViewById(R.id.tv_content_six);

	}

	private void initData()
	{
			// Without an item the views keep their layout defaults, but the cancel flags below are
			// still applied.
			if (null!=item)
			{

				// These four texts are written first and then partly overridden: in the
				// free-shipping branch tv_one is replaced and the other three are hidden.
				tv_one.setText("偏远" + item.getFirstPrice3()+"元");
				tv_two.setText("偏远是指"+item.getFreightArea3());
				tv_three.setText("最远" + item.getFirstPrice4()+"元");
				tv_four.setText("最远是指"+item.getFreightArea4());

				// Only the exact string "1" counts as free shipping; null or any other value takes
				// the else branch and shows rows two to four.
				if ("1".equals(item.getIsSendFree()))
				{
					tv_two.setVisibility(View.GONE);
					tv_three.setVisibility(View.GONE);
					tv_four.setVisibility(View.GONE);
					tv_one.setText("包邮");
				}
				else
				{

					// Set explicitly rather than left to the layout, so the visible rows always
					// match this item.
					tv_two.setVisibility(View.VISIBLE);
					tv_three.setVisibility(View.VISIBLE);
					tv_four.setVisibility(View.VISIBLE);
				}

				// tv_five and tv_six are shown or hidden together; only tv_six gets text, and
				// tv_five keeps its layout text. What counts as empty is up to
				// DataUtil.isSpecialEmpty.
				if (!DataUtil.isSpecialEmpty(item.getNoFreightArea5()))
				{
					tv_five.setVisibility(View.VISIBLE);
					tv_six.setVisibility(View.VISIBLE);
					tv_six.setText(item.getNoFreightArea5());
				}
				else
				{
					tv_five.setVisibility(View.GONE);
					tv_six.setVisibility(View.GONE);
				}

			}


		// Runs whether or not item is null.
		this.setCancelable(this.cancelable);
		this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
	}
}
