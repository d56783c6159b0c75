/*
 * Shows the discount_frag layout, with no view setup, data loading or events.
 */
package com.belnenor.app.fragment;

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

public class DiscountFragment extends BaseFragment {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.discount_frag;
    }
}
