/*
 * Runs a withdraw-from-balance screen. On create it attaches an amount watcher, shows the account
 * rows for the default bank-card type, and posts request 1089. That request loads the balance, the
 * withdrawal methods, bank names, fee rate, an amount range, the minimum amount and the user's
 * last withdrawal. The shared callback fills the lists and views from that response, and for
 * request 1090 it reports success and closes the screen. The user picks a method and a bank from
 * popups built by showWindow, which update balanceType and, through balan, which rows show.
 * Submitting validates with check and posts 1090 with fields chosen by balanceType.
 */
package com.belnenor.app.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnenor.app.adapter.PersonSpinnerAdapter;
import com.belnenor.app.api.CallBack;
import com.belnenor.app.api.RequestManager;
import com.belnenor.app.base.BaseActivity;
import com.belnenor.app.bean.BalanceDataBean;
import com.belnenor.app.bean.BalanceTypeBean;
import com.belnenor.app.bean.BankNamebean;
import com.belnenor.app.bean.TypeBean;
import com.belnenor.app.widget.JSONHelper;
import com.wufu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends BaseActivity {

    @Bind(R.id.balance_balance)
    TextView balanceBalance;
    @Bind(R.id.balance_qbtx)
    TextView balanceQbtx;
    @Bind(R.id.balance_balance_edit)
    EditText balanceBalanceEdit;
    @Bind(R.id.balance_card)
    TextView balanceCard;
    @Bind(R.id.balance_name)
    EditText balanceName;
    @Bind(R.id.balance_bank)
    TextView balanceBank;
    @Bind(R.id.balance_cardnum1)
    EditText balanceCardnum1;
    @Bind(R.id.balance_cardnum2)
    EditText balanceCardnum2;
    @Bind(R.id.balance_tx)
    TextView balanceTx;
    @Bind(R.id.balance_xzyh)
    LinearLayout balanceXzyh;
    @Bind(R.id.balance_yhkh)
    TextView balanceYhkh;
    @Bind(R.id.balance_qrkh)
    TextView balanceQrkh;
    @Bind(R.id.balance_linear)
    LinearLayout balanceLinear;
    @Bind(R.id.balance_linear2)
    LinearLayout balanceLinear2;
    @Bind(R.id.withdrawmoney)
    TextView withdrawmoney;
    @Bind(R.id.withdrawmoney_linear)
    LinearLayout withdrawmoneyLinear;
    @Bind(R.id.balance_bfb)
    TextView balanceBfb;
    @Bind(R.id.balance_sxf)
    TextView balanceSxf;
    @Bind(R.id.balance_sjdz)
    TextView balanceSjdz;
    /**
     * statusList and statusbank are the popup items for the method and bank choosers. They are
     * built from mytypelist and mybanklist in the 1089 response and are only ever appended to.
     */
    List<TypeBean> statusList = new ArrayList<>();
    List<BalanceTypeBean> mytypelist = new ArrayList<>();
    List<BankNamebean> mybanklist = new ArrayList<>();
    List<TypeBean> statusbank = new ArrayList<>();
    /**
     * These four fields stay "" until response 1089 arrives. Double.valueOf("") throws
     * NumberFormatException, so the code that parses them before the load finishes catches it.
     */
    String withdrawcharge = "";//提现手续费
    String withdrawbegin = "";//提现开始金额
    String withdrawend = "";//提现结束金额
    String withdrawmoneys = "";//最低提现金额
    /**
     * applytype is sent to the server with different numbers from this field: bank card 3, Alipay
     * 2, WeChat 1, the numbers last-used data maps back. Change both mappings together.
     */
    int balanceType = 1;//选择卡的类型：1为银行卡；2支付宝；3微信


    @Override
    protected void initData() {
        // Every callback method dismisses this dialog, so it stays up only while a request is in
        // flight.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put(constManage.APPI, constManage.APPID);
        params.put(constManage.APPR, constManage.MEMBER_WITHDRAWAPP);
        params.put("userId", userId);
        params.put("token", token);
        // 1089 comes back as requestCode in callback. The same callback also serves 1090, so the
        // switch in onSuccess is what separates the two responses.
        RequestManager.post(true, (short) 1089, constManage.TOTAL, params, callback);
    }


    /**
     * One instance serves both requests. Each method receives the request code its post was made
     * with.
     */
    CallBack callback = new CallBack() {
        @Override
        public void onSuccess(short requestCode, Object response) {
            // The dialog is dismissed first, so it closes before any parsing below can fail.
            dismissLoadingDialog();
            switch (requestCode) {
                case 1089://请求余额信息接口
                    if (response != null) {
                        try {
                            Log.e("===========", response.toString());

                            // The response is used as a list whose element at index 1 holds the
                            // JSON text. Its "data" object carries every value read below.
                            JSONObject obj = new JSONObject(((ArrayList) response).get(1).toString()).optJSONObject("data");
                            BalanceDataBean balanceDataBean = JSONHelper.parseObject(obj, BalanceDataBean.class);

                            String credit = obj.optString("credit");
                            // The balance is shown with a leading "¥". The full-withdrawal click
                            // later strips that first character to copy the amount into the input.
                            balanceBalance.setText("¥" + newUtils.changedLengthTo(Double.parseDouble(credit),2));

                            JSONArray type_array = obj.optJSONArray("type_array");
                            // Each type entry becomes a chooser item, with its type as the id and
                            // its title as the text. showWindow later matches that text against
                            // three fixed labels to set balanceType.
                            for (int i = 0; i < type_array.length(); i++) {
                                BalanceTypeBean balanceTypeBean = JSONHelper.parseObject(type_array.getJSONObject(i), BalanceTypeBean.class);
                                mytypelist.add(balanceTypeBean);
                            }
                            for (int i = 0; i < mytypelist.size(); i++) {
                                TypeBean typeBean = new TypeBean();
                                typeBean.setId(mytypelist.get(i).getType());
                                typeBean.setName(mytypelist.get(i).getTitle());
                                statusList.add(typeBean);
                            }

                            JSONArray banklist = obj.optJSONArray("banklist");
                            for (int i = 0; i < banklist.length(); i++) {
                                BankNamebean bankNamebean = JSONHelper.parseObject(banklist.getJSONObject(i), BankNamebean.class);
                                mybanklist.add(bankNamebean);
                            }
                            // Bank items carry only a name. Picking one copies the name into
                            // balanceBank, which is sent as bankname on submit.
                            for (int i = 0; i < mybanklist.size(); i++) {
                                TypeBean typeBean = new TypeBean();
                                typeBean.setName(mybanklist.get(i).getBankname());
                                statusbank.add(typeBean);
                            }

                            // The bank field defaults to the first listed bank. With an empty list
                            // the field is left unchanged.
                            if (mybanklist.size() != 0) {
                                balanceBank.setText(mybanklist.get(0).getBankname());
                            }

                            withdrawmoneys = obj.optString("withdrawmoney");
                            // The minimum is also kept as a string in withdrawmoneys, which
                            // belowMinimum parses at submit time.
                            withdrawmoney.setText(newUtils.changedLengthTo(Double.parseDouble(withdrawmoneys),2));

                            withdrawcharge = obj.optString("withdrawcharge");
                            // withdrawcharge is a percentage. It is shown here with "%" and
                            // multiplied by 0.01 in the amount watcher.
                            balanceBfb.setText(withdrawcharge + "%");

                            withdrawbegin = obj.optString("withdrawbegin");
                            withdrawend = obj.optString("withdrawend");

                            // last_data holds the user's previous withdrawal. When present, it
                            // preselects the method and refills the matching account fields.
                            BalanceDataBean.LastDataBean last_data = balanceDataBean.getLast_data();
                            if (last_data != null) {
                                switch (Integer.parseInt(last_data.getApplytype())) {
                                    case 1:
                                        balanceCard.setText("提现到微信钱包");
                                        balanceType = 3;
                                        break;
                                    case 2:
                                        balanceCard.setText("提现到支付宝");
                                        balanceCardnum1.setText(last_data.getAlipay());//支付宝帐号
                                        balanceName.setText(last_data.getRealname());//真实姓名
                                        // The account field and its confirmation get the same
                                        // stored value, so the equality rule in check passes
                                        // without retyping.
                                        balanceCardnum2.setText(last_data.getAlipay());
                                        balanceType = 2;
                                        break;
                                    case 3:
                                        balanceCard.setText("提现到银行卡");
                                        balanceCardnum1.setText(last_data.getBankcard());//银行卡号
                                        balanceBank.setText(last_data.getBankname());//开户银行
                                        balanceName.setText(last_data.getRealname());//真实姓名
                                        balanceCardnum2.setText(last_data.getBankcard());
                                        balanceType = 1;
                                        break;
                                }
                                // balan runs after balanceType is set, so the visible rows match
                                // the restored method. An applytype outside 1–3 leaves the type
                                // from onCreate in place.
                                balan();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1090://提现申请
                    if (response != null) {
                        try {
                            Log.e("==申请提现==", response.toString());

                            JSONObject obj = new JSONObject(((ArrayList) response).get(1).toString()).optJSONObject("data");

                            // Any 1090 response that parses into a JSON object shows the success
                            // toast and closes the screen. A JSONException skips both and leaves
                            // the form open.
                            newUtils.show("提现成功");
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailure(short requestCode, String message) {
            // The code and message go to the base class first. Then the dialog is closed and the
            // message is shown as a toast.
            doSomethingAfterNetFail(requestCode, message);
            dismissLoadingDialog();
            newUtils.show(message);
        }

        @Override
        public void onNoData(short requestCode) {
            // Nothing is filled in, so the lists stay empty and the choosers open with no items.
            dismissLoadingDialog();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Binding must follow setContentView, because every bound view is required and is looked
        // up in the layout just set.
        ButterKnife.bind(this);
        setTitle();
        mTvForTitle.setText("余额提现");

        // The watcher is attached and balan applies the bank-card default before 1089 is posted.
        // The response may later change balanceType and call balan again.
        editprice();
        balan();
        initData();
    }

    public void editprice() {
        balanceBalanceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input hides the fee panel but leaves withdrawmoneyLinear visible
                // once it has been shown.
                if (TextUtils.isEmpty(balanceBalanceEdit.getText())) {
                    balanceLinear2.setVisibility(View.GONE);
                } else {
                    withdrawmoneyLinear.setVisibility(View.VISIBLE);

                    // Before 1089 completes, withdrawbegin is "", and input such as "." is not a
                    // number. In either case the fee panel is hidden.
                    try {
                        // Both ends of the range are inclusive. Inside it the fee panel is hidden;
                        // outside it the panel shows the fee and the net amount.
                        if (Double.valueOf(balanceBalanceEdit.getText().toString()) >= Double.valueOf(withdrawbegin)
                                && Double.valueOf(balanceBalanceEdit.getText().toString()) <= Double.valueOf(withdrawend)) {
                            balanceLinear2.setVisibility(View.GONE);
                        } else {
                            balanceLinear2.setVisibility(View.VISIBLE);

                            // Example: an amount of 500 with withdrawcharge "1.5" gives 500 × 1.5
                            // × 0.01 = 7.50 as the fee and 492.50 as the net amount.
                            double sum = Double.valueOf(balanceBalanceEdit.getText().toString()) * Double.valueOf(withdrawcharge) * 0.01;
                            balanceSxf.setText(newUtils.changedLengthTo(sum,2));
                            balanceSjdz.setText(newUtils.changedLengthTo(Double.valueOf(balanceBalanceEdit.getText().toString()) - sum,2));
                        }
                    } catch (NumberFormatException e) {
                        balanceLinear2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void balan() {
        // Type 1 shows the bank selector and card-number labels. Type 2 hides the bank selector
        // and relabels the rows for an account. Type 3 hides the whole account block. Any other
        // value changes nothing.
        if (balanceType == 1) {
            balanceLinear.setVisibility(View.VISIBLE);
            balanceXzyh.setVisibility(View.VISIBLE);
            balanceYhkh.setText("银行卡号");
            balanceQrkh.setText("确认卡号");
        } else if (balanceType == 2) {
            balanceLinear.setVisibility(View.VISIBLE);
            balanceXzyh.setVisibility(View.GONE);
            balanceYhkh.setText("支付宝账号");
            balanceQrkh.setText("确认账号");
        } else if (balanceType == 3) {
            balanceLinear.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.balance_qbtx, R.id.balance_card, R.id.balance_bank, R.id.balance_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_qbtx://全部提现
                String balance = balanceBalance.getText().toString();
                // substring(1) drops the "¥" set from the 1089 response, leaving the formatted
                // number. setText also fires the amount watcher.
                balanceBalanceEdit.setText(balance.substring(1, balance.length()));
                balanceBalanceEdit.setSelection(balanceBalanceEdit.getText().length());
                withdrawmoneyLinear.setVisibility(View.VISIBLE);
                // This runs after setText, so the fee panel is visible whatever the watcher chose
                // for this amount.
                balanceLinear2.setVisibility(View.VISIBLE);
                break;
            case R.id.balance_card://根据当前提现选取形式
                // The last argument tells showWindow which field a pick updates: 1 for the
                // withdrawal method, 2 for the bank name.
                showWindow(view, statusList, 1);
                break;
            case R.id.balance_bank://选择银行名称
                showWindow(view, statusbank, 2);
                break;
            case R.id.balance_tx://提现申请确认
                // check(3) only requires a non-empty amount. The method-specific check runs below,
                // after the shared parameters are filled in.
                if (check(3)) {

                    Map<String, String> params = new HashMap<>();
                    params.put(constManage.APPI, constManage.APPID);
                    params.put(constManage.APPR, constManage.MEMBER_WITHDRAWAPP_SUBMIT);
                    params.put("userId", userId);
                    params.put("token", token);
                    params.put("money", balanceBalanceEdit.getText().toString());

                    if (balanceType == 1) {
                        params.put("realname", balanceName.getText().toString());
                        params.put("applytype", "3");
                        // check(1) applies the network, minimum, name and matching-number rules
                        // for a bank card. On any failure a toast is shown and nothing is posted.
                        if (check(1)) {
                            params.put("bankname", balanceBank.getText().toString());
                            params.put("bankcard", balanceCardnum1.getText().toString());
                            // Both entries of the card number are sent, as bankcard and bankcard1.
                            params.put("bankcard1", balanceCardnum2.getText().toString());
                            RequestManager.post(true, (short) 1090, constManage.TOTAL, params, callback);
                        }
                    } else if (balanceType == 2) {
                        params.put("realname", balanceName.getText().toString());
                        params.put("applytype", "2");
                        // Alipay runs the same rules as the bank card, with account labels, and
                        // sends both entries as alipay and alipay1.
                        if (check(2)) {
                            params.put("alipay", balanceCardnum1.getText().toString());
                            params.put("alipay1", balanceCardnum2.getText().toString());
                            RequestManager.post(true, (short) 1090, constManage.TOTAL, params, callback);
                        }
                    } else if (balanceType == 3) {
                        // WeChat is sent as "1" and needs no name or account. check(3) has already
                        // run, so the minimum amount is not enforced for WeChat.
                        params.put("applytype", "1");
                        RequestManager.post(true, (short) 1090, constManage.TOTAL, params, callback);
                    }
                }
                break;
        }
    }

    /**
     * True when the amount is under the minimum, or when either is not a number, such as "." or a
     * minimum not loaded yet.
     */
    private boolean belowMinimum() {
        try {
            // Example: an amount of "50" against a minimum of "100" gives true and blocks the
            // submit. "100" against "100" gives false, because an amount equal to the minimum is
            // allowed.
            return Double.valueOf(balanceBalanceEdit.getText().toString()) < Double.valueOf(withdrawmoneys);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 验证数据的正确性
     */
    private boolean check(int balanceType) {
        // The parameter hides the balanceType field, so the caller picks the rule set: 1 for bank
        // card, 2 for Alipay, 3 for amount only. Each failed rule shows its own toast and returns
        // false, and any other value returns true.
        if (balanceType == 1) {//银行卡提现验证

            if (!newUtils.getNetWorkStatus()) {
                newUtils.show("网络不稳定");
                return false;
            }
            if (belowMinimum()) {
                newUtils.show("提现金额不能小于最低金额");
                return false;
            }
            if (TextUtils.isEmpty(balanceName.getText())) {
                newUtils.show("姓名不能为空,请输入姓名");
                return false;
            }
            if (TextUtils.isEmpty(balanceCardnum1.getText())) {
                newUtils.show("银行卡号不能为空，请输入银行卡号");
                return false;
            }
            if (TextUtils.isEmpty(balanceCardnum2.getText())) {
                newUtils.show("确认银行卡号输入不能为空，请输入银行卡号");
                return false;
            }
            // The two entries must match exactly as strings, so a trailing space counts as a
            // difference.
            if (!balanceCardnum1.getText().toString().equals(balanceCardnum2.getText().toString())) {
                newUtils.show("两次卡号不同，请重新输入");
                return false;
            }
        } else if (balanceType == 2) {//支付宝提现验证

            if (!newUtils.getNetWorkStatus()) {
                newUtils.show("网络不稳定");
                return false;
            }
            if (belowMinimum()) {
                newUtils.show("提现金额不能小于最低金额");
                return false;
            }
            if (TextUtils.isEmpty(balanceName.getText())) {
                newUtils.show("姓名不能为空,请输入姓名");
                return false;
            }
            if (TextUtils.isEmpty(balanceCardnum1.getText())) {
                newUtils.show("支付宝账号不能为空，请输入支付宝账号");
                return false;
            }
            if (TextUtils.isEmpty(balanceCardnum2.getText())) {
                newUtils.show("确认支付宝账号输入不能为空，请输入支付宝账号");
                return false;
            }
            if (!balanceCardnum1.getText().toString().equals(balanceCardnum2.getText().toString())) {
                newUtils.show("两次账号不同，请重新输入");
                return false;
            }
        } else if (balanceType == 3) {//提现金额非空验证
            // Only emptiness is tested here, so an input such as "." passes.
            if (TextUtils.isEmpty(balanceBalanceEdit.getText())) {
                newUtils.show("提现金额不能为空,请输入金额");
                return false;
            }
        }
        return true;
    }

    /**
     * 设置PopupWindow
     */
    @SuppressLint("InflateParams")
    private void showWindow(View parent, final List<TypeBean> items, final int type) {
        // 获取自定义布局popup_operate的视图
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent, so the width and height given to the
        // PopupWindow set its size.
        View popupView = layoutInflater.inflate(R.layout.popup_operate, null);
        ListView listview = (ListView) popupView.findViewById(R.id.popup_operate_listview);
        PersonSpinnerAdapter spinnerAdapter = new PersonSpinnerAdapter(this, items);
        listview.setAdapter(spinnerAdapter);
        spinnerAdapter.DataSetChanged();

        // 创建PopupWindow实例,宽度与锚点控件相同,高度为自动调节
        final PopupWindow popupWindow = new PopupWindow(popupView, parent.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 监听listview的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Type 1 clears both account fields so no number from the previous method carries
                // over, then maps the chosen label to balanceType. A label outside the three fixed
                // strings leaves balanceType unchanged, but balan still runs.
                if (type == 1) {
                    balanceCard.setText(items.get(position).getName());
                    balanceCardnum1.setText("");
                    balanceCardnum2.setText("");
                    if (items.get(position).getName().equals("提现到微信钱包")) {
                        balanceType = 3;
                    } else if (items.get(position).getName().equals("提现到支付宝")) {
                        balanceType = 2;
                    } else if (items.get(position).getName().equals("提现到银行卡")) {
                        balanceType = 1;
                    }
                    balan();
                } else if (type == 2) {
                    balanceBank.setText(items.get(position).getName());
                }
                // The popup closes after any pick, from either list.
                popupWindow.dismiss();
            }
        });

        // 设置弹出窗体的内容-焦点-背景
        popupWindow.setContentView(popupView);
        // Focusable lets the list take touches. With outside touch enabled and a background set, a
        // tap outside closes the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // On API level 24 only, the popup is placed at screen coordinates just below the anchor.
        // For example, an anchor at (40, 300) with height 120 opens it at (40, 420). Other levels
        // use showAsDropDown directly under the anchor.
        if (Build.VERSION.SDK_INT == 24) {// 做兼容处理
            int[] location = new int[2];
            // 获取控件在整个屏幕内的绝对坐标
            parent.getLocationOnScreen(location);
            // 设置popupwindow显示的位置，参数依次是参照View，对齐方式，x坐标，y坐标
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
        } else {
            // 在控件下面显示
            popupWindow.showAsDropDown(parent, 0, 0);
        }
    }

}
