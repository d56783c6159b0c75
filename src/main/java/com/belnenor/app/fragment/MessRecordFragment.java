/*
 * Fragment that inflates messrecord_frag and does no setup of its own in initView.
 */
package com.belnenor.app.fragment;

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

/**
 * 信息
 */
public class MessRecordFragment extends BaseFragment {


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.messrecord_frag;
    }
}
