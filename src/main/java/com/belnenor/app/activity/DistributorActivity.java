/*
 * Shows the screen for applying to become a distributor. onCreate inflates the layout, binds the
 * one text view and sets the title. Tapping distributor_qscgg opens DistributionCenterActivity
 * through gotoActivity, and no network request is made here.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.base.BaseActivity;
import com.wufu.R;

/**
 * 申请成为分销商
 */
public class DistributorActivity extends BaseActivity {

	@Bind(R.id.distributor_qscgg)
	TextView distributorQscgg;

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distributor);
		ButterKnife.bind(this);
		setTitleImage();
		common_title_tv.setText("申请成为分销商");
	}

	@OnClick(R.id.distributor_qscgg)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.distributor_qscgg:
				gotoActivity(DistributionCenterActivity.class);
				break;
		}
	}
}
