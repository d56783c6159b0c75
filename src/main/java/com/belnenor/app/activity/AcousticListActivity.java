/*
 * Shows a scrolling page with a header, a list of entries each drawn with a sale-progress bar, and
 * a button, while a fixed title bar changes its background as the page scrolls. onCreate sets the
 * layout, binds the views, pads the title bar and header, installs the scroll listener, builds the
 * list data and adapter, and wires the clicks. Tapping any row opens AcousticRoomActivity and
 * tapping acousticLjcz opens AcousticShoppActivity.
 */
package com.belnenor.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.AcousticListBean;
import com.belnenor.app.commadater.CommonAdapter;
import com.belnenor.app.commadater.ViewHolder;
import com.belnenor.app.widget.CircleImageView;
import com.belnenor.app.widget.ListViewForScrollView;
import com.belnenor.app.widget.SaleProgressView;
import com.belnenor.app.widget.TranslucentScrollView;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

public class AcousticListActivity extends BaseActivity {

    @Bind(R.id.acoustic_user_image)
    CircleImageView acousticUserImage;
    @Bind(R.id.acoustic_user)
    LinearLayout acousticUser;
    @Bind(R.id.acoustic_list)
    ListViewForScrollView acousticList;
    @Bind(R.id.acoustic_shjg)
    LinearLayout acousticShjg;
    @Bind(R.id.mScrollView)
    TranslucentScrollView mScrollView;
    @Bind(R.id.acoustic_title_linear)
    LinearLayout acousticTitleLinear;
    @Bind(R.id.acoustic_ljcz)
    TextView acousticLjcz;

    /**
     * One list entry is built per string, in this order, so the list gets four rows.
     */
    private String[] home_zs_name = {"婚礼方案", "婚宴方案", "黄道吉日", "婚礼喜帖"};
    List<AcousticListBean> beans;
    CommonAdapter<AcousticListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acoustic_list);
        // Must follow setContentView: the binder finds the views in the layout just set, and the
        // padding calls below would hit unbound, null fields if it ran earlier.
        ButterKnife.bind(this);
        acousticTitleLinear.setPadding(0, getStatuesHeight(), 0, 0);
        acousticUser.setPadding(0, getStatuesHeight(), 0, 0);
        mScrollView.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int oldy, int w, int y) {
                // Measuring the header with unspecified width and height gives its own wanted
                // height, recomputed on every scroll event, and that height is the switch point
                // for the title bar color.
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                acousticUser.measure(w1, h1);
                int height = acousticUser.getMeasuredHeight();
                // With a header 200 px tall: oldy 250 gives sgd_color; oldy 150 with y 120 gives
                // transparent; oldy 150 with y 220 matches neither branch, and the bar keeps its
                // last color.
                if (oldy > height) {
                    acousticTitleLinear
                            .setBackgroundColor(getResources().getColor(R.color.sgd_color));
                } else if (y < height) {
                    acousticTitleLinear
                            .setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }
        });
        beans = new ArrayList<AcousticListBean>();
        for (int i = 0; i < home_zs_name.length; i++) {
            AcousticListBean acousticListBean = new AcousticListBean();
            acousticListBean.setTitle(home_zs_name[i]);
            // Every entry gets 30, which convert shows as 30 out of a total of 100 on its progress
            // bar.
            acousticListBean.setPos(30);
            beans.add(acousticListBean);
        }
        adapter = new CommonAdapter<AcousticListBean>(AcousticListActivity.this, beans, R.layout.acoustic_list_item) {
            @Override
            public void convert(ViewHolder holder, AcousticListBean acousticListBean, int position) {
                // Runs for each visible row; the holder returns the row's views by id, and the
                // progress values come from that row's bean.
                SaleProgressView spv = holder.getView(R.id.acoustic_spv);
                spv.setTotalAndCurrentCount(100, acousticListBean.getPos());
                spv.setProgressStyle(spv.DEFASULT_STYLE);
                spv.setProgressIcon(R.mipmap.ic_seckill_bg, R.mipmap.ic_seckill_fg);
                holder.setText(R.id.acoustic_list_title, acousticListBean.getTitle());
            }
        };
        acousticList.setAdapter(adapter);
        acousticList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is not used, so every row opens the same screen.
                gotoActivity(AcousticRoomActivity.class);
            }
        });
        acousticLjcz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AcousticShoppActivity.class);
            }
        });
    }

    /**
     * Empty; all of this screen's setup is done in onCreate.
     */
    @Override
    protected void initData() {

    }
}
