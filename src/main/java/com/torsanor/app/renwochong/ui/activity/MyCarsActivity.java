/*
 * Lists the user's cars and opens the plate editor for adding one. The list is fetched again
 * through RestClient.getActiveVinList every time the screen resumes, so changes saved in
 * MyCarInfoActivity appear on return. Each VIN entry with a plate number becomes a Car row in a
 * CarItemAdapter.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcMyCarsBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CarItemAdapter;
import com.dc.app.model.user.Car;
import com.dc.app.model.user.VIN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCarsActivity extends ActivityDirector {

    private static final String TAG = "MyCarsActivity";

    // ---------------- Fields ----------------

    private AcMyCarsBinding binding;

    ListView lvCars;

    private List<Car> carList;

    private CarItemAdapter adapter;

    private static final int REQUEST_CODE_PICK_CITY = 0;


    // ---------------- Life Cycle Methods ----------------

    @Override
    public ViewBinding initViewBinding() {
        binding = AcMyCarsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        lvCars = binding.lvCars;

        // Starts empty until the first response arrives. loadCarList replaces it with a new list
        // on each load.
        carList = new ArrayList<>();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, instead of once in initView, refreshes the list after returning from the
        // editor.
        loadCarList();
    }

    @Override
    public void setViewClickListener() {
        // The add-car row and the add-car button both open the editor the same way.
        binding.acMyCarsLlAddNewCar.setOnClickListener(v -> onClickAddNewCar(v));
        binding.acMyCarsBnAddNewCar.setOnClickListener(v -> onClickAddNewCar(v));
    }

    public void onClickAddNewCar(final View v) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty plate opens the editor with nothing entered, which shows the province keyboard
        // first.
        params.put("carNo", "");

        skipIntent(MyCarInfoActivity.class, params, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 3) {
                String name = data.getStringExtra("name");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadCarList() {
        Map<String, Object> params = new HashMap<>();
        // Asks only for the first page of at most 20 entries, so cars beyond that are not listed.
        params.put("_index", 1);
        params.put("_size", 20);

        RestClient.getActiveVinList(
                TAG,
                this,
                params,
                response -> runOnUiThread(() -> {
                    List<VIN> vinList = response.getData();
                    carList = new ArrayList<>();

                    for (VIN vin : vinList) {
                        // VIN entries with a null or empty plate are skipped. A response of five
                        // entries with two unplated ones shows three rows.
                        if (vin.getCarNo() == null || TextUtils.isEmpty(vin.getCarNo())) {
                            continue;
                        }

                        Car car = new Car();
                        car.setCarNo(vin.getCarNo());
                        car.setId(vin.getId());
                        car.setVin(vin.getVin());

                        carList.add(car);
                    }

                    // A new adapter is built for each load and replaces the old one on the
                    // ListView.
                    adapter = new CarItemAdapter(this, R.layout.car_item, carList, 0);
                    lvCars.setAdapter(adapter);
                }),
                response -> runOnUiThread(() -> {
                    showShortToast(response.getError());
                })
        );
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showView() {

    }

    @Override
    public String title() {

        return "我的爱车";
    }
}
