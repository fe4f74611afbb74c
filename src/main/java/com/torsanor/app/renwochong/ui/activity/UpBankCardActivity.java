/*
 * Edits one bank card. initView copies the card number, bank name, owner name and record id from
 * the launching Intent into three editable fields and the id field. The submit button sends the
 * edited text back through RestClient.modifyBankCard. On success the screen closes; on failure it
 * stays open and shows the server's error, so the user can correct the fields and resubmit.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcAddbankcardBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import java.util.HashMap;
import java.util.Map;

public class UpBankCardActivity extends ActivityDirector {

    private static final String TAG = "UpBankCardActivity";
    String id;
    EditText cardNo_tv, bankName_tv, userName_tv;
    private AcAddbankcardBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAddbankcardBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // Reads the binding set by initViewBinding, so that method has to have run before this
        // one.
        cardNo_tv = binding.cardNoTv;
        bankName_tv = binding.bankNameTv;
        userName_tv = binding.userNameTv;

        Intent intent = getIntent();
        String cardNo = intent.getStringExtra("cardNo");
        String bankName = intent.getStringExtra("bankName");
        String owerName = intent.getStringExtra("owerName");
        // id is never shown to the user; it is kept only to name the record in the update request.
        id = intent.getStringExtra("id");

        cardNo_tv.setText(cardNo);
        bankName_tv.setText(bankName);
        userName_tv.setText(owerName);
    }


    @Override
    public void initData() {


    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        binding.submitBtn.setOnClickListener(v ->
                updateBankCard(cardNo_tv.getText().toString(), bankName_tv.getText().toString(), userName_tv.getText().toString(), id));
    }

    @Override
    public String title() {
        return "修改银行卡";
    }

    /**
     * The request carries the three field values as they are at the moment of the tap, plus the
     * stored id and the customer id from AppDataUtils. Nothing is checked locally, so empty fields
     * are sent as empty strings.
     */
    public void updateBankCard(String bankNo, String bankName, String userName, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankName", bankName);
        map.put("cardNo", bankNo);
        map.put("ownerName", userName);
        map.put("id", id);
        map.put("cusId", AppDataUtils.instance().getCusId());

        // Both callbacks go through runOnUiThread, so finish and the toast run on the main thread
        // whichever thread RestClient answers on.
        RestClient.modifyBankCard(TAG, this, map, resp -> {
            runOnUiThread(this::finish);

        }, resp -> {
            runOnUiThread(() -> {
                showShortToast(resp.getError());
            });
        });

    }
}
