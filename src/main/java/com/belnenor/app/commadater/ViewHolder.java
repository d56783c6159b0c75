/*
 * Caches one inflated row and its child views, so an adapter can refill a recycled row without
 * inflating or searching again. get either inflates a new row, which stores the holder in its tag,
 * or takes the holder back out of a recycled row's tag. The setters then look children up through
 * getView and return the holder, so calls can be chained.
 */
package com.belnenor.app.commadater;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.utils.LoadImageUtil;

/**
 * Holder of one ListView/GridView row: inflated once, kept as the row view's tag, with the row's
 * child views looked up once by id.
 */
public class ViewHolder {
    /**
     * Child views keyed by id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated with the parent for layout params but not attached, as the list adds the row
        // itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get find it again when this row comes back as
        // convertView.
        mConvertView.setTag(this);
    }

    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Relies on the recycled row having been made by this class; a row made elsewhere has no
        // holder in its tag.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is stored as null, and SparseArray.get then returns null
            // again, so it is searched anew on the next call.
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view, or the assignment throws
        // ClassCastException.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder loadImage(Context context, String url, int viewId) {
        ImageView view = getView(viewId);
        LoadImageUtil.load(context, url, view);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * The listener gets the position captured at bind time; rebinding a recycled row replaces the
     * old listener with one for the new position.
     */
    public ViewHolder setOnClickListener(int viewId, final int position, final CommonListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.commonListener(v, position);
            }
        });
        return this;
    }
}
