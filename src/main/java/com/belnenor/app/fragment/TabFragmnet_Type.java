/*
 * Shows a two-pane category screen: a left ListView of parent categories and a right ListView
 * whose rows hold grids of child categories. initView makes two empty lists, hands them to the two
 * adapters, sets up the click handlers and sends one category request. Its callback fills menuList
 * and shows the first parent's children on the right. Tapping a left row swaps in that parent's
 * children and marks the row as selected. Tapping a child opens TypelistActivity with the child's
 * id, and the search bar opens SearchActivity.
 */
package com.belnenor.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.activity.SearchActivity;
import com.belnenor.app.activity.TypelistActivity;
import com.belnenor.app.adapter.MenuAdapter;
import com.belnenor.app.adapter.RightAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseFragment;
import com.belnenor.app.bean.ChildrenBean;
import com.belnenor.app.bean.ChildrenBeanX;
import com.belnenor.app.bean.Type_left_gridBean;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前类注释:分类界面加载左边listview，右边是GridView
 */

public class TabFragmnet_Type extends BaseFragment {

    @Bind(R.id.type_title_linea) LinearLayout typeTitle;//标题栏，顶部留出状态栏高度
    @Bind(R.id.type_list_left) ListView typeListLeft;//左侧的menuList条目
    @Bind(R.id.type_list_right) ListView typeListRight;//右侧的分类子条目
    @Bind(R.id.type_search) LinearLayout type_search;
    private MenuAdapter menuAdapter;
    private RightAdapter rightAdapter;
    /**
     * Parent categories in server order. MenuAdapter is given this same list object, so the
     * callback adds rows to it in place.
     */
    private List<Type_left_gridBean> menuList;
    /**
     * Children of the parent now shown on the right. It is reassigned on each selection and passed
     * to RightAdapter through updateData.
     */
    private List<ChildrenBeanX> homeList;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_tabhost_type;
    }

    @Override
    protected void initView() {
        //适配状态栏高度
        typeTitle.setPadding(0, getStatuesHeight(), 0, 0);
        menuList = new ArrayList<>();
        homeList = new ArrayList<>();
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        typeListLeft.setAdapter(menuAdapter);
        rightAdapter = new RightAdapter(getActivity(), homeList);
        typeListRight.setAdapter(rightAdapter);
        // Each of the three callback methods closes this dialog: success, no data and failure.
        showLoadingDialog();
        // 调用接口获取分类父条目
        Map<String, String> params = new HashMap<String, String>();
        params.put(APPI, APPID);
        params.put(APPR, CATEGORY_INDEX);
        // The request type 1016 comes back to the callback, which ignores success responses that
        // carry any other type.
        RequestManager.post(true, (short) 1016, TOTAL, params, callback);
        typeListLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //左侧ListView条目点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes menuList directly, so the left rows must stay in the
                // same order as menuList.
                homeList = menuList.get(position).getChildren();
                rightAdapter.updateData(homeList);
                rightAdapter.notifyDataSetChanged();
                menuAdapter.notifyDataSetInvalidated();
                //设置选中的item
                menuAdapter.setSelectItem(position);
            }
        });
        //右侧每个条目GridView点击事件
        rightAdapter.setGridItemClick(new RightAdapter.GridItemClick() {
            @Override
            public void positemclick(ChildrenBean b, int childposition) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", b.getId());
                gotoActivity(TypelistActivity.class, bundle);

            }
        });
        //搜索事件
        type_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchActivity.class);
            }
        });

    }

    /**
     * 网络接口加载分类父条目回调
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestType, Object response) {
            dismissLoadingDialog();
            // Only responses tagged 1016 are parsed. A null response just closes the dialog.
            if (requestType == 1016 && response != null) {
                try {
                    Log.e("==分类==", response.toString());
                    // The response is read as a list whose second element is the JSON text. Its
                    // data array holds one object per parent category, and each object is mapped
                    // to a Type_left_gridBean.
                    JSONObject jsonObject = new JSONObject(((ArrayList) response).get(1).toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject typemodel = jsonArray.getJSONObject(i);
                        Type_left_gridBean bean = JSONHelper.parseObject(typemodel, Type_left_gridBean.class);
                        menuList.add(bean);
                    }
                    //获取父条目里面的数据传递给rightAdapter
                    if (!menuList.isEmpty()) {
                        homeList = menuList.get(0).getChildren();
                        rightAdapter.updateData(homeList);
                        rightAdapter.notifyDataSetChanged();
                    }
                    menuAdapter.notifyDataSetChanged();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public void onNoData(short requestType) {
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(short requestType, String erroCode) {
            // The base class handles the failure first, then the dialog closes and newUtils.show
            // displays the error code.
            doSomethingAfterNetFail(requestType, erroCode);
            dismissLoadingDialog();
            newUtils.show(erroCode);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView ties the annotated fields to the view that the base
        // class returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields, so no code that runs after this point may touch
        // them.
        ButterKnife.unbind(this);

    }
}
