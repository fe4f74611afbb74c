/*
 * Lets the user pick a charging amount from a two-column grid of fixed values and shows the picked
 * value. initView fills the MoneySelectAdapter from getData and registers the activity with the
 * default EventBus. ItemModel events posted on that bus reach getAdapterClickInfo on the main
 * thread. onDestroy unregisters the activity, and the invest button opens StartChargingActivity.
 */
package com.torsanor.app.renwochong.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MoneySelectAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ItemModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 选择充电模式：按金额
 */
@ContentView(R.layout.ac_charg_formoney)
public class ChargForMoneyActivity  extends ActivityDirector{
    @ViewInject(R.id.textMoney)
    TextView textMoney;
    @ViewInject(R.id.recylerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    private MoneySelectAdapter adapter;// 充电选择-按金额-recylerView
    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("充电选择-按金额");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is created inline so the field is set before replaceAll fills it with the
        // four amounts; replaceAll also receives this activity.
        recyclerView.setAdapter(adapter = new MoneySelectAdapter());
        adapter.replaceAll(getData(), this);
        // This registration is matched by the unregister in onDestroy; without that, the default
        // bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);// 注册EventBus
    }
    /**
     * Runs on the main thread because it writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterClickInfo(ItemModel model) {
        // Strips the unit that getData appended, so 50元 becomes 50 in textMoney.
        String money = model.data.toString().replace("元", "");
        textMoney.setText(money);
        boolean isFree = model.isFree;
    }

    /**
     * Splits the comma list into four strings and appends the yuan sign, giving 10元, 30元, 50元 and
     * 100元 in that order. The two-column grid lays them out in two rows.
     */
    public ArrayList<ItemModel> getData() {
        String charging_money = "10,30,50,100";// 金额
        String[] datas = charging_money.split(",");

        ArrayList<ItemModel> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            String model = "";
            model=datas[i] + "元";
            // Every item gets type TWO and isFree false.
            arrayList.add(new ItemModel(ItemModel.TWO, model, false));
        }
        return arrayList;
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
        // Paired with the register call in initView. It runs after super.onDestroy, so no events
        // reach this activity once it is unregistered.
        EventBus.getDefault().unregister(this);// 注销EventBus
    }
}
