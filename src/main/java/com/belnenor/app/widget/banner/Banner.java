/*
 * Builds an image carousel from a ViewPager inside a frame, with a dot row centred at the bottom
 * and a count label at the bottom right; the style decides which one shows. With more than one
 * image the adapter adds a copy of the last image before the first and a copy of the first after
 * the last. When paging comes to rest on a copy it jumps without animation to the real page, so
 * swiping and auto-play wrap around. Auto-play is a Runnable reposted on a Handler every 3
 * seconds, touches pause it, and setters only store values until start applies them.
 */
package com.belnenor.app.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnenor.app.widget.banner.listener.OnBannerListener;
import com.belnenor.app.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：setImages、setImageLoader等设置好后调用start()。
 * 图片可左右滑动并循环，自动每3秒翻一页；底部有指示：居中的圆点（默认），或setBannerStyle(2)时的“当前/总数”。
 */
public class Banner extends FrameLayout {

    /**
     * The banner style value that selects the count label instead of dots.
     */
    private static final int NUM_INDICATOR = 2;
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final TextView numIndicator;
    /**
     * Image sources of any type, passed unchanged to the image loader.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private int bannerStyle;
    /**
     * The number of real images, fixed by start(); both the adapter and the position mapping read
     * it.
     */
    private int count;
    private boolean isAutoPlay;
    private final float density;
    private final Handler handler = new Handler();

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            // With a single image the task stops without reposting itself.
            if (count > 1) {
                // Going past the last real page lands on the trailing copy, which the idle handler
                // then swaps for page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.setMargins(dp(10), 0, dp(10), dp(10));
        addView(indicatorLayout, dotsParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(12);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        // A rounded 10dp pill sits behind the count text.
        numIndicator.setBackground(oval(Color.parseColor("#80000000"), false));
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(0, 0, dp(10), dp(10));
        addView(numIndicator, numParams);
        numIndicator.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions include the padding copies, so they are mapped to real image
                // indices before the indicator updates.
                updateIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑到首尾两张补位页时，无动画跳回对应的真实页，实现循环
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    // With 3 images the pager pages are 0..4: resting on 0, the copy of the last
                    // image, jumps to 3, and resting on 4, the copy of the first, jumps to 1.
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        // Copies the sources into the banner's own list; they appear only after start().
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 圆点总在底部居中：调用处只给6（居中），或给2并用“当前/总数”样式（没有圆点）
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    /**
     * 按当前设置（重新）显示图片并开始自动轮播
     */
    public Banner start() {
        // The count and adapter are rebuilt on each call, so start can run again after new images
        // are set.
        count = imageUrls.size();
        viewPager.setAdapter(new BannerPagerAdapter());
        // Starts on page 1, the first real image, when padding copies exist.
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);

        indicatorLayout.removeAllViews();
        // Dots are made only in dot style and only for more than one image, while the label shows
        // in count style whenever there is at least one image.
        if (bannerStyle != NUM_INDICATOR && count > 1) {
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(7), dp(7));
                dotParams.setMargins(dp(3), 0, dp(3), 0);
                indicatorLayout.addView(dot, dotParams);
            }
        }
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
        // Marks the first image; this is also where the new dots get their backgrounds.
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        isAutoPlay = true;
        // Removing first keeps only one pending task, so repeated calls do not speed up paging.
        handler.removeCallbacks(autoTask);
        handler.postDelayed(autoTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        isAutoPlay = false;
        handler.removeCallbacks(autoTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停自动轮播，松开后重新计时
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // startAutoPlay removes and reposts the task, so a full 3 seconds pass after
                // release before the next page.
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoTask);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 页面会单独用UNSPECIFIED量轮播图的高度（标题栏渐变的位置），此时按布局给的高度回答
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                && getLayoutParams() != null && getLayoutParams().height > 0) {
            // Uses the layout height in pixels as an exact size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return position;
        }
        // Maps a pager position to an image index when copies exist; with 3 images, 0 maps to 2, 1
        // to 0, 3 to 2 and 4 to 0.
        return (position - 1 + count) % count;
    }

    private void updateIndicator(int realPosition) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setBackground(
                    oval(i == realPosition ? Color.WHITE : Color.parseColor("#99000000"), true));
        }
        // Shows the 1-based position over the total, for example 2/5.
        numIndicator.setText((realPosition + 1) + "/" + count);
    }

    /**
     * Gives dots a circle shape; otherwise it makes a rectangle with 10dp corners.
     */
    private GradientDrawable oval(int color, boolean circle) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (circle) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(dp(10));
        }
        return drawable;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 7dp at density 2.75 gives
        // 19.25 + 0.5 = 19.75, so 19.
        return (int) (value * density + 0.5f);
    }

    /**
     * 图片多于一张时，首尾各多一页补位（末张在最前，首张在最后）
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Adds two extra pages when there is more than one image; a single image or none gets
            // no copies.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Clicks report the real image index, so a tap on a copy reports the same index as its
            // real page.
            final int realPosition = toRealPosition(position);
            // Each page gets a new ImageView, which destroyItem removes again.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), imageUrls.get(realPosition), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerListener.OnBannerClick(realPosition);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
