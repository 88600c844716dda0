/*
 * Lets the user pick what an ImageDetailInfo links to: one goods item, a goods category, a brand,
 * or several goods. It reads the tab type, a request type and the ImageDetailInfo from its
 * arguments, then fetches a two-level list whose endpoint depends on the tab type. Categories fill
 * the left list, and the selected category's sublist fills the right one. Entries matching the
 * incoming ImageDetailInfo are preselected. On confirm the choice is written back into that same
 * ImageDetailInfo object and handed to the host activity through FragmentInteraction. The
 * selection lives both in the choose* fields and in isChoose flags on list items, and setAdapter
 * rebuilds the flags from the fields.
 */
package com.miririo.smallprogramapplication.storeManagement.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miririo.base.baseActFrgt.EmptyView;
import com.miririo.base.common.MyToast;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.http.NetWorkStringRequest;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopLeftAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopRightOneAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopRightThreeAdapter;
import com.miririo.smallprogramapplication.storeManagement.adapter2.SetTopRightTwoAdapter;
import com.miririo.smallprogramapplication.storeManagement.bean.Category;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;
import com.miririo.smallprogramapplication.storeManagement.bean.Goods;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopBrand;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement FragmentInteraction, or onAttach throws before any view is
 * created.
 */
public class SetTopLinkFragment extends Fragment {
    /**
     * Kept across onCreateView calls, so a previously inflated root is detached from its old
     * parent before a new one replaces it.
     */
    private View view;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.ev_base_status)
    EmptyView evBaseStatus;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @BindView(R.id.ev_base_status_all)
    EmptyView evBaseStatusAll;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;

    private MyApplication application;
    private Context mContext;
    /**
     * Index into categoryList of the highlighted left entry, not a server id. It is reset to 0 on
     * every successful load and set by a tap on the left list.
     */
    private int cateId = 0;
    /**
     * The single-choice selections are held here, apart from the per-category lists, so they
     * survive switching the left category; setAdapter re-derives the flags from them by id.
     */
    private ShopGoodsCateInfo chooseShopGoodsCateInfo;
    private ShopBrand chooseShopBrand;
    private Goods chooseGoods;
    /**
     * Filled in place with clear and addAll rather than reassigned, then
     * leftAdapter.notifyDataSetChanged is called. The list object given to leftAdapter in initView
     * therefore stays the one being updated.
     */
    List<Category> categoryList = new ArrayList<>();
    /**
     * These three are reassigned in setAdapter to the selected category's own sublist. setIsChoose
     * calls on them change the objects held inside categoryList.
     */
    private List<Goods> goodsList = new ArrayList<>();
    private List<ShopBrand> shopBrandList = new ArrayList<>();
    private List<ShopGoodsCateInfo> shopGoodsCateInfoList = new ArrayList<>();
    /**
     * Multi-select result for tabType "3". Its order is the order of taps, or the order of the
     * saved detail images when restored by setChooseData.
     */
    private List<Goods> chooseGoodsList = new ArrayList<>();
    /**
     * Overwritten from the "fenleiType" argument in onCreateView. Only the value "2" is forwarded
     * to the category request.
     */
    private String type = "1";
    private FragmentInteraction listterner;
    private String tabType;
    public static ChooseGoodFragment getInstance() {
        ChooseGoodFragment chooseGoodFragment = new ChooseGoodFragment();
        return chooseGoodFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragement_set_top_link, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        application = MyApplication.getInstance();
        // getArguments() must be non-null and carry these keys. imageDetailInfo must be non-null
        // too, because setChooseData and the confirm button dereference it without checks.
        tabType = getArguments().getString("tabTpe");
        type = getArguments().getString("fenleiType");
        imageDetailInfo = (ImageDetailInfo) getArguments().getSerializable("ImageDetailInfo");
        // Status "0" shows the page-level loading overlay before any request is sent.
        setViewByStatus("0");
        // initView creates leftAdapter, which the response handler notifies, so it runs before
        // initData starts a request.
        initView();
        initData();
        return view;
    }

    private void initView() {

        // Tapping the full-page status image retries: status "3" shows the loading overlay again
        // and calls initData.
        evBaseStatusAll.getImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewByStatus("3");
            }
        });
        leftAdapter = new SetTopLeftAdapter(categoryList);
        // Marks only the tapped entry as chosen and remembers its index, then rebuilds the right
        // list. For example, tapping position 2 of four entries gives flags 0,0,1,0 and cateId 2.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setIsChoose("1");
                        cateId = i;
                    } else {
                        categoryList.get(i).setIsChoose("0");
                    }

                }
                leftAdapter.notifyDataSetChanged();
                // A new right-hand adapter is built for the newly selected category. Selections
                // made in other categories stay in the choose* fields.
                setAdapter();
            }
        });
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerviewLeft.setAdapter(leftAdapter);
    }

    /**
     * All three requests use what = 0 and share onNetWorkResponse, so the response handler tells
     * them apart only through tabType.
     */
    private void initData() {

        if ("1".equals(tabType)) {//链接商品分类
            getShopGoodsCateInfo();
        } else if ("0".equals(tabType) || "3".equals(tabType)) {//链接单个商品   多个商品
            getUserGoods();
        } else {//链接商品品牌
            getShopGoodsBrand();
        }

    }

    private void getUserGoods() {
        Map<String, String> parameter_mp = new HashMap();
        // getUserInfo() must return a non-null user here, since its id is read without a check.
        parameter_mp.put("userId", application.getUserInfo().getMinipId());
        parameter_mp.put("goodsStatus", "1");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,
                0,
                "https://api.shop-service.example/easy_applet_app/shopimage/getUserGoods", parameter_mp, RequestMethod.GET,
                onNetWorkResponse);

    }

    private void getShopGoodsBrand() {
        Map<String, String> parameter_mp = new HashMap();
        parameter_mp.put("userId", application.getUserInfo().getMinipId());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,
                0,
                "https://api.shop-service.example/easy_applet_app/shopimage/getShopGoodsBrand", parameter_mp, RequestMethod.GET,
                onNetWorkResponse);

    }

    private void getShopGoodsCateInfo() {
        Map<String, String> parameter_mp = new HashMap();
        parameter_mp.put("userId", application.getUserInfo().getMinipId());
        // The "type" parameter is sent only when it equals "2"; for any other value it is left out
        // of the request.
        if ("2".equals(type)) {
            parameter_mp.put("type", type);
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mContext,
                0,
                "https://api.shop-service.example/easy_applet_app/shop/getShopGoodsCateInfo", parameter_mp, RequestMethod.GET,
                onNetWorkResponse);

    }

    /**
     * Shared callback for all three list requests. Success results feed categoryList, and every
     * failure path ends in page status "2".
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jo = null;
            try {
                // If the body is not valid JSON, jo stays null and the code falls to the error
                // branch: status "2" is set without a toast, because there is no "info" to show.
                jo = new JSONObject(response.get());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only request code 0 is handled, matching the what value passed by all three request
            // methods.
            switch (what) {
                case 0:
                    try {
                        // The request counts as successful only when the body's "code" field is
                        // "00000". Any other code shows the server's "info" text and the error
                        // status.
                        if (jo != null && jo.getString("code").equals("00000")) {
                            List<Category> temp = new ArrayList<>();
                            // The category tab reads data.goodsCateInfo and the other tabs read
                            // data.categoryList. Both parse into Category objects, which carry the
                            // goods, category-info or brand sublist that setAdapter later picks by
                            // tabType.
                            if ("1".equals(tabType)) {
                                temp = JsonUtil.parseJsonList(jo.getJSONObject("data").getString("goodsCateInfo"), Category.class);
                            } else {
                                temp = JsonUtil.parseJsonList(jo.getJSONObject("data").getString("categoryList"), Category.class);
                            }
                            // An empty or missing list shows the page-level "no data" state
                            // (status "1") instead of the content area.
                            if (temp != null && !"".equals(temp) && temp.size() > 0) {
                                setViewByStatus("4");
                                categoryList.clear();
                                categoryList.addAll(temp);
                                // The first category is auto-selected. setChooseData must run
                                // before setAdapter so that the restored selection is already in
                                // the choose* fields when the right-list flags are derived.
                                categoryList.get(0).setIsChoose("1");
                                cateId = 0;
                                leftAdapter.notifyDataSetChanged();
                                setChooseData();
                                setAdapter();
                            } else {
                                setViewByStatus("1");
                            }
                        } else {
                            if (jo != null) {
                                showToast(jo.getString("info"));
                            }
                            setViewByStatus("2");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A response can arrive after the fragment is detached; getString and the views need
            // an attached fragment, so the callback returns early.
            if (getActivity() == null) {
                return;
            }
            setViewByStatus("2");
            showToast(getString(R.string.net_error));
        }

        @Override
        public void onResponseCodeError(int what, int code, Response<String> response) {
            if (getActivity() == null) {
                return;
            }
            setViewByStatus("2");
            showToast(getString(R.string.server_is_deserted));
        }
    };
    ImageDetailInfo imageDetailInfo;

    /**
     * Restores the previous selection from the link type already saved in imageDetailInfo, not
     * from tabType. Each branch scans every category for a matching id. For types 1 to 3 there is
     * no break, so when an id appears in several categories the last match wins. Only type "4"
     * clears its field first; the other branches leave any earlier value in place when nothing
     * matches.
     */
    private void setChooseData() {
        if ("1".equals(imageDetailInfo.getTypeId())) {
            if (imageDetailInfo.getDetailImgList() != null && imageDetailInfo.getDetailImgList().size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    for (int j = 0; j < categoryList.get(i).getGoodsList().size(); j++) {
                        // Only the first detail image's goodsId is used, because a type "1" link
                        // holds exactly one goods item.
                        if (imageDetailInfo.getDetailImgList().get(0).getGoodsId().equals(categoryList.get(i).getGoodsList().get(j).getGoodsId())) {
                            chooseGoods = categoryList.get(i).getGoodsList().get(j);
                        }
                    }
                }
            }
        } else if ("2".equals(imageDetailInfo.getTypeId())) {
            if (!DataUtil.isEmpty(imageDetailInfo.getCateId())) {
                for (int i = 0; i < categoryList.size(); i++) {
                    for (int j = 0; j < categoryList.get(i).getShopGoodsCateInfo().size(); j++) {
                        if (imageDetailInfo.getCateId().equals(categoryList.get(i).getShopGoodsCateInfo().get(j).getCateId())) {
                            chooseShopGoodsCateInfo = categoryList.get(i).getShopGoodsCateInfo().get(j);
                        }
                    }
                }
            }
        } else if ("3".equals(imageDetailInfo.getTypeId())) {
            if (!DataUtil.isEmpty(imageDetailInfo.getBrandId())) {
                for (int i = 0; i < categoryList.size(); i++) {
                    for (int j = 0; j < categoryList.get(i).getShopBrandList().size(); j++) {
                        if (imageDetailInfo.getBrandId().equals(categoryList.get(i).getShopBrandList().get(j).getBrandId())) {
                            chooseShopBrand = categoryList.get(i).getShopBrandList().get(j);
                        }
                    }
                }
            }

        } else if ("4".equals(imageDetailInfo.getTypeId())) {
            chooseGoodsList.clear();
            if (imageDetailInfo.getDetailImgList() != null && imageDetailInfo.getDetailImgList().size() > 0) {
                // Each saved detail image, in order, adds every matching goods entry from every
                // category, so a goods id present in two categories is added once per category.
                for (int x = 0; x < imageDetailInfo.getDetailImgList().size(); x++) {
                    for (int y = 0; y < categoryList.size(); y++) {
                        for (int z = 0; z < categoryList.get(y).getGoodsList().size(); z++) {
                            if (imageDetailInfo.getDetailImgList().get(x).getGoodsId().equals(categoryList.get(y).getGoodsList().get(z).getGoodsId())) {
                                chooseGoodsList.add(categoryList.get(y).getGoodsList().get(z));
                            }
                        }
                    }
                }
            }
        }

    }

    private SetTopLeftAdapter leftAdapter;

    /**
     * Rebuilds the right list for categoryList.get(cateId), which requires a non-empty
     * categoryList. Flags are recomputed from the choose* fields on every call, so a flag left on
     * an entry from an earlier visit does not persist.
     */
    private void setAdapter() {
        if ("0".equals(tabType) || "3".equals(tabType)) {
            // For tabType "0" and "3" the right list shows goods. The single-select and
            // multi-select paths differ only in how the flags are derived and toggled.
            goodsList = categoryList.get(cateId).getGoodsList();
            if ("0".equals(tabType)) {
                if (chooseGoods != null) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (chooseGoods.getGoodsId().equals(goodsList.get(i).getGoodsId())) {
                            goodsList.get(i).setIsChoose("1");
                        } else {
                            goodsList.get(i).setIsChoose("0");
                        }
                    }
                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChoose("0");
                    }
                }

            } else {
                // Multi-select flags: everything is reset to "0", then any entry whose id appears
                // in chooseGoodsList is set to "1". Example: chosen ids {5, 9} and category ids
                // {3, 5, 7} give flags 0,1,0.
                if (chooseGoodsList != null && !"".equals(chooseGoodsList) && chooseGoodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChoose("0");
                    }
                    for (int x = 0; x < chooseGoodsList.size(); x++) {
                        for (int y = 0; y < goodsList.size(); y++) {
                            if (chooseGoodsList.get(x).getGoodsId().equals(goodsList.get(y).getGoodsId())) {
                                goodsList.get(y).setIsChoose("1");
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChoose("0");
                    }
                }
            }

            rightOneAdapter = new SetTopRightOneAdapter(goodsList);
            rightOneAdapter.setOnChooseGoodClickListener(new SetTopRightOneAdapter.OnChooseGoodClickListener() {
                @Override
                public void onClickItem(int position) {
                    // Single select: tapping the chosen entry clears the choice, and tapping
                    // another clears every flag in this category and picks it. chooseGoods may
                    // point into another category; that is resolved by id when the category is
                    // shown again.
                    if ("0".equals(tabType)) {//选中一个简单处理
                        if ("1".equals(goodsList.get(position).getIsChoose())) {
                            goodsList.get(position).setIsChoose("0");
                            chooseGoods = null;

                        } else {
                            for (int i = 0; i < goodsList.size(); i++) {
                                goodsList.get(i).setIsChoose("0");
                            }
                            goodsList.get(position).setIsChoose("1");
                            chooseGoods = goodsList.get(position);
                        }
                    } else {//多选
                        // Multi select: deselecting removes entries with that goodsId from
                        // chooseGoodsList, and selecting appends the goods object. The button
                        // label then shows the count; for example, three chosen gives "确定（已选3个）".
                        if ("1".equals(goodsList.get(position).getIsChoose())) {
                            goodsList.get(position).setIsChoose("0");
                            for (int i = 0; i < chooseGoodsList.size(); i++) {
                                if (chooseGoodsList.get(i).getGoodsId().equals(goodsList.get(position).getGoodsId())) {
                                    chooseGoodsList.remove(i);
                                }
                            }
                        } else {
                            goodsList.get(position).setIsChoose("1");
                            chooseGoodsList.add(goodsList.get(position));
                        }
                        if (chooseGoodsList != null && !"".equals(chooseGoodsList) && chooseGoodsList.size() > 0) {
                            tvBtn.setText("确定（已选" + chooseGoodsList.size() + "个）");
                        } else {
                            tvBtn.setText("确定");
                        }
                    }
                    rightOneAdapter.notifyDataSetChanged();
                }

                @Override
                public void onClickQuestionItem(int position) {

                }
            });
            recyclerviewRight.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewRight.setAdapter(rightOneAdapter);
            rightOneAdapter.notifyDataSetChanged();
            // An empty sublist shows the inner no-result view rlNoResult, inside the content area,
            // rather than the page-level overlay rlNo.
            if (goodsList != null && !"".equals(goodsList) && goodsList.size() > 0) {
                rlNoResult.setVisibility(View.GONE);
            } else {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setNoDataContent("暂无数据");
                evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                evBaseStatus.setErrorType(2);
            }
        } else if ("1".equals(tabType)) {
            // The category tab follows the same single-select pattern, matching
            // chooseShopGoodsCateInfo by cateId.
            shopGoodsCateInfoList = categoryList.get(cateId).getShopGoodsCateInfo();
            if (chooseShopGoodsCateInfo != null) {
                for (int i = 0; i < shopGoodsCateInfoList.size(); i++) {
                    if (chooseShopGoodsCateInfo.getCateId().equals(shopGoodsCateInfoList.get(i).getCateId())) {
                        shopGoodsCateInfoList.get(i).setIsChoose("1");
                    } else {
                        shopGoodsCateInfoList.get(i).setIsChoose("0");
                    }
                }
            } else {
                for (int i = 0; i < shopGoodsCateInfoList.size(); i++) {
                    shopGoodsCateInfoList.get(i).setIsChoose("0");
                }

            }

            rightTwoAdapter = new SetTopRightTwoAdapter(shopGoodsCateInfoList);
            rightTwoAdapter.setOnChooseGoodClickListener(new SetTopRightTwoAdapter.OnChooseGoodClickListener() {
                @Override
                public void onClickItem(int position) {
                    if ("1".equals(shopGoodsCateInfoList.get(position).getIsChoose())) {
                        shopGoodsCateInfoList.get(position).setIsChoose("0");
                        chooseShopGoodsCateInfo = null;
                    } else {
                        for (int i = 0; i < shopGoodsCateInfoList.size(); i++) {
                            shopGoodsCateInfoList.get(i).setIsChoose("0");
                        }
                        shopGoodsCateInfoList.get(position).setIsChoose("1");
                        chooseShopGoodsCateInfo = shopGoodsCateInfoList.get(position);
                    }
                    rightTwoAdapter.notifyDataSetChanged();
                }
            });
            recyclerviewRight.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewRight.setAdapter(rightTwoAdapter);
            if (shopGoodsCateInfoList != null && !"".equals(shopGoodsCateInfoList) && shopGoodsCateInfoList.size() > 0) {
                rlNoResult.setVisibility(View.GONE);
            } else {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setNoDataContent("暂无数据");
                evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                evBaseStatus.setErrorType(2);
            }
        } else if ("2".equals(tabType)) {
            // The brand tab follows the same single-select pattern, matching chooseShopBrand by
            // brandId.
            shopBrandList = categoryList.get(cateId).getShopBrandList();
            if (chooseShopBrand != null) {
                for (int i = 0; i < shopBrandList.size(); i++) {
                    if (chooseShopBrand.getBrandId().equals(shopBrandList.get(i).getBrandId())) {
                        shopBrandList.get(i).setIsChoose("1");
                    } else {
                        shopBrandList.get(i).setIsChoose("0");
                    }
                }
            } else {
                for (int i = 0; i < shopBrandList.size(); i++) {
                    shopBrandList.get(i).setIsChoose("0");
                }

            }

            rightThreeAdapter = new SetTopRightThreeAdapter(shopBrandList);
            rightThreeAdapter.setOnChooseGoodClickListener(new SetTopRightThreeAdapter.OnChooseGoodClickListener() {
                @Override
                public void onClickItem(int position) {
                    if ("1".equals(shopBrandList.get(position).getIsChoose())) {
                        shopBrandList.get(position).setIsChoose("0");
                        chooseShopBrand = null;
                    } else {
                        for (int i = 0; i < shopBrandList.size(); i++) {
                            shopBrandList.get(i).setIsChoose("0");
                        }
                        shopBrandList.get(position).setIsChoose("1");
                        chooseShopBrand = shopBrandList.get(position);
                    }
                    rightThreeAdapter.notifyDataSetChanged();
                }
            });
            recyclerviewRight.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewRight.setAdapter(rightThreeAdapter);
            if (shopBrandList != null && !"".equals(shopBrandList) && shopBrandList.size() > 0) {
                rlNoResult.setVisibility(View.GONE);
            } else {
                rlNoResult.setVisibility(View.VISIBLE);
                evBaseStatus.setNoDataContent("暂无数据");
                evBaseStatus.setNoDataImag(R.drawable.ic_empty_order1);
                evBaseStatus.setErrorType(2);
            }
        }
    }

    private SetTopRightTwoAdapter rightTwoAdapter;
    private SetTopRightOneAdapter rightOneAdapter;
    private SetTopRightThreeAdapter rightThreeAdapter;

    /**
     * Both status views retry through status "3". The confirm button checks that the current tab
     * has a choice, shows a toast and stops if not, and otherwise fills the shared imageDetailInfo
     * and passes it to the host.
     */
    @OnClick({R.id.ev_base_status_all, R.id.rl_no, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ev_base_status_all:
                setViewByStatus("3");
                break;
            case R.id.rl_no:
                setViewByStatus("3");
                break;
            case R.id.tv_btn:
                if ("0".equals(tabType)) {
                    if (chooseGoods == null) {
                        showToast("请选择商品");
                        break;
                    }
                    // A single goods link stores one DetailImg built from the chosen goods, sets
                    // detailNum to "1", and copies the goods name as the detail name.
                    imageDetailInfo.setGoodsId(chooseGoods.getGoodsId());
                    List<DetailImg> temp = new ArrayList<>();
                    DetailImg detailImg = new DetailImg();
                    detailImg.setGoodsId(chooseGoods.getGoodsId());
                    detailImg.setGoodsImg(chooseGoods.getGoodsImg());
                    temp.add(detailImg);
                    imageDetailInfo.setDetailImgList(temp);
                    imageDetailInfo.setDetailNum("1");
                    imageDetailInfo.setDetailName(chooseGoods.getGoodsName());
                    imageDetailInfo.setGoodsId(chooseGoods.getGoodsId());
                    imageDetailInfo.setTypeId("1");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    imageDetailInfo.setLinkType("1");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    listterner.process(imageDetailInfo);
                } else if ("1".equals(tabType)) {
                    if (chooseShopGoodsCateInfo == null) {
                        showToast("请选择分类");
                        break;
                    }
                    // A category link sets cateId, the category's goods count and its name. Fields
                    // from earlier link types, such as goodsId and the detail image list, keep
                    // whatever values they already had.
                    imageDetailInfo.setCateId(chooseShopGoodsCateInfo.getCateId());
                    imageDetailInfo.setDetailNum(chooseShopGoodsCateInfo.getGoodsNum());
                    imageDetailInfo.setDetailName(chooseShopGoodsCateInfo.getCateName());
                    imageDetailInfo.setTypeId("2");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    imageDetailInfo.setLinkType("2");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    listterner.process(imageDetailInfo);
                } else if ("2".equals(tabType)) {
                    if (chooseShopBrand == null) {
                        showToast("请选择品牌");
                        break;
                    }
                    // A brand link sets brandId, the brand's count and its name. Other fields are
                    // left unchanged, as in the category branch.
                    imageDetailInfo.setBrandId(chooseShopBrand.getBrandId());
                    imageDetailInfo.setDetailNum(chooseShopBrand.getNum());
                    imageDetailInfo.setDetailName(chooseShopBrand.getBrandName());
                    imageDetailInfo.setTypeId("3");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    imageDetailInfo.setLinkType("3");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    listterner.process(imageDetailInfo);
                } else {
                    // This branch covers tabType "3" and any value not matched above, so it always
                    // works with chooseGoodsList.
                    if (chooseGoodsList.size() == 0) {
                        showToast("请选择商品");
                        break;
                    }
                    List<DetailImg> temp = new ArrayList<>();
                    for (int x = 0; x < chooseGoodsList.size(); x++) {
                        DetailImg detailImg = new DetailImg();
                        detailImg.setGoodsId(chooseGoodsList.get(x).getGoodsId());
                        detailImg.setGoodsImg(chooseGoodsList.get(x).getGoodsImg());
                        temp.add(detailImg);
                    }
                    imageDetailInfo.setDetailImgList(temp);
                    imageDetailInfo.setDetailNum(String.valueOf(chooseGoodsList.size()));
                    // The name is the first chosen goods name plus "等", the count and "个商品". For
                    // example, a first item named "Tea" with three chosen gives "Tea等3个商品".
                    // goodsId is set to "" because this link has no single goods item.
                    imageDetailInfo.setDetailName(chooseGoodsList.get(0).getGoodsName() + "等" + chooseGoodsList.size() + "个商品");
                    imageDetailInfo.setGoodsId("");
                    imageDetailInfo.setTypeId("4");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    imageDetailInfo.setLinkType("4");//链接类型  1 特定的一个商品 2商品分类 3商品品牌 4分组轮播
                    listterner.process(imageDetailInfo);
                }
                break;
        }
    }

    /**
     * Uses the application context rather than mContext.
     */
    private void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throwing here makes the FragmentInteraction contract fail at attach time. This keeps
        // listterner non-null by the time confirm calls process.
        if (activity instanceof FragmentInteraction) {
            listterner = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    //   0 - 数据加载中 1 - 暂无数据 2 - 数据加载失败 3-点击重试  4-无
    private void setViewByStatus(String status) {
        // llYes holds the two lists, and rlNo is the page-level overlay with evBaseStatusAll.
        // Every status except "4" hides the lists. Status "3" also makes the status view visible
        // and calls initData, so it is the retry path.
        if ("0".equals(status)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
        } else if ("1".equals(status)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setNoDataContent("暂无数据");
            evBaseStatusAll.setNoDataImag(R.drawable.ic_empty_order1);
            evBaseStatusAll.setErrorType(2);
        } else if ("2".equals(status)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(3);
        } else if ("3".equals(status)) {
            llYes.setVisibility(View.GONE);
            rlNo.setVisibility(View.VISIBLE);
            evBaseStatusAll.setVisibility(View.VISIBLE);
            evBaseStatusAll.setErrorType(1);
            initData();
        } else if ("4".equals(status)) {
            llYes.setVisibility(View.VISIBLE);
            rlNo.setVisibility(View.GONE);
        }
    }

    /**
     * The host receives the same ImageDetailInfo instance that came in through the arguments, now
     * updated. process is called only from the confirm button.
     */
    public interface FragmentInteraction {
        void process(ImageDetailInfo imageDetailInfo);
    }
}
