/*
 * Collects a star rating and free-text comment for the order whose orderNo and siteId arrive as
 * intent extras, then submits them. initView copies views out of the binding, and
 * setViewClickListener uses those copies, so it needs initView to have run first. A successful
 * submit opens the comment-success screen with the order number and closes this one. A failed
 * submit shows the server's error and leaves the form open.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcOrderCommentBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.dc.app.model.order.params.SubmitOrderCommentParam;

public class OrderCommentActivity extends ActivityDirector {
    private static final String TAG = OrderCommentActivity.class.getSimpleName();

    private AcOrderCommentBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcOrderCommentBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return "充电评价";
    }

    @Override
    public void getDataLoc() {

    }

    /**
     * Filled from intent extras in initData and sent unchanged with the comment.
     */
    private String orderNo;
    private String siteId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        siteId = intent.getStringExtra("siteId");
    }

    TextView tvRatingDesc;
    RatingBar rbRating;
    EditText etContent;
    TextView tvTextNum;
    Button bnSubmit;

    @Override
    public void initView() {
        tvRatingDesc = binding.tvRatingDesc;
        rbRating = binding.rbRating;
        etContent = binding.etContent;
        tvTextNum = binding.tvTextNum;
        bnSubmit = binding.bnSubmit;
    }

    @Override
    public void setViewClickListener() {
        binding.bnSubmit.setOnClickListener((v) -> onClickSubmit());
        // The rating is cast down to an int, so 4.5 shows the 4-star label, and any value under 2,
        // including 0, shows the lowest label.
        rbRating.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> {
            // 非常满意：5分； 满意：4分； 一般：3分； 不满意：2分； 很不满意：1分；
            Log.i(TAG,"rating = " + rating);
            int ratCount = (int) rating;
            if(ratCount == 5){
                tvRatingDesc.setText("非常满意");
            } else if (ratCount == 4) {
                tvRatingDesc.setText("满意");
            } else if (ratCount == 3) {
                tvRatingDesc.setText("一般");
            } else  if (ratCount == 2) {
                tvRatingDesc.setText("不满意");
            } else {
                tvRatingDesc.setText("很不满意");
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter for a 200-character allowance, clamped at 0. For example, 205 characters
                // shows 0. It only reports the count and does not stop longer input.
                int len = s.length();
                Log.i(TAG,"len = " + len);
                int remainL = 200 - len;
                String text = "还可以输入 " + (remainL < 0 ? 0 : remainL);
                tvTextNum.setText(text);
            }
        });
    }

    /**
     * Sends the same truncated rating the label uses, together with the text as typed. No value is
     * checked here, so a 0 rating or empty text is submitted as is.
     */
    public void onClickSubmit(){
        SubmitOrderCommentParam param = new SubmitOrderCommentParam();
        param
                .setOrderNo(orderNo)
                .setSiteId(siteId)
                .setLevel((int)rbRating.getRating())
                .setCusContent(etContent.getText().toString())
        ;
        RestClient.submitOrderComment(TAG, this, param, response->{
            runOnUiThread(()->{
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);

                // Only orderNo is passed on, and finish() removes this form so Back does not
                // return to it.
                Intent intent = new Intent(this, OrderCommentSuccessActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            });
        }, response->{
            runOnUiThread(()->{
                showShortToast(response.getError());
            });
        });
    }
}
