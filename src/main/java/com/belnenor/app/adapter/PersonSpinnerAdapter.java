/*
 * Shows a list of TypeBean names for a spinner, one text row per entry with its image hidden.
 * getView creates or recovers a ViewHolder, stores it in the shared holder field, and then calls
 * init, which reads that field to fill the row. The holder must therefore be assigned before init
 * runs.
 */
package com.belnenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnenor.app.bean.TypeBean;
import com.wufu.R;

import java.util.ArrayList;
import java.util.List;

public class PersonSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<TypeBean> arrayList = new ArrayList<TypeBean>();
    private LayoutInflater mInflater;
    /**
     * Shared between getView and init; it points only at the row currently being bound.
     */
    private ViewHolder holder;

    public PersonSpinnerAdapter(Context context, List<TypeBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mInflater = LayoutInflater.from(this.context);
    }

    /**
     * Thin wrapper that lets callers refresh the spinner after changing the list passed to the
     * constructor, which the adapter keeps rather than copies.
     */
    public void DataSetChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_myspinner_item, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.myspinner_item_name_text);
            holder.itemImage = (ImageView) view.findViewById(R.id.myspinner_item_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        init(i);
        return view;
    }

    private void init(int position) {
        TypeBean personBean = arrayList.get(position);
        holder.name.setText(personBean.getName());
        holder.itemImage.setVisibility(View.GONE);

    }

    static class ViewHolder {
        private TextView name;
        private ImageView itemImage;
    }
}
