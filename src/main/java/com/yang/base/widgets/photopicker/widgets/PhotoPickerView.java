/*
 * Keeps a list of picked image files and shows them in a four-column grid that grows to its full
 * height. An add cell is shown while fewer than maxNum files are held. Tapping the add cell starts
 * a gallery pick through the host Activity, which must forward its onActivityResult here. The
 * returned URIs are copied into cache files until maxNum is reached, and each copy's path joins
 * the list. The adapter reads paths and maxNum directly, so every change to either is followed by
 * notifyDataSetChanged.
 */
package com.yang.base.widgets.photopicker.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：a grid of the picked photos and a "+" cell that opens the gallery (several at once when
 * the mode contains "multiple"), up to setMaxNum photos. Tapping a photo takes it out again. The
 * host Activity passes its onActivityResult here; each picked photo is copied to a cache file and
 * getGirdLists() holds the file paths. The only mode used is "multiple_nocrop", so nothing is cropped.
 */
public class PhotoPickerView extends GridView {
    /**
     * Request code for the gallery pick. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_PICK_PHOTO = 0x5A1;

    /**
     * Only checked for the word "multiple", which asks the gallery for several images.
     */
    private String mode = "single";
    private int maxNum = 1;
    /**
     * Absolute paths of the cache copies, in the order they were picked. getGirdLists returns this
     * same list.
     */
    private List<String> paths = new ArrayList<String>();
    private PhotoAdapter adapter = new PhotoAdapter();

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        int spacing = (int) (6 * getResources().getDisplayMetrics().density);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below paths.size() are photos, so a tap there removes that photo. The
                // only other cell is the add cell at the end.
                if (position < paths.size()) {
                    paths.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    pick();
                }
            }
        });
    }

    public PhotoPickerView setMode(String mode) {
        this.mode = mode;
        return this;
    }

    /**
     * The grid is refreshed because the cell count depends on maxNum. Paths already held beyond a
     * lowered limit are kept.
     */
    public PhotoPickerView setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Crop aspect x:y for a cropping mode; "multiple_nocrop" does not crop.
     */
    public PhotoPickerView setCropScale(int x, int y) {
        return this;
    }

    public List<String> getGirdLists() {
        return paths;
    }

    private void pick() {
        // The pick is started from the view's context, which must be an Activity.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // EXTRA_ALLOW_MULTIPLE exists from API 18, so older systems allow only a single pick even
        // in a multiple mode.
        if (mode.contains("multiple") && Build.VERSION.SDK_INT >= 18) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        // A multiple pick returns its images as ClipData, while a single pick may fill only
        // getData, which is used as the fallback.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Copying stops at the limit: with maxNum 9, 7 held and 4 picked, only the first 2 are
            // copied. A copy that throws is skipped and does not count toward the limit.
            if (paths.size() >= maxNum) {
                break;
            }
            try {
                paths.add(copyToCache(uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the picked picture into the app's cache, so it can be uploaded as a plain file.
     */
    private String copyToCache(Uri uri) throws IOException {
        // The name joins the time with the current count, so two copies made in the same
        // millisecond still differ, as photo_<millis>_0.jpg then photo_<millis>_1.jpg.
        File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8KB chunks until the stream reports the end. The finally block then closes
            // the input stream and then the output stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Full height, so the grid can sit inside a ScrollView.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. Passing it with AT_MOST lets the grid take the height of all its
        // rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one cell for adding while under the limit. maxNum 3 with 2 paths gives 3 cells;
            // with 3 paths it still gives 3 cells and no add cell.
            return paths.size() < maxNum ? paths.size() + 1 : paths.size();
        }

        @Override
        public Object getItem(int position) {
            return position < paths.size() ? paths.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is as tall as a column is wide, which makes it square. While the column
            // width is not positive, 70dp is used instead.
            int size = getColumnWidth() > 0 ? getColumnWidth() : (int) (70 * getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (position < paths.size()) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(getContext()).load(new File(paths.get(position))).into(image);
                TextView remove = new TextView(getContext());
                remove.setText("×");
                remove.setTextColor(0xFFFFFFFF);
                remove.setBackgroundColor(0xFFE8382F);
                remove.setGravity(Gravity.CENTER);
                // A red corner mark a quarter of the cell size. It has no listener of its own, so
                // the tap goes to the grid's item click, which does the removal.
                cell.addView(remove, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.RIGHT));
            } else {
                TextView add = new TextView(getContext());
                add.setText("+");
                add.setTextSize(30);
                add.setTextColor(0xFF999999);
                add.setBackgroundColor(0xFFF2F2F2);
                add.setGravity(Gravity.CENTER);
                cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
