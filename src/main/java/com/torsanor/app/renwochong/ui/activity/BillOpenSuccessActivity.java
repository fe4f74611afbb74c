/*
 * Shows a bare confirmation screen with an empty title and two buttons that navigate away; it
 * loads no data.
 */
package com.torsanor.app.renwochong.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcBillOpenSuccessBinding;

public class BillOpenSuccessActivity extends ActivityDirector {


    private AcBillOpenSuccessBinding binding;


    @Override
    public ViewBinding initViewBinding() {
        binding = AcBillOpenSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        // backindexBtn leads to BillHistoryActivity and orderdetailBtn leads to MainActivity, both
        // through skipIntent with true as the second argument.
        binding.backindexBtn.setOnClickListener(v -> {
            skipIntent(BillHistoryActivity.class, true);
        });
        binding.orderdetailBtn.setOnClickListener(v -> {
            skipIntent(MainActivity.class, true);
        });
    }

    @Override
    public String title() {
        return "";
    }


}
