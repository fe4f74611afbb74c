/*
 * Collects one refund reason and submits a refund-all request. Six bordered tags act as a
 * single-select toggle group backed by backReason, which holds at most one reason. The last tag
 * also reveals a free-text field whose trimmed content is required. The submit button checks the
 * choice, asks for confirmation, shows a loading spinner and calls refundAll. refundAll builds
 * cusNote from backReason and the text field, then opens RefundSuccessActivity on success or shows
 * the server error in a dialog.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcRefundReasonBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogNoTitle;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundReasonActivity extends ActivityDirector {
    private static final String TAG = RefundReasonActivity.class.getSimpleName();

    /**
     * One field per reason tag. Each is also added to textViewBorders so setTextSelect can reset
     * the highlight across the whole group.
     */
    TextViewBorder textViewBorder_dzgz;
    TextViewBorder textViewBorder_yczw;
    TextViewBorder textViewBorder_sftg;
    TextViewBorder textViewBorder_kffw;
    TextViewBorder textViewBorder_bycz;
    TextViewBorder textViewBorder_qtwt;


    EditText editText_reason;

    /**
     * Every select path clears the list before adding, so it holds zero or one entries, and the
     * submit check and refundAll both read index 0.
     */
    private List<String> backReason = new ArrayList<>();
    private List<TextViewBorder> textViewBorders = new ArrayList<>();


    private MyDialogNoTitle roundCornerDialog;
    /**
     * Stays -1 when the caller left the extra out; only positive values are sent with the refund
     * request.
     */
    private Long commId;
    private AcRefundReasonBinding binding;
    /**
     * Shared between setLoadingDialog, which reuses it when it is non-null, and refundAll's
     * callbacks, which dismiss it and set it to null so the next submission builds a fresh Dialog.
     */
    private Dialog loadingView;

    @Override
    public ViewBinding initViewBinding() {
        return binding = AcRefundReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        commId = getIntent().getLongExtra("commId",-1);
    }

    @Override
    public void initView() {
        textViewBorder_dzgz = binding.dzgzTv;
        textViewBorder_yczw = binding.yczwTv;
        textViewBorder_sftg = binding.sftgTv;
        textViewBorder_kffw = binding.kffwTv;
        textViewBorder_bycz = binding.byczTv;
        textViewBorder_qtwt = binding.qtwtTv;
        editText_reason = binding.reasonText;
        // The free-text field starts hidden and unfocusable. INVISIBLE rather than GONE keeps its
        // space in the layout, so nothing shifts when the other-problem tag is toggled.
        editText_reason.setFocusable(false);
        editText_reason.setFocusableInTouchMode(false);
        editText_reason.setVisibility(View.INVISIBLE);

        textViewBorders.add(textViewBorder_dzgz);
        textViewBorders.add(textViewBorder_yczw);
        textViewBorders.add(textViewBorder_sftg);
        textViewBorders.add(textViewBorder_kffw);
        textViewBorders.add(textViewBorder_bycz);
        textViewBorders.add(textViewBorder_qtwt);

        // All tags start deselected to match the empty backReason.
        for (TextViewBorder textViewBorder : textViewBorders) {
            setTextNormal(textViewBorder);
        }
    }

    @Override
    public void setViewClickListener() {
        // Each preset tag first clears and hides the free-text field, then toggles. Tapping the
        // selected tag removes its reason and deselects it; tapping another replaces the single
        // reason and highlights only that tag. For example, choosing 电桩故障 and then 收费太贵 leaves
        // backReason as [收费太贵].
        binding.dzgzTv.setOnClickListener(view -> {
            setEditText();
            if (backReason.contains("电桩故障")) {
                backReason.remove("电桩故障");
                setTextNormal(textViewBorder_dzgz);
            }else {
                backReason.clear();
                backReason.add("电桩故障");
                setTextSelect(textViewBorder_dzgz);
            }
        });
        binding.yczwTv.setOnClickListener(view -> {
            setEditText();
            if (backReason.contains("油车占位")) {
                backReason.remove("油车占位");
                setTextNormal(textViewBorder_yczw);
            }else {
                backReason.clear();
                backReason.add("油车占位");
                setTextSelect(textViewBorder_yczw);
            }
        });
        binding.sftgTv.setOnClickListener(view -> {
            setEditText();
            if (backReason.contains("收费太贵")){
                backReason.remove("收费太贵");
                setTextNormal(textViewBorder_sftg);
            }else {
                backReason.clear();
                backReason.add("收费太贵");
                setTextSelect(textViewBorder_sftg);
            }
        });
        binding.kffwTv.setOnClickListener(view -> {
            setEditText();
            if (backReason.contains("客服服务")) {
                backReason.remove("客服服务");
                setTextNormal(textViewBorder_kffw);
            }else {
                backReason.clear();
                backReason.add("客服服务");
                setTextSelect(textViewBorder_kffw);
            }
        });
        binding.byczTv.setOnClickListener(view -> {
            setEditText();
            if (backReason.contains("不愿充值")) {
            backReason.remove("不愿充值");
            setTextNormal(textViewBorder_bycz);
        }else {
            backReason.clear();
            backReason.add("不愿充值");
            setTextSelect(textViewBorder_bycz);
        }

    });
        // The other-problem tag always clears any typed text. Selecting it makes the field
        // visible, focusable and focused, and deselecting it hides the field again.
        binding.qtwtTv.setOnClickListener(view -> {
            editText_reason.setText("");
            if (backReason.contains("其他问题")) {
                backReason.remove("其他问题");
                setTextNormal(textViewBorder_qtwt);
                editText_reason.setFocusable(false);
                editText_reason.setFocusableInTouchMode(false);
                editText_reason.setVisibility(View.INVISIBLE);
            }else {
                backReason.clear();
                backReason.add("其他问题");
                editText_reason.setFocusable(true);
                editText_reason.setFocusableInTouchMode(true);
                editText_reason.requestFocus();
                editText_reason.setVisibility(View.VISIBLE);
                setTextSelect(textViewBorder_qtwt);
            }
        });
        // Two checks run before the confirmation prompt: an empty selection, or the other-problem
        // tag chosen with only whitespace typed (for example "  " trims to empty). Both show the
        // same toast and stop.
        binding.drawbackBtn.setOnClickListener(view -> {
            if (backReason.size() == 0) {
                Toast.makeText(this,"请先选择或输入退款原因",Toast.LENGTH_SHORT).show();
            }else {
                if (backReason.get(0).equals("其他问题") && editText_reason.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this,"请先选择或输入退款原因",Toast.LENGTH_SHORT).show();
                }else {
                    roundCornerDialog = new MyDialogNoTitle(this);
                    roundCornerDialog.setTitle("是否确认提交退款申请?");
                    roundCornerDialog.setMessage("提交后退款金额将会原路返回到您的支付账户,您可以在退款记录查看退款信息");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setCancelText("取消");
                    roundCornerDialog.setCancelable(false);
                    // Confirm dismisses the prompt, shows the loading dialog and starts refundAll;
                    // refundAll's callbacks later dismiss the loading dialog.
                    roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            roundCornerDialog.dismiss();
                            loadingView = setLoadingDialog(RefundReasonActivity.this);
                            loadingView.show();
                            refundAll();
                        }
                    });
                    roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                }
            }
        });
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



    /**
     * Expects backReason to hold one entry, which the submit handler checks before this runs.
     * cusNote is the preset label, or for the other-problem tag the label, a colon and the trimmed
     * text; typing " late " gives 其他问题:late.
     */
    public void refundAll(){
        String cusNote ;
        if (backReason.get(0).equals("其他问题")) {
            cusNote = "其他问题:" + editText_reason.getText().toString().trim();
        }else {
            cusNote = backReason.get(0);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cusNote",cusNote);
        // commId is left out when it is not positive, including the -1 default.
        if (commId > 0) {
            params.put("commId",commId);
        }
        RestClient.refundAll(TAG, this, params, result -> {
            runOnUiThread(() -> {
                // Both callbacks close and clear the loading dialog first, so it does not outlive
                // the request and setLoadingDialog creates a new one next time.
                if (null != loadingView && loadingView.isShowing()) {
                    loadingView.dismiss();
                    loadingView = null;
                }
                // Any exception from the navigation is caught and logged instead of escaping the
                // UI-thread runnable.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putLong("commId", commId);
                    skipIntent(RefundSuccessActivity.class, bundle, true);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            });
        }, error -> {
            runOnUiThread(() -> {
                if (null != loadingView && loadingView.isShowing()) {
                    loadingView.dismiss();
                    loadingView = null;
                }
                // The server's error text is shown in a dialog, and the user stays on this screen
                // with the selection intact and can submit again.
                MyDialogDescCenter confirmDialog = new MyDialogDescCenter(RefundReasonActivity.this);
                confirmDialog.setMessage(error.getError());
                confirmDialog.setConfirmText("确定");
                confirmDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            });
        });
    }


    private void setTextNormal(TextViewBorder textViewBorder){
        textViewBorder.setSelected(false);
    }
    /**
     * Highlights one tag and deselects the rest by comparing view ids, so this relies on every tag
     * having a distinct id.
     */
    private void setTextSelect(TextViewBorder textViewBorder){
        textViewBorder.setSelected(true);
        for (TextViewBorder textViewBorderEach : textViewBorders) {
            if (textViewBorderEach.getId() != textViewBorder.getId()) {
                setTextNormal(textViewBorderEach);
            }
        }
    }
    /**
     * Returns the free-text field to its empty, hidden, unfocusable state and hides the soft
     * keyboard. A failure while hiding the keyboard is swallowed and does not stop the tag toggle
     * that follows.
     */
    private void setEditText(){
        editText_reason.setText("");
        editText_reason.setFocusable(false);
        editText_reason.setFocusableInTouchMode(false);
        editText_reason.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }


    /**
     * Inflates fresh spinner content on each call and starts the rotation with a linear
     * interpolator for constant speed, but reuses the existing Dialog when loadingView is already
     * set. It both assigns loadingView and returns it, so the caller's assignment points to the
     * same object.
     */
    public Dialog setLoadingDialog(Context context) {
        // 首先得到整个View
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        // 局部定义过的LinearLayout来放置自定义的布局
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_view);

        // set your anim to the imageView
        ImageView spaceshipImage = (ImageView) dialogView.findViewById(R.id.img);

        // 加载刷新动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.cirle);
        LinearInterpolator lin = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(lin);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        if (loadingView == null) {
            loadingView = new Dialog(context, R.style.loading_dialog);
        }

        loadingView.setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return loadingView;
    }
}
