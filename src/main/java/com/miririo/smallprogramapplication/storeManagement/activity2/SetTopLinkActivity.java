/*
 * Lets the user choose what one decoration image links to, then hands the edited image back to the
 * screen that opened it. onCreate reads the image and fenleiType from the Intent. It wires the
 * radio group so that each selection swaps in a fresh SetTopLinkFragment for that tab, then checks
 * the tab that matches the image's typeId. The fragment reports a finished choice through process,
 * which returns it under "backTopLink" with RESULT_OK. The back button closes the screen without a
 * result.
 */
package com.miririo.smallprogramapplication.storeManagement.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.base.BasicActivity;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.fragment.SetTopLinkFragment;

/**
 * 设置图片的链接：商品、分类、品牌或自选多个商品，选好后带着图片（backTopLink）返回
 */
public class SetTopLinkActivity extends BasicActivity implements SetTopLinkFragment.FragmentInteraction {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_link)
    RadioGroup rgLink;

    /**
     * Image passed in by the caller. It is read unguarded for the starting tab and handed to every
     * fragment, so the "ImageDetailInfo" extra must be present.
     */
    private ImageDetailInfo imageDetailInfo;
    private String fenleiType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_top_link);
        ButterKnife.bind(this);

        imageDetailInfo = (ImageDetailInfo) getIntent().getSerializableExtra("ImageDetailInfo");
        fenleiType = getIntent().getStringExtra("fenleiType");
        tvTitle.setText("设置链接");

        // Registered before the initial check below, so that first selection also goes through
        // showLink and loads a fragment.
        rgLink.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //标签顺序即链接类型：0 单个商品 1 商品分类 2 商品品牌 3 自选多个商品
                showLink(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        //打开时显示图片已有的链接类型
        int tab = 0;
        // typeId "2" opens tab 1, "3" opens tab 2 and "4" opens tab 3; "1", null or any other
        // value stays on tab 0.
        if ("2".equals(imageDetailInfo.getTypeId())) {
            tab = 1;
        } else if ("3".equals(imageDetailInfo.getTypeId())) {
            tab = 2;
        } else if ("4".equals(imageDetailInfo.getTypeId())) {
            tab = 3;
        }
        rgLink.check(rgLink.getChildAt(tab).getId());
    }

    /**
     * A new fragment is built on every tab change. replace removes the previous one, so fl_link
     * holds one list at a time.
     */
    private void showLink(int tab) {
        Bundle bundle = new Bundle();
        // The key "tabTpe" must match the one the fragment reads, character for character.
        bundle.putString("tabTpe", String.valueOf(tab));
        bundle.putString("fenleiType", fenleiType);
        bundle.putSerializable("ImageDetailInfo", imageDetailInfo);
        SetTopLinkFragment fragment = new SetTopLinkFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_link, fragment).commit();
    }

    @Override
    public void process(ImageDetailInfo imageDetailInfo) {
        Intent intent = new Intent();
        intent.putExtra("backTopLink", imageDetailInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.rl_back_button)
    public void onViewClicked(View view) {
        finish();
    }
}
