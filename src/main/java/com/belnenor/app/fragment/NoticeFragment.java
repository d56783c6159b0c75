/*
 * Fragment that inflates notice_frag and leaves initView empty, adding nothing to BaseFragment.
 */
package com.belnenor.app.fragment;

import com.belnenor.app.base.BaseFragment;
import com.wufu.R;

/**
 * 通知
 */
public class NoticeFragment extends BaseFragment{

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_frag;
    }
}
