/*
 * Shows three tabbed child pages in a ViewPager under a SlidingTabLayout, inflating its layout
 * only once and reusing that view on later onCreateView calls. The first creation binds views,
 * sets the status bar through the hosting MainActivity and then builds the pages in initFragment.
 * Later creations only detach and rebind the cached view. Selecting a page enlarges its tab title
 * and calls that page's shuaXin. onDestroyView unbinds, which is why each onCreateView binds
 * again.
 */
package com.miririo.smallprogramapplication.middle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.miririo.smallprogramapplication.MainActivity;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.middle.fragment.DailyExplosionsFragment;
import com.miririo.smallprogramapplication.middle.fragment.PublicityMaterialFragment;
import com.miririo.smallprogramapplication.middle.fragment.ShopSchoolFragment;

import java.util.ArrayList;

public class MiddleFragment extends Fragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    Unbinder unbinder;
    private View view;
    /**
     * Holds the child pages in the same order as titleList: page index i goes with title i, and
     * the switch in onPageSelected relies on that order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titleList = {"每日爆款", "宣传素材", "开店学堂"};

    private DailyExplosionsFragment dailyExplosionsFragment;//每日爆款
    private PublicityMaterialFragment publicityMaterialFragment;//宣传素材
    private ShopSchoolFragment shopSchoolFragment;//开店学堂


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view destruction, so it may still be attached to the old
        // container. An Android view that has a parent cannot be added to another one, so it is
        // removed first.
        if (view != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
            // onDestroyView unbinds the fields, so returning the cached view requires binding them
            // again.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_middle, null);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setStatusBar("2"); //更改状态栏颜色
        initFragment();

        return view;
    }


    private void initFragment() {

        dailyExplosionsFragment = dailyExplosionsFragment.getInstance();
        publicityMaterialFragment = publicityMaterialFragment.getInstance();
        shopSchoolFragment = ShopSchoolFragment.getInstance();

        fragments.add(dailyExplosionsFragment);
        fragments.add(publicityMaterialFragment);
        fragments.add(shopSchoolFragment);

        // The limit equals the number of titles, three, which keeps every page alive off screen
        // instead of recreating it on each swipe.
        viewPager.setOffscreenPageLimit(titleList.length);
        tablayout.setViewPager(viewPager, titleList, getActivity(), fragments);
        tablayout.getTitleView(0).setTextSize(19);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Sets the tab layout's text size to 14 before enlarging the selected title to 19,
                // the same size title 0 gets at start-up.
                tablayout.setTextsize(14);
                tablayout.getTitleView(position).setTextSize(19);
                // Positions 0 to 2 follow the add order above; any other position calls nothing.
                switch (position) {
                    case 0:
                        dailyExplosionsFragment.shuaXin();
                        break;
                    case 1:
                        publicityMaterialFragment.shuaXin();
                        break;
                    case 2:
                        shopSchoolFragment.shuaXin();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
