/*
 * Screen for choosing a charging duration with two scroll pickers: one for hours from 0 to 23 and
 * one for minutes from 0 to 59. initView gives each picker a vertical LinearLayoutManager and its
 * own ScrollPickerAdapter, and tapping the selected row shows its value in a toast. It inflates
 * the same layout as the by-electricity screen, so that layout has to hold both picker ids. The
 * invest button opens StartChargingActivity and the back button closes the screen.
 */
package com.torsanor.app.renwochong.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.library.adapter.ScrollPickerAdapter;
import com.torsanor.app.renwochong.library.view.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 选择充电模式：按时长
 */
@ContentView(R.layout.ac_charg_forpower)
public class ChargForTimeActivity extends ActivityDirector{
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.scroll_minutepicker_view)
    ScrollPickerView mScrollPickerView;
    @ViewInject(R.id.scroll_hourpicker_view)
    ScrollPickerView hScrollPickerView;
    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("充电选择-按时长");
        // The picker gets its layout manager before setAdapter is called below; a
        // LinearLayoutManager built from a context alone is vertical.
        mScrollPickerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> list=new ArrayList<String>();
        for (int i = 0; i <60 ; i++) {

            // Values are plain decimal strings without padding, so minute 5 appears as 5, not 05.
            list.add(""+i);
        }

        hScrollPickerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> listHour=new ArrayList<String>();
        for (int i = 0; i <24 ; i++) {
            listHour.add(""+i);
        }
        // Both adapters use the same builder settings and differ only in their data list: minutes
        // here, hours below.
        ScrollPickerAdapter adapter=new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this).setDataList(list).selectedItemOffset(1)
                .visibleItemNumber(3).setDivideLineColor("#E5E5E5").setItemViewProvider(null).setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View v) {
                        // The tag is cast to String, so it has to hold the item text or be null; a
                        // null tag shows no toast.
                        String value = (String) v.getTag();
                        if (value != null) {
                            Toast.makeText(ChargForTimeActivity.this, value, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).build();
        mScrollPickerView.setAdapter(adapter);

        // The hour adapter, built the same way as the minute one but from listHour.
        ScrollPickerAdapter madapter=new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this).setDataList(listHour).selectedItemOffset(1)
                .visibleItemNumber(3).setDivideLineColor("#E5E5E5").setItemViewProvider(null).setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                    @Override
                    public void onSelectedItemClicked(View v) {
                        String value = (String) v.getTag();
                        if (value != null) {
                            Toast.makeText(ChargForTimeActivity.this, value, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).build();
        hScrollPickerView.setAdapter(madapter);
    }

    @Override
    public Object getValue(Enum tag) {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object data, Enum tag) {

    }

    @Override
    public void showView() {

    }

    /**
     * The xUtils annotation binds only inverstBtn and back_img to this method, so any other id
     * falls to the empty default branch.
     */
    @Event({R.id.inverstBtn, R.id.back_img})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.inverstBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
            case R.id.back_img:
                finish();
                break;
            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
