/*
 * Builds a full-screen black pager in code for viewing a list of image URLs, with a white
 * "n/total" label near the bottom. The page adapter makes one ImageView per page and hands each
 * URL to LoadImageUtil. A page-change listener keeps the label in step, and a tap on any picture
 * finishes the activity.
 */
package com.yang.base.widgets.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.utils.LoadImageUtil;

import java.util.ArrayList;

/**
 * 查看大图：pages through the pictures of the extra "TouchImageList" (urls), starting at
 * "TouchImagePosition", with "n/total" at the bottom. Tapping a picture closes the page.
 */
public class ShowLargerActivity extends Activity {
    private static final String IMAGE_LIST = "TouchImageList";
    private static final String IMAGE_POSITION = "TouchImagePosition";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This one list is read once and shared by the adapter and both label updates. Its size is
        // the page count.
        final ArrayList<String> images = getIntent().getStringArrayListExtra(IMAGE_LIST);
        // Index of the first page to show, or 0 when the extra is absent.
        int position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        indexText.setPadding(0, 0, 0, (int) (24 * getResources().getDisplayMetrics().density));
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowLargerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                LoadImageUtil.load(ShowLargerActivity.this, images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the same view that instantiateItem returned for this page, so removing
                // it undoes that add.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from zero and the label from one, so position 2 of 5 shows 3/5.
                indexText.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(position);
        // The label is set directly because a start at page 0 leaves the pager's current item
        // unchanged, and then no page-selected callback fires to fill it. For any other start this
        // repeats the callback's text.
        indexText.setText((position + 1) + "/" + images.size());
    }
}
