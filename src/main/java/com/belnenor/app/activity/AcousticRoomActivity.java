/*
 * Shows a list of four on/off rows plus a master switch that stays in step with them, and opens a
 * bottom dialog when the screen is created. The beans list is the shared state: the master
 * switch's click handler writes every bean's flag and asks the adapter to redraw, while each row's
 * switch writes its own bean and then sets the master switch on only when all beans are on.
 * Tapping the dialog's image dismisses it.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.AcousticSwitchBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AcousticRoomActivity extends BaseActivity {

    @Bind(R.id.switchzong)
    Switch switchzong;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_switch_list)
    ListView acousticSwitchList;
    private String[] title = {"灯光", "音响", "LED屏", "3D全息"};
    /**
     * Read by the same index as title, so it needs at least as many entries as title or the loop
     * below throws.
     */
    private String[] time = {"00:42后关闭", "23:34后关闭", "23:34后关闭", "23:34后关闭"};
    List<AcousticSwitchBean> beans;
    CommonAdapter<AcousticSwitchBean> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_room);
        ButterKnife.bind(this);
        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        beans = new ArrayList<AcousticSwitchBean>();
        for (int i = 0; i < title.length; i++) {
            AcousticSwitchBean acousticSwitchBean = new AcousticSwitchBean();
            acousticSwitchBean.setName(title[i]);
            acousticSwitchBean.setTime(time[i]);
            beans.add(acousticSwitchBean);
        }

        // An OnClickListener, not a checked-change listener, is used so that only a user tap
        // spreads to all rows; the setChecked calls made from the rows change the master switch
        // without running this code. adapter is assigned further down, which works because it is
        // only read when a tap happens.
        switchzong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchzong.isChecked()) {
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setChick(true);
                    }
                } else {
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setChick(false);
                    }
                }
                // Redraws the rows, so each row switch is reset from its bean in convert.
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new CommonAdapter<AcousticSwitchBean>(AcousticRoomActivity.this, beans, R.layout.acoustic_switch_list_item) {
            @Override
            public void convert(ViewHolder holder, final AcousticSwitchBean acousticSwitchBean, final int position) {
                holder.setText(R.id.acoustic_switch_list_name, acousticSwitchBean.getName());
                holder.setText(R.id.acoustic_switch_list_time, acousticSwitchBean.getTime());
                // setChecked runs before the new listener is attached, so the listener left by the
                // previous row on a recycled view is removed first. It cannot write this state into
                // the earlier bean.
                final Switch spv = (Switch) holder.getConvertView().findViewById(R.id.acoustic_switch_list_swith);
                spv.setOnCheckedChangeListener(null);
                spv.setChecked(acousticSwitchBean.isChick());

                spv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        acousticSwitchBean.setChick(isChecked);
                        // Counts the beans that are on; with four beans, turning on the last one
                        // gives n = 4 and the master turns on, and turning any one off gives n = 3
                        // and the master turns off.
                        int n = 0;
                        for (int i = 0; i < beans.size(); i++) {
                            if (beans.get(i).isChick()) {
                                n++;
                            }
                        }
                        if (n == beans.size()) {
                            switchzong.setChecked(true);
                        } else {
                            switchzong.setChecked(false);
                        }

                    }
                });
            }
        };
        acousticSwitchList.setAdapter(adapter);
        // Built and shown at the end of onCreate, so it opens each time this screen is created;
        // the settings are chained on it before showDialog runs.
        BaseDialog mBaseDialog = new BaseDialog(this, R.layout.acousticroom_dialog, 1.0f);
        mBaseDialog.setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setShowOnBottom()
                .setWindowAnimations(R.style.DialogBottomAnim);
        ImageView imageView = (ImageView) mBaseDialog.getView(R.id.acoustic_dialog_image);
        // Tapping the dialog's image is the only close action this code wires up.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });
        mBaseDialog.showDialog();
    }

    @Override
    protected void initData() {

    }
}
