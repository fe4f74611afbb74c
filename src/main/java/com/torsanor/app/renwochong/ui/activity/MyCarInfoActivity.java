/*
 * Edits a car's plate number with an on-screen keyboard and saves it to the server. The plate, car
 * id, order number and VIN come from the intent. Three grid keyboards feed characters through
 * appendCarNo, and fillCarNo redraws the text. fillCarNo also shows the province grid only while
 * the plate is empty, and the letter and digit grids once it is not. Saving sends the edited plate
 * through RestClient.modifyCarInfo and closes the screen on success.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcMyCarInfoBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CarNoInputAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCarInfoActivity extends ActivityDirector {

    private static final String TAG = "MyCarInfoActivity";

    // ---------------- Fields ----------------

    private AcMyCarInfoBinding binding;

    ImageView ivCarNoBack;

    TextView tvCarNo;
    RecyclerView rvCarNoZh;
    RecyclerView rvCarNoEn;
    RecyclerView rvCarNoNum;

    /**
     * Keeps the plate as it arrived so onClickSaveCar can skip the request when nothing changed.
     * carNo holds the edited value.
     */
    private String carNoOrigin;
    private String carNo;

    private Long carId;

    private String orderNo;
    private String vin;

    /**
     * 31 province characters. Laid out seven per row, they fill four full rows and three cells of
     * a fifth.
     */
    private final String[] mCNWords = new String[] { "沪","粤","京","津","渝","苏","冀","蒙", "辽", "鲁","晋", "吉",
            "皖", "豫", "陕", "黑", "浙", "赣", "鄂", "湘", "川", "甘", "宁", "闽", "贵",
            "桂", "云", "琼", "青", "新", "藏" };
    private final List<String> carNumberFirstCharList = Arrays.asList(mCNWords);

    private final String[] mENGWords = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private final List<String> carNumberEnglishCharList = Arrays.asList(mENGWords);

    private final String[] mNumWords = new String[] { "1","2","3","4","5","6","7","8","9","0" };
    private final List<String> carNumberNumCharList = Arrays.asList(mNumWords);


    // ---------------- Life Cycle Methods ----------------

    @Override
    public ViewBinding initViewBinding() {
        binding = AcMyCarInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        carNo = carNoOrigin = intent.getStringExtra("carNo");
        // A missing extra gives 0, which onClickSaveCar treats as "no id" and leaves out of the
        // request.
        carId = intent.getLongExtra("carId", 0);
        orderNo = intent.getStringExtra("orderNo");

        vin =  intent.getStringExtra("vin");
    }

    @Override
    public void initView() {
        tvCarNo = binding.carInfoTvCarNo;
        ivCarNoBack = binding.carInfoIvCarNoBack;
        rvCarNoZh = binding.carInfoRvCarNoZh;
        rvCarNoEn = binding.carInfoRvCarNoEn;
        rvCarNoNum = binding.carInfoRvCarNoNum;

        CarNoInputAdapter zhAdapter = new CarNoInputAdapter();

        // All three grids use seven columns. The 26 letters take four rows and the 10 digits take
        // two.
        rvCarNoZh.setLayoutManager(new GridLayoutManager(this, 7));
        rvCarNoZh.setAdapter(zhAdapter);
        zhAdapter.setOnClickCallback((s) -> this.appendCarNo(s));
        zhAdapter.replaceAll(carNumberFirstCharList, this);

        CarNoInputAdapter engAdapter = new CarNoInputAdapter();

        rvCarNoEn.setLayoutManager(new GridLayoutManager(this, 7));
        rvCarNoEn.setAdapter(engAdapter);
        engAdapter.setOnClickCallback((s) -> this.appendCarNo(s));
        engAdapter.replaceAll(carNumberEnglishCharList, this);

        CarNoInputAdapter numAdapter = new CarNoInputAdapter();

        rvCarNoNum.setLayoutManager(new GridLayoutManager(this, 7));
        rvCarNoNum.setAdapter(numAdapter);
        numAdapter.setOnClickCallback((s) -> this.appendCarNo(s));
        numAdapter.replaceAll(carNumberNumCharList, this);

        fillCarNo();
    }

    /**
     * A null plate starts from empty. Input stops once the plate passes 8 characters: at length 8
     * the check passes and the plate grows to 9, and at length 9 further taps are ignored.
     */
    private void appendCarNo(String dataIn) {
        if (carNo == null) {
            carNo = "";
        }
        else if (carNo.length() > 8) {
            return;
        }

        carNo += dataIn;

        fillCarNo();
    }


    @Override
    public void setViewClickListener() {
        binding.carInfoIvCarNoBack.setOnClickListener(v -> onClickEraseCarNo(v));
        binding.carInfoBnSaveCar.setOnClickListener(v -> onClickSaveCar(v));
    }

    public void onClickEraseCarNo(final View v) {
        Log.i(TAG, "onClickEraseCarNo");
        if (this.carNo == null || TextUtils.isEmpty(this.carNo)) {
            return;
        }

        // Removes the last character. Going from length 1 to empty makes fillCarNo show the
        // province grid again and hide the erase button.
        if (carNo.length() == 1) {
            carNo = "";
        }
        else if (carNo.length() > 1) {
            carNo = carNo.substring(0, carNo.length() - 1);
        }

        fillCarNo();
    }

    public void onClickSaveCar(final View v) {
        Log.i(TAG, "onClickSaveCar");

        if (this.carNo == null || TextUtils.isEmpty(this.carNo)) {
            return;
        }

        // With no order attached and the plate unchanged, the screen closes without a network
        // call. When an order number is present, the request is sent even if the plate is the
        // same.
        if ((orderNo == null || TextUtils.isEmpty(orderNo)) && (carNoOrigin != null && carNoOrigin.equals(carNo))) {
            finish();
            return;
        }

        // Disables the save button until the request answers, so repeated taps cannot send
        // duplicate requests. Both callbacks re-enable it.
        v.setClickable(false);

        Map<String, Object> params = new HashMap<>();
        params.put("carNo", this.carNo);

        // The id is sent only when positive, so a car opened without a carId, which defaults to 0,
        // is sent with no id at all.
        if (this.carId != null && this.carId > 0) {
            params.put("id", this.carId);
        }

        if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }

        if (vin != null && !TextUtils.isEmpty(vin)) {
            params.put("vin", this.vin);
        }

        // Both callbacks switch to the UI thread before touching views. Success closes the screen,
        // and failure shows the server's error text and keeps the edit.
        RestClient.modifyCarInfo(
                TAG,
                this,
                params,
                response -> runOnUiThread(() -> {
                    v.setClickable(true);
                    finish();
                }),
                response -> runOnUiThread(() -> {
                    showShortToast(response.getError());
                    v.setClickable(true);
                })
        );
    }

    /**
     * Empty state: no text, no erase button, only the province grid. Any other state: the text is
     * shown, the erase button is visible, and the letter and digit grids replace the province
     * grid.
     */
    private void fillCarNo() {
        if (carNo == null || TextUtils.isEmpty(carNo)) {
            tvCarNo.setText("");
            ivCarNoBack.setVisibility(View.GONE);
            rvCarNoZh.setVisibility(View.VISIBLE);
            rvCarNoEn.setVisibility(View.GONE);
            rvCarNoNum.setVisibility(View.GONE);
            return;
        }

        Log.i(TAG, carNo);

        tvCarNo.setText(carNo);
        ivCarNoBack.setVisibility(View.VISIBLE);
        rvCarNoZh.setVisibility(View.GONE);
        rvCarNoEn.setVisibility(View.VISIBLE);
        rvCarNoNum.setVisibility(View.VISIBLE);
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
    public String title() {

        return "爱车信息";
    }
}
