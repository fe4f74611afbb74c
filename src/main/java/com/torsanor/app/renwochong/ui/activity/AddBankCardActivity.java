/*
 * Collects a bank card number, bank name and holder name from three text fields and sends them,
 * with the stored customer id, through RestClient. A tap on submit reads the fields and calls
 * addBankCard. On success the screen closes; on error the server's message is shown as a short
 * toast.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_addbankcard)
public class AddBankCardActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
	TextView title_name;

    @ViewInject(R.id.back_img)
    LinearLayout back_img;


	private static final String TAG = "AddBankCardActivity";


    @ViewInject(R.id.next)
    Button next;


    //银行卡号
    @ViewInject(R.id.cardNo_tv)
    EditText cardNo_tv;
    //银行名称
    @ViewInject(R.id.bankName_tv)
    EditText bankName_tv;
    //姓名
    @ViewInject(R.id.userName_tv)
    EditText userName_tv;


    @Override
    public void initView() {
        title_name.setText("添加银行卡");
    }

    /**
     * xUtils routes only back_img and submitBtn to this handler.
     */
    @Event(value = {R.id.back_img,R.id.submitBtn})
    private void clickEvent(final View v) {
        switch (v.getId()){
            case R.id.back_img:finish();break;
            case R.id.submitBtn:{
                try {
                    // The fields are read as typed, with no trimming or empty check, so blank
                    // fields are sent as empty strings.
                    addBankCard(cardNo_tv.getText().toString(), bankName_tv.getText().toString(), userName_tv.getText().toString());
                } catch (Exception e) {
					// Any exception while reading the fields or starting the request is logged and
					// swallowed, and the screen stays open.
					Log.e(TAG, e.getMessage(), e);
                }
            }break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



	/**
	 * 提交银行卡信息，成功后关闭页面
	 */
	public void addBankCard(String bankNo,String bankName,String userName) {

		// The bankNo argument is sent under the key cardNo and the user name under ownerName.
		// These key names are what the server receives.
		Map<String, Object> params = new HashMap<>();
		params.put("bankName", bankName);
		params.put("cardNo", bankNo);
		params.put("ownerName", userName);
		params.put("cusId", AppDataUtils.instance().getCusId());

		// Each callback wraps its UI work in runOnUiThread, so finish and the toast run on the
		// main thread whichever thread delivers the response.
		RestClient.createBankCard(TAG, this, params,
				/* success */ response -> AddBankCardActivity.this.runOnUiThread(() -> finish()),
				/* error */ response -> AddBankCardActivity.this.runOnUiThread(() ->
						AddBankCardActivity.this.showShortToast( response.getError())
				)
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
	public void setViewClickListener() {

	}

	@Override
	public void showView() {

	}

}
