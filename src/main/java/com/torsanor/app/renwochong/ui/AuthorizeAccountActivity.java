/*
 * Lists the user's credit accounts, fetched from the server, in a ListView. initView sets the
 * title and fires a parameterless GET to user/getAllUserAccountInfo. The success callback converts
 * the returned list of maps into AuthAccountList objects, wraps them in a fresh list, binds a new
 * AuthAccountListAdapter and appends a footer. Both the cancel text and the back image just close
 * the screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.AuthAccountListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AuthAccountList;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_authorize_account)
public class AuthorizeAccountActivity extends ActivityDirector {
    /**
     * This list is replaced with a new one on each non-empty response, and the adapter is built
     * over that exact list.
     */
    private List<AuthAccountList> authAccountLists;
    private AuthAccountListAdapter adapter;
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;
    private ArrayAdapter<String> mArrayAdapter;
    @ViewInject(R.id.back_img)
    ImageView back_img;

    @Override
    public void showTitle() {

    }

    @Override
    public void initData() {

    }

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;


    @Override
    public void initView() {
        title_name.setText("授信账户");
        // It starts empty so the field is non-null before the asynchronous request returns.
        authAccountLists=new ArrayList<>();
        getAllUserAccountInfo();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    view.getLastVisiblePosition();
                    view.getCount();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object obj, Enum eventTag) {

    }

    @Override
    public Object getValue(Enum eventTag) {
        return null;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    /**
     * Cancel and back both finish the activity without setting a result.
     */
    @Event({R.id.cancelTxt, R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.cancelTxt:
                finish();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }



    /**
     * No query parameters are sent. The base URL comes from URLUtils, and the outcome arrives
     * through the listener callbacks.
     */
    public void getAllUserAccountInfo() {
        AsyncHttpUtil.noParamsGet(this,  URLUtils.BASE_URL + "user/getAllUserAccountInfo", new
                AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostStart() {
                    }
                    @Override
                    public void onPostSuccess(int objectModel, final Object data) {
                        try {
                            List<AuthAccountList> bills=new ArrayList<>();
                            // The response body is cast to a list of string-keyed maps, one per
                            // account. A cast failure is caught below and only logged.
                            List<LinkedHashMap<String,String>> ordersInfo= (List<LinkedHashMap<String, String>>) data;

                            // An empty list leaves the ListView with no adapter and no footer, so
                            // nothing is shown.
                            if(ordersInfo.size()>0){
                                int size = ordersInfo.size();
                                // The object mapper's convertValue maps each map's keys onto
                                // AuthAccountList properties, so the field names in the response
                                // must match that bean.
                                AuthAccountList[] ordInfo = JsonUtils.getObjectMapper().convertValue(ordersInfo,
                                        AuthAccountList[].class);
                                authAccountLists = new ArrayList<>();
                                authAccountLists.addAll(Arrays.asList(ordInfo));
                                adapter = new AuthAccountListAdapter(AuthorizeAccountActivity.this, R.layout
                                        .auth_account_item, authAccountLists);
                                listview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // A footer view is added below the account rows on each non-empty
                                // response.
                                View footer = getLayoutInflater().inflate(R.layout.footer, null);
                                listview.addFooterView(footer);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are not handled here, so the list stays empty.
                    @Override
                    public void onPostFailure(Throwable error, String responseBody) {

                    }
                });
    }
}
