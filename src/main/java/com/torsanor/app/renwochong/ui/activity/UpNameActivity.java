/*
 * Lets the user edit a nickname and hands it back to the caller instead of saving it. initView
 * fills the field from the "name" extra, and the save button returns the current text under the
 * same "name" key with result code 3, then closes. Nothing is sent over the network here, so the
 * screen that started this one must read that result to apply the change.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcUpnameBinding;

public class UpNameActivity extends ActivityDirector {

    private static final String TAG = "UpNameActivity";
    EditText name_tv;
    private AcUpnameBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcUpnameBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        name_tv = binding.nameTv;
        Intent intent = this.getIntent();
        String name = intent.getStringExtra("name");
        name_tv.setText(name);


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

    @
            Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {
        binding.saveBtn.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("name", name_tv.getText().toString());
            setResult(3, data);
            finish();
        });
    }

    @Override
    public String title() {
        return "修改昵称";
    }
}
