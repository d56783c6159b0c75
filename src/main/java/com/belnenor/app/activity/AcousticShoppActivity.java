/*
 * Shows the acoustic shopping screen. onCreate inflates its layout and binds the list, scroll
 * view, title row, select-all box and two total labels, but nothing fills them yet because
 * initData does no work.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

public class AcousticShoppActivity extends BaseActivity {

    @Bind(R.id.acoustic_shopping_listview)
    ExpandableListView acousticShoppingListview;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_select_all)
    CheckBox acousticSelectAll;
    @Bind(R.id.acoustic_totalPrice)
    TextView acousticTotalPrice;
    @Bind(R.id.acoustic_totalCount_jiesuan)
    TextView acousticTotalCountJiesuan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_shopp);
        // Binding has to follow setContentView, because the required views are looked up in the
        // layout it just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }
}
