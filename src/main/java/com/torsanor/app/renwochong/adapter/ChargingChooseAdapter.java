/*
 * Builds the rows of a payment-account picker for charging, one row per AccountType, and writes
 * the chosen account into the APP singleton. getView inflates a row, checks its radio button from
 * the states map, fills the name and amount text, and greys out rows that are not payable unless
 * the account name is "即充即退". Tapping the radio button or the row layout runs the same selection
 * steps: make this position the only true entry in states, store pay type, account text, account
 * id and amount in APP, call the activity's upUI, then redraw the list. While
 * APP.isFirstChargchoose() is true, each redraw forces the "即充即退" row selected. A tap that
 * finishes without an exception clears that flag, and after that states alone decides which row is
 * checked.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.AccountType;
import com.torsanor.app.renwochong.ui.ChargingChooseActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ChargingChooseAdapter extends BaseAdapter {
    private final static String TAG = "ChargingChooseAdapter";
    private Context context;
    private List<AccountType> listText;
    private IActivityUpData activityUpDataListener;
    private LayoutInflater mInflater;
    /**
     * 记录每个Item的状态
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    /**
     * Scratch value holding the checked state computed for the row currently being drawn; each
     * getView call overwrites it.
     */
    boolean res = false;
    private ChargingChooseActivity chargingChooseActivity;
    String gunnum;

    public interface IActivityUpData {
        void upDataUi();
    }

    /**
     * chargingChooseActivity receives upUI after each selection; the inflater is built once from
     * context and reused by every getView call.
     */
    public ChargingChooseAdapter(List<AccountType> listText, Context context, ChargingChooseActivity chargingChooseActivity, String gunnum) {
        this.listText = listText;
        this.context = context;
        this.chargingChooseActivity = chargingChooseActivity;
        this.gunnum = gunnum;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listText.size();
    }

    @Override
    public Object getItem(int i) {
        return listText.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning false tells the list that some rows may be disabled, so it asks isEnabled per
     * position; BaseAdapter's isEnabled still returns true, so every row keeps taking taps.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Each call inflates a new row and a new holder; both click listeners below close over
        // this holder and this position, so they act on this row only.
        final ViewHolder finalViewHolder = new ViewHolder();
        View view = mInflater.inflate(R.layout.chargingchoose_view_item, null);
        finalViewHolder.radioText = view.findViewById(R.id.tv_radio_text);
        finalViewHolder.tv_radio_name = view.findViewById(R.id.tv_radio_name);
        finalViewHolder.tv_radio_price = view.findViewById(R.id.tv_radio_price);
        finalViewHolder.radioButton = view.findViewById(R.id.rb_radio_button);
        finalViewHolder.checkLayout = view.findViewById(R.id.checkLayout);
        view.setTag(finalViewHolder);
        try {
            // Rows that are neither "即充即退" nor payable get the radio_unchecks background so they
            // look unselectable.
            if (!"即充即退".equals(listText.get(position).getAccountName()) && !listText.get(position).getEnablePayable() ) {
                finalViewHolder.radioButton.setBackground(context.getDrawable(R.drawable.radio_unchecks));
            }
            // On first entry the "即充即退" row writes its raw available amount as the account text;
            // the first-entry block further down then overwrites that text with an empty string.
            if ("即充即退".equals(listText.get(position).getAccountName()) && APP.getInstance().isFirstChargchoose()) {
                finalViewHolder.radioButton.setChecked(true);
                APP.getInstance().setPayType(listText.get(position).getAccountName());
                APP.getInstance().setPayTypeAccount(listText.get(position).getAvailableAmount());
                ChargingChooseAdapter.this.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //按钮选中时间监听
        finalViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For a selectable row every key is cleared before this position is set, so states holds at most
                    // one true entry and only one radio button shows checked after the redraw.
                    if ("即充即退".equals(listText.get(position).getAccountName()) || listText.get(position).getEnablePayable()) {
                        for (String s : states.keySet()) {
                            states.put(s, false);
                        }
                        states.put(String.valueOf(position), true);
                    }
                    // The "即充即退" account stores its raw amount string as the account text and
                    // leaves chargingpayType, payAccountId and paydeAmount as they were.
                    if ("即充即退".equals(listText.get(position).getAccountName())) {
                        APP.getInstance().setPayType(listText.get(position).getAccountName());
                        APP.getInstance().setPayTypeAccount(listText.get(position).getAvailableAmount());
                        chargingChooseActivity.upUI();
                        ChargingChooseAdapter.this.notifyDataSetChanged();
                    } else if (!listText.get(position).getEnablePayable()) {
                        // A non-payable row only unchecks its own button; states and APP are left
                        // untouched, but the first-entry flag is still cleared below.
                        finalViewHolder.radioButton.setChecked(false);
                    } else {
                        // getAvailableAmount is parsed as a number and divided by 100, so "12345"
                        // is shown as "123.45". A non-numeric string throws, and the catch below
                        // only logs it; setPayType has not been written by then.
                        Double f = Double.valueOf(Double.valueOf(listText.get(position).getAvailableAmount()) / 100);
                        String str = new DecimalFormat("0.00").format(f);
                        APP.getInstance().setPayType(listText.get(position).getAccountName());
                        // defaultPayType "1", "2" and "3" map to PERSONAL, CREDIT and COMMERCIAL,
                        // each with its own label; any other value keeps the previous
                        // chargingpayType and account text, while payType, account id and amount
                        // are still replaced.
                        if ("1".equals(listText.get(position).getDefaultPayType())) {
                            APP.getInstance().setChargingpayType("PERSONAL");
                            APP.getInstance().setPayTypeAccount("(" + str + "元)");
                        } else {
                            if ("2".equals(listText.get(position).getDefaultPayType())) {
                                APP.getInstance().setChargingpayType("CREDIT");
                                APP.getInstance().setPayTypeAccount("授信账户(" + str + "元)");
                            } else {
                                if ("3".equals(listText.get(position).getDefaultPayType())) {
                                    APP.getInstance().setChargingpayType("COMMERCIAL");
                                    APP.getInstance().setPayTypeAccount("商户会员" + "(" + str + "代金币)");
                                }
                            }
                        }
                        APP.getInstance().setPayAccountId(listText.get(position).getPayAccountId());
                        // paydeAmount gets the unscaled string, so "12345" is stored as "12345",
                        // not "123.45".
                        APP.getInstance().setPaydeAmount(listText.get(position).getAvailableAmount());
                        chargingChooseActivity.upUI();
                        ChargingChooseAdapter.this.notifyDataSetChanged();
                    }
                    // Once this is false, later redraws stop forcing the "即充即退" row and follow
                    // states.
                    APP.getInstance().setFirstChargchoose(false);
                } catch (Exception e) {
                    Log.d(TAG, "onClick: " + e.getMessage());
                }
            }
        });

        //布局选中时间监听
        finalViewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping anywhere on the row runs the same steps as tapping the radio button, so a
            // change to one handler has to be made in the other too.
            @Override
            public void onClick(View v) {
                try {

                    Log.d(TAG, "onClickLayout: " + listText.get(position).getAccountName());
                    if ("即充即退".equals(listText.get(position).getAccountName()) || listText.get(position).getEnablePayable()) {
                        for (String s : states.keySet()) {
                            states.put(s, false);
                        }
                        states.put(String.valueOf(position), true);
                    }
                    if ("即充即退".equals(listText.get(position).getAccountName())) {
                        APP.getInstance().setPayType(listText.get(position).getAccountName());
                        APP.getInstance().setPayTypeAccount(listText.get(position).getAvailableAmount());
                        chargingChooseActivity.upUI();
                        ChargingChooseAdapter.this.notifyDataSetChanged();
                    } else if (!listText.get(position).getEnablePayable()) {
                        finalViewHolder.radioButton.setChecked(false);
                    } else {
                        Double f = Double.valueOf(Double.valueOf(listText.get(position).getAvailableAmount()) / 100);
                        String str = new DecimalFormat("0.00").format(f);
                        APP.getInstance().setPayType(listText.get(position).getAccountName());
                        if ("1".equals(listText.get(position).getDefaultPayType())) {
                            APP.getInstance().setChargingpayType("PERSONAL");
                            APP.getInstance().setPayTypeAccount("(" + str + "元)");
                        } else {
                            if ("2".equals(listText.get(position).getDefaultPayType())) {
                                APP.getInstance().setChargingpayType("CREDIT");
                                APP.getInstance().setPayTypeAccount("授信账户(" + str + "元)");
                            } else {
                                if ("3".equals(listText.get(position).getDefaultPayType())) {
                                    APP.getInstance().setChargingpayType("COMMERCIAL");
                                    APP.getInstance().setPayTypeAccount("商户会员" + "(" + str + "代金币)");
                                }
                            }
                        }
                        APP.getInstance().setPayAccountId(listText.get(position).getPayAccountId());
                        APP.getInstance().setPaydeAmount(listText.get(position).getAvailableAmount());
                        chargingChooseActivity.upUI();
                        ChargingChooseAdapter.this.notifyDataSetChanged();
                    }
                    APP.getInstance().setFirstChargchoose(false);
                } catch (Exception e) {
                    Log.d(TAG, "onClick: " + e.getMessage());
                }
            }
        });

        // states is keyed by position as a decimal string, for example "0". A position with no
        // entry or a false entry is drawn unchecked and gets an explicit false key, so the clear
        // loops in the click handlers reach every row drawn so far.
        if ((states.get(String.valueOf(position)) == null || (states.get(String.valueOf(position)) == false))) {
            res = false;
            states.put(String.valueOf(position), false);
        } else {
            res = true;
        }

        finalViewHolder.radioButton.setChecked(res);

        try {
            // An empty amount string shows just the account name. Otherwise the amount is divided
            // by 100 and the label depends on defaultPayType: "5000" with type "2" shows
            // "授信账户(50.00元)". Type "1" writes the name into radioText, types "2" and "3" into
            // tv_radio_name, and a "即充即退" row only gets its price text cleared.
            if (!"".equals(listText.get(position).getAvailableAmount())) {
                if ("即充即退".equals(listText.get(position).getAccountName())) {
                    finalViewHolder.tv_radio_price.setText("");
                } else {
                    Double f = Double.valueOf(Double.valueOf(listText.get(position).getAvailableAmount()) / 100);
                    String str = new DecimalFormat("0.00").format(f);
                    if ("1".equals(listText.get(position).getDefaultPayType())) {
                        finalViewHolder.radioText.setText(listText.get(position).getAccountName());
                        finalViewHolder.tv_radio_price.setText("(" + str + "元)");
                    } else {
                        if ("2".equals(listText.get(position).getDefaultPayType())) {
                            finalViewHolder.tv_radio_price.setText("授信账户" + "(" + str + "元)");
                            finalViewHolder.tv_radio_name.setText(listText.get(position).getAccountName());
                        } else {
                            if ("3".equals(listText.get(position).getDefaultPayType())) {
                                finalViewHolder.tv_radio_price.setText("商户会员" + "(" + str + "代金币)");
                                finalViewHolder.tv_radio_name.setText(listText.get(position).getAccountName());
                            }
                        }
                    }
                }
            } else {
                finalViewHolder.radioText.setText(listText.get(position).getAccountName());
            }
            // Runs after the states-based check, so a non-payable row is shown unchecked and grey
            // even when states marks it true.
            if (!listText.get(position).getEnablePayable() && !"即充即退".equals(listText.get(position).getAccountName())) {
                finalViewHolder.radioText.setTextColor(view.getResources().getColor(R.color.gray));
                finalViewHolder.tv_radio_price.setTextColor(view.getResources().getColor(R.color.gray));
                finalViewHolder.tv_radio_name.setTextColor(view.getResources().getColor(R.color.gray));
                finalViewHolder.radioButton.setChecked(false);
            }
            //处理页面第一次进入
            if (APP.getInstance().isFirstChargchoose()) {
                //刚进入页面时默认选中“即充即退”
                if ("即充即退".equals(listText.get(position).getAccountName())) {
                    // During first entry this overrides the checks above: states gets true only
                    // for the "即充即退" position and false for every other drawn row, and that row
                    // also sets the pay type with an empty account text and calls upUI.
                    res = true;
                    states.put(String.valueOf(position), true);
                } else {
                    res = false;
                    states.put(String.valueOf(position), false);
                }

                if ("即充即退".equals(listText.get(position).getAccountName())) {
                    APP.getInstance().setPayType(listText.get(position).getAccountName());
                    APP.getInstance().setPayTypeAccount("");
                    finalViewHolder.radioButton.setChecked(true);
                    chargingChooseActivity.upUI();
                    ChargingChooseAdapter.this.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    /**
     * Holds the views of one inflated row and is stored as that row's tag.
     */
    public class ViewHolder {

        public RadioButton radioButton;
        public TextView radioText;
        public TextView tv_radio_name;
        public TextView tv_radio_price;
        public LinearLayout checkLayout;
    }
}
