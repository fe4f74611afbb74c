/*
 * Merchant member screen listing points accounts. initView sets the title and at once starts a GET
 * to balance/queryPointPoByType with payAccountType COMMERCIAL. The success callback maps the
 * returned raw list onto EquityAccountList objects, builds a fresh adapter for the ListView and
 * adds a footer. A non-zero code is shown as a toast, while network failures and exceptions in the
 * callback show nothing. Back and cancel both just finish the screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.EquityAccountListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.EquityAccountList;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_equity_account)
public class EquityAccountActivity extends ActivityDirector {

    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.back_img)
    ImageView back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;
    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;
    /**
     * Both are replaced with new objects on every non-empty successful response.
     */
    private EquityAccountListAdapter adapter;
    private List<EquityAccountList> equityAccountLists;


    private ArrayAdapter<String> mArrayAdapter;


    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("商户会员");
        // Starts empty so the field is not null before the response arrives.
        equityAccountLists = new ArrayList<>();
        // The request is asynchronous; the list fills only when the callback succeeds.
        queryPointPoByType();

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object data, Enum type) {
    }


    @Override
    public Object getValue(Enum type) {
        return null;
    }


    @Event({R.id.back_img, R.id.cancelTxt})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;

            // Cancel behaves exactly like back.
            case R.id.cancelTxt:
                finish();
                break;
        }
    }


    // Loads the merchant points accounts and shows them in the list
    public void queryPointPoByType() {
        RequestParams paParams = new RequestParams();
        paParams.add("enable", "");
        paParams.add("payAccountType", "COMMERCIAL");

        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "balance/queryPointPoByType", paParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int code, Object responseObj) {
                try {
                    // Code 0 means responseObj is expected to be the account list; any other code
                    // treats it as a message to toast.
                    if (code == 0) {
                        List list = new ArrayList();
                        list = (List) responseObj;
                        // An empty list leaves the ListView untouched: no adapter and no footer.
                        if (list.size() > 0) {
                            // convertValue maps each raw element, for example a key-value map,
                            // onto the fields of one EquityAccountList.
                            EquityAccountList[] children = JsonUtils.getObjectMapper().convertValue(list, EquityAccountList[].class);
                            equityAccountLists = new ArrayList<>();

                            equityAccountLists.addAll(Arrays.asList(children));
                            adapter = new EquityAccountListAdapter(EquityAccountActivity.this, R.layout.auth_equity_item, equityAccountLists);
                            listview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            LayoutInflater inflater = getLayoutInflater();
                            View footer = inflater.inflate(R.layout.footer, null);
                            // A footer is added once per non-empty response; this screen requests
                            // once, from initView.
                            listview.addFooterView(footer);
                        }

                    } else {
                        showShortToast(responseObj + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onPostStart() {

            }

            // Network failures are ignored, so the user sees an empty list with no message.
            @Override
            public void onPostFailure(Throwable error, String content) {

            }
        });
    }

}
