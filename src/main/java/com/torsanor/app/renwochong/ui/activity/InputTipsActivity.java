/*
 * Offers place suggestions as the user types and returns the picked one to the caller. Each
 * non-empty change in the search view sends an asynchronous input-tips request for DEFAULT_CITY, a
 * sequence number drops replies to any older request, and onGetInputtips shows the accepted list.
 * Tapping an item finishes with RESULT_CODE_INPUTTIPS and the Tip under the "tip" extra, which
 * HistoryRecordActivity reads in onActivityResult.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.databinding.ActivityInputTipsBinding;
import com.torsanor.app.renwochong.ui.adapter.InputTipsAdapter;

import java.util.List;

public class InputTipsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener {
    private ListView mInputListView;
    private List<Tip> mCurrentTipList;
    private InputTipsAdapter mIntipAdapter;
    /**
     * Counter of input-tips requests, bumped on every text change so only the reply carrying the
     * latest number is shown.
     */
    private int mTipsRequestSeq;

    private ActivityInputTipsBinding binding;

    public ViewBinding initViewBinding() {
        binding = ActivityInputTipsBinding.inflate(getLayoutInflater());
        return binding;
    }

    public static String DEFAULT_CITY = "北京";//搜索城市
    public static final int REQUEST_SUC = 1000;
    public static final int RESULT_CODE_INPUTTIPS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_tips);

        super.onCreate(savedInstanceState);
        initSearchView();
        mInputListView = (ListView) findViewById(R.id.inputtip_list);
        mInputListView.setOnItemClickListener(this);
    }

    private void initSearchView() {
        SearchView mKeywordsTextView = (SearchView) findViewById(R.id.keyWord);
        mKeywordsTextView.setOnQueryTextListener(this);//设置监听
        mKeywordsTextView.setIconified(false);//设置展开searchVIew
        // Expanding the view opens the input at once, so typing can start without tapping the
        // icon.
        mKeywordsTextView.onActionViewExpanded();
        mKeywordsTextView.setIconifiedByDefault(true);//设置搜索框有搜索图标
        mKeywordsTextView.setSubmitButtonEnabled(false);//不显示搜索框的提交按钮
    }

    /**
     * 输入提示结果返回后进行处理
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only an rCode equal to REQUEST_SUC replaces the list; any other code is shown in a toast
        // and the old list stays.
        if (rCode == REQUEST_SUC) {// 正确返回
            mCurrentTipList = list;
            // A new adapter is built for each accepted reply, and mCurrentTipList is the list
            // handed to it, which onQueryTextChange later clears in place.
            mIntipAdapter = new InputTipsAdapter(getApplicationContext(), mCurrentTipList);
            mInputListView.setAdapter(mIntipAdapter);
            mIntipAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(InputTipsActivity.this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //返回结果选项的点击事件
        // Clicks are ignored until a reply has set mCurrentTipList.
        if (null != mCurrentTipList) {
            Tip tip = (Tip) parent.getItemAtPosition(position);//获取点击的tip实例
            Intent intent = new Intent();
            intent.putExtra("tip", tip);//可以传递tip结构化数据
            setResult(RESULT_CODE_INPUTTIPS, intent);//返回给主界面
            finish();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {//搜索关键字改变触发的回调事件
        String newText1 = newText;
        if (!TextUtils.isEmpty(newText1)) {
            // One asynchronous request per non-empty change. Its result arrives in onGetInputtips
            // only while it is still the latest request.
            final int seq = ++mTipsRequestSeq;
            InputtipsQuery inputquery = new InputtipsQuery(newText1, DEFAULT_CITY);
            Inputtips inputTips = new Inputtips(InputTipsActivity.this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int rCode) {
                    if (seq == mTipsRequestSeq) {
                        InputTipsActivity.this.onGetInputtips(list, rCode);
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        } else {
            // Bumping the counter makes any reply still pending for older text fail its check, so
            // a late reply cannot refill a cleared box.
            mTipsRequestSeq++;
            if (mIntipAdapter != null) {
                // Clears mCurrentTipList, the list handed to the adapter, and notifies the adapter
                // instead of building a new one.
                List<Tip> tips = this.mCurrentTipList;
                if (tips != null) {
                    tips.clear();
                    mIntipAdapter.notifyDataSetChanged();
                }
            }
        }

        // Returning true marks the change as handled by this listener.
        return true;
    }

}
