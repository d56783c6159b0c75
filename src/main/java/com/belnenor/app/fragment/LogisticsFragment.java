/*
 * Shows the logistics_frag layout and nothing more; initView sets up no views and loads no data.
 */
package com.belnenor.app.fragment;

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

public class LogisticsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.logistics_frag;
    }

    @Override
    protected void initView() {
    }
}
