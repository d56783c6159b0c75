/*
 * Shows a bottom-anchored dialog with three linked scroll pickers for province, city and area, and
 * reports the chosen text to a caller-supplied ClickListener. onCreate inflates the layout.
 * initValue then sizes the window and starts a cascade: initPick_1 parses the bundled asset JSON
 * and fills the province picker, initPicker_2 fills the cities of the chosen province, and
 * initPicker_3 fills the areas of the chosen city. Each picker's endSelect refills only the
 * pickers below it. arrayCity is shared state that initPicker_3 reads, so cities must be loaded
 * before areas.
 */
package com.belnenor.app.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wufu.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitySelectorDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ClickListener clickListener;     //对外回调
    private ScrollerNumberPicker picker_1, picker_2, picker_3;
    private ArrayList<String> provinceList;
    private ArrayList<String> cityList;
    private ArrayList<String> areaList;
    /**
     * Holds the parsed "all" array: each element has a "province" name and a "citys" array whose
     * items carry "city" and an "areas" array of objects with "area".
     */
    private JSONArray jsonArray = new JSONArray(); //中国所有省地市区JSON数据
    private JSONArray arrayCity, arrayArea;        //选中省下的所有市，选中市下的所有区
    /**
     * The selected indices start at 0, so the dialog opens on the first province, its first city
     * and that city's first area; a new upper selection resets the lower indices to 0.
     */
    private int provinceItem = 0;
    private int cityItem = 0;
    private int areaItem = 0;   //默认省选中，位置，选中市位置，选中区位置
    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * Only stores the context and listener; no data is loaded until onCreate.
     */
    public CitySelectorDialog(Context context, ClickListener clickListener) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_selector);
        setCanceledOnTouchOutside(true);
        // initView must run first because initValue attaches click listeners to the views it
        // finds.
        initView();
        initValue();
    }

    private void initView() {
        picker_1 = (ScrollerNumberPicker) findViewById(R.id.selector_1);        //引入已有的或者自定义控件
        picker_2 = (ScrollerNumberPicker) findViewById(R.id.selector_2);
        picker_3 = (ScrollerNumberPicker) findViewById(R.id.selector_3);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

    }

    private void initValue() {

        Window window = this.getWindow();
        // The width is set to the screen width in pixels and the gravity to bottom, so the dialog
        // spans the screen along the bottom edge.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        int sreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = sreenWidth;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        //省、市、区集合类
        provinceList = new ArrayList<String>();
        // These lists are reused: each refill clears and reloads them instead of allocating new
        // ones.
        cityList = new ArrayList<String>();
        areaList = new ArrayList<String>();

        // **********************滚动控件相关设置*************************//
        initPick_1();   //初始化省的滚动选择控件

        //******************************点击事件模块**************//
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Confirm reports the text each picker currently shows, not the stored indices; any other
        // id fires no callback, but the dialog is still closed.
        switch (view.getId()) {
            case R.id.tv_cancel:
                clickListener.cancelClick();
                break;
            case R.id.tv_confirm:
                clickListener.confirmClick(picker_1.getSelectedText(), picker_2.getSelectedText(), picker_3.getSelectedText());
                break;
        }

        // The dialog closes only after the callback, so the listener is handed the picker text
        // while the dialog is still showing.
        cancel();
        dismiss();
    }


    /**
     * 初始化省级的滚动选择控件，设置数据，和默认字符，默认位置。
     * 添加上滚动监听事件，点击选中的时候，回调函数selecting，滚动停止的时候，回调函数endSelect.
     * 然后调用InitPicker_2，InitPicker_3方法，第一次加载市级和区级控件
     * */
    private void initPick_1() {
        // Replaces the empty initial array with the asset data; an entry whose "province" lookup
        // throws is skipped after its stack trace is printed.
        jsonArray = getArea(context.getAssets()); //获取中国所有的地市数据
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String province = jsonArray.getJSONObject(i).getString("province");
                provinceList.add(province);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        picker_1.setData(provinceList);
        picker_1.setDefault(provinceItem);


        picker_1.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {     //滚动停止时，回调函数
                // When scrolling stops on a province, the city index resets to 0 and the city
                // picker is rebuilt, which in turn rebuilds the area picker.
                provinceItem = id;
                cityItem = 0;
                initPicker_2(provinceItem);      //初始化市级滚动控件。绑定第一个省级的滚动选择控件。
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        initPicker_2(provinceItem);  //第一次初始化市级滚动选择控件，绑定的选中的省的位置。
    }

    /**
     * 初始化市级的滚动选择控件，首先获取选中的省级，所拥有的所有市集合，然后获取第一个市所拥有的所有区的集合。
     * 然后调用InitPicker_3()函数，更新区级滚动选择控件
     * 此时cityItem被初始赋值为0，所以在区级滚动控件初始化的时候，会是所选省份所拥有的所有市的第一个的所有区。
     *
     * 添加上滚动监听事件，点击选中的时候，回调函数selecting，滚动停止的时候，回调函数endSelect.
     */
    private void initPicker_2(int provincePosition) {
        // A negative position is ignored and leaves the pickers as they were.
        if (provincePosition > -1) {
            cityList.clear();        //清空上一个省的市集合的数据;
            cityItem = 0;
            try {
                // Kept in a field because initPicker_3 indexes into it later. For example,
                // province 2 sets arrayCity to jsonArray[2].citys, and choosing city 1 then reads
                // arrayCity[1].areas.
                arrayCity = jsonArray.getJSONObject(provincePosition).getJSONArray("citys");
                //获取选中的一级城市集合JSON数组
                for (int i = 0; i < arrayCity.length(); i++) {

                    String city = arrayCity.getJSONObject(i).getString("city");
                    cityList.add(city);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            picker_2.setData(cityList);
            picker_2.setDefault(cityItem);

            // A new listener is attached on every refill; it only updates fields, so it does not
            // depend on which province was loaded.
            picker_2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    cityItem = id;
                    areaItem = 0;
                    initPicker_3(cityItem);
                }

                @Override
                public void selecting(int id, String text) {

                }
            });

            initPicker_3(cityItem);
        }
    }


    //初始化区级滚动选择控件。通过选中市级的滚动控件位置，更新区级滚动数据。
    private void initPicker_3(int cityPosition) {
        if (cityPosition > -1) {
            areaList.clear();
            areaItem = 0;
            try {
                // cityPosition indexes the cities of the most recently loaded province, held in
                // arrayCity.
                arrayArea = arrayCity.getJSONObject(cityPosition).getJSONArray("areas");
                //获取选中市下的所有区JSON数组
                for (int i = 0; i < arrayArea.length(); i++) {

                    String area = arrayArea.getJSONObject(i).getString("area");
                    areaList.add(area);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            picker_3.setData(areaList);
            picker_3.setDefault(areaItem);

            picker_3.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    // Only the index is recorded; confirmClick reads the picker text instead.
                    areaItem = id;
                }

                @Override
                public void selecting(int id, String text) {

                }
            });
        }
    }


    /**
     * 获取assets目录下的 area.jsons(全国城市资源json文件)
     * 并转换成JSONArray
     */
    public JSONArray getArea(AssetManager assetManager) {
        String res = "";
        try {
            //得到资源中的asset数据流
            InputStream in = assetManager.open("area.jsons");
            // The whole asset is read in one call into a buffer sized by available() and decoded
            // as UTF-8; the "all" value is then fetched as a string and parsed again as a
            // JSONArray.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            res = new String(buffer, "UTF-8");

            JSONObject jsonObject = new JSONObject(res);
            String data = jsonObject.getString("all");
            JSONArray jsonArray = new JSONArray(data);

            return jsonArray;

        } catch (Exception e) {
            // Any failure here, such as a missing asset, bad JSON or a missing "all" key, prints
            // the trace and returns null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 回调接口,点击确定和取消可回调
     */
    public interface ClickListener {
        /**
         * Receives the three displayed texts in province, city, area order.
         */
        void confirmClick(String province, String city, String area);

        void cancelClick();
    }

}
