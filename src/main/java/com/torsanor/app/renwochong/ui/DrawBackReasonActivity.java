/*
 * Lets the user choose exactly one refund reason from six bordered labels, or type their own
 * reason when the 其他问题 label is chosen, and then submits a refund request. Click handling keeps
 * backReason at zero or one entry and mirrors it in the labels' selected state. The free-text box
 * is visible and focusable only while 其他问题 is selected. Submitting goes through a confirm dialog,
 * then a loading dialog, then refundAll. Its callbacks close the loading dialog and then either
 * open DrawbackSuccessActivity and finish, or show the server's message.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogNoTitle;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 选择退款理由
 */
@ContentView(R.layout.ac_drawbackreason)
public class DrawBackReasonActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    ImageView back_img;

    @ViewInject(R.id.dzgz_tv)
    TextViewBorder textViewBorder_dzgz;
    @ViewInject(R.id.yczw_tv)
    TextViewBorder textViewBorder_yczw;
    @ViewInject(R.id.sftg_tv)
    TextViewBorder textViewBorder_sftg;
    @ViewInject(R.id.kffw_tv)
    TextViewBorder textViewBorder_kffw;
    @ViewInject(R.id.bycz_tv)
    TextViewBorder textViewBorder_bycz;
    @ViewInject(R.id.qtwt_tv)
    TextViewBorder textViewBorder_qtwt;

    @ViewInject(R.id.reason_text)
    EditText editText_reason;

    /**
     * The current reason. Every selecting click clears it before adding, so it holds at most one
     * entry, and index 0 is the value that gets sent.
     */
    private List<String> backReason = new ArrayList<>();
    /**
     * The six reason labels, filled once in initView. setTextSelect walks this list to deselect
     * every label except the one tapped.
     */
    private List<TextViewBorder> textViewBorders = new ArrayList<>();

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void showView() {
    }

    /**
     * Starts with the free-text box hidden and unfocusable and every label deselected, which
     * matches the empty backReason. setTextSelect can only deselect labels that are registered in
     * textViewBorders here.
     */
    @Override
    public void initView() {
        editText_reason.setFocusable(false);
        editText_reason.setFocusableInTouchMode(false);
        editText_reason.setVisibility(View.INVISIBLE);
        textViewBorders.add(textViewBorder_dzgz);
        textViewBorders.add(textViewBorder_yczw);
        textViewBorders.add(textViewBorder_sftg);
        textViewBorders.add(textViewBorder_kffw);
        textViewBorders.add(textViewBorder_bycz);
        textViewBorders.add(textViewBorder_qtwt);
        for (TextViewBorder textViewBorder : textViewBorders) {
            setTextNormal(textViewBorder);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void updateUI(Object res, Enum anEnum) {

    }

    // 点击事件
    @Event({R.id.back_img, R.id.drawbackBtn, R.id.sftg_tv, R.id.yczw_tv, R.id.dzgz_tv, R.id.kffw_tv, R.id.bycz_tv, R.id.qtwt_tv})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.drawbackBtn:
                // An empty backReason means nothing is chosen, so the toast asks for a reason and
                // no dialog or request follows.
                if (backReason.size() == 0) {
                    Toast.makeText(DrawBackReasonActivity.this, "请先选择或输入退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Choosing 其他问题 is not enough on its own. The typed text must still be non-empty
                // after trimming, so input of only spaces gets the same toast.
                if (backReason.get(0).equals("其他问题") && editText_reason.getText().toString().trim().isEmpty()) {
                    Toast.makeText(DrawBackReasonActivity.this, "请先选择或输入退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new confirm dialog is built on each tap and kept in the field so that both
                // listeners below can dismiss it.
                roundCornerDialog = new MyDialogNoTitle(DrawBackReasonActivity.this);
                roundCornerDialog.setTitle("是否确认提交退款申请?");
                roundCornerDialog.setMessage("提交后退款金额将会原路返回到您的支付账户,您可以在退款记录查看退款信息");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setCancelText("取消");
                roundCornerDialog.setCancelable(false);
                roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        // The confirm dialog closes before the loading dialog appears. The loading
                        // dialog is closed only by refundAll's callbacks.
                        roundCornerDialog.dismiss();
                        loadingView = setLoadingDialog(DrawBackReasonActivity.this);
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

                break;
            // Each fixed reason is a toggle. Tapping the selected label removes it and clears its
            // border. Tapping any other label replaces the whole selection. setEditText runs
            // first, so switching away from 其他问题 throws away the typed text. Example: with 其他问题
            // selected and text typed, tapping this label leaves backReason = [收费太贵] and the text
            // box empty and hidden.
            case R.id.sftg_tv:
                setEditText();
                if (backReason.contains("收费太贵")) {
                    backReason.remove("收费太贵");
                    setTextNormal(textViewBorder_sftg);
                } else {
                    backReason.clear();
                    backReason.add("收费太贵");
                    setTextSelect(textViewBorder_sftg);
                }
                break;
            // Same toggle as the 收费太贵 case, for its own label and string.
            case R.id.yczw_tv:
                setEditText();
                if (backReason.contains("油车占位")) {
                    backReason.remove("油车占位");
                    setTextNormal(textViewBorder_yczw);
                } else {
                    backReason.clear();
                    backReason.add("油车占位");
                    setTextSelect(textViewBorder_yczw);
                }
                break;
            case R.id.dzgz_tv:
                setEditText();
                if (backReason.contains("电桩故障")) {
                    backReason.remove("电桩故障");
                    setTextNormal(textViewBorder_dzgz);
                } else {
                    backReason.clear();
                    backReason.add("电桩故障");
                    setTextSelect(textViewBorder_dzgz);
                }
                break;
            case R.id.kffw_tv:
                setEditText();
                if (backReason.contains("客服服务")) {
                    backReason.remove("客服服务");
                    setTextNormal(textViewBorder_kffw);
                } else {
                    backReason.clear();
                    backReason.add("客服服务");
                    setTextSelect(textViewBorder_kffw);
                }
                break;
            case R.id.bycz_tv:
                setEditText();
                if (backReason.contains("不愿充值")) {
                    backReason.remove("不愿充值");
                    setTextNormal(textViewBorder_bycz);
                } else {
                    backReason.clear();
                    backReason.add("不愿充值");
                    setTextSelect(textViewBorder_bycz);
                }
                break;
            case R.id.qtwt_tv:
                // The text is cleared on every tap of this label, so selecting and deselecting
                // both leave the box empty.
                editText_reason.setText("");
                if (backReason.contains("其他问题")) {
                    backReason.remove("其他问题");
                    setTextNormal(textViewBorder_qtwt);
                    // Deselecting hides the box again and removes its focusability, returning to
                    // the state set in initView.
                    editText_reason.setFocusable(false);
                    editText_reason.setFocusableInTouchMode(false);
                    editText_reason.setVisibility(View.INVISIBLE);
                } else {
                    backReason.clear();
                    backReason.add("其他问题");
                    // Focusability has to be switched back on here because initView and
                    // setEditText turned it off. requestFocus puts the cursor in the box straight
                    // away.
                    editText_reason.setFocusable(true);
                    editText_reason.setFocusableInTouchMode(true);
                    editText_reason.requestFocus();
                    editText_reason.setVisibility(View.VISIBLE);
                    setTextSelect(textViewBorder_qtwt);
                }

                break;
        }
    }

    /* 一键退款
    POST
    /applet/api/v2/cus/wallet/refundAll
    {
        "cusNote": "不愿充值"
    }*/

    private MyDialogNoTitle roundCornerDialog;

    //一键退款
    public void refundAll() {
        // Precondition: backReason is non-empty, which clickEvent checks before the confirm dialog
        // can appear. For 其他问题 the typed text is sent instead of the label string. For example,
        // choosing 不愿充值 sends cusNote=不愿充值.
        String s = "";
        if (backReason.get(0).equals("其他问题")) {
            s = editText_reason.getText().toString().trim();
        } else {
            s = backReason.get(0);
        }
        RequestParams params = new RequestParams();
        // The endpoint path is appended to URLUtils.BASE_URL. cusNote is the only form parameter.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/refundAll";
        params.add("cusNote", s);

        AsyncHttpUtil.ParamsPost(this, url, params,
                new AsyncHttpUtil.InternetResultListener() {

                    @Override
                    public void onPostFailure(Throwable arg0, String arg1) {
                        // Setting loadingView to null means the next setLoadingDialog call builds
                        // a fresh Dialog instead of reusing this one.
                        if (loadingView != null && loadingView.isShowing()) {
                            loadingView.dismiss();
                            loadingView = null;
                        }
                        Toast.makeText(DrawBackReasonActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPostStart() {

                    }

                    @Override
                    public void onPostSuccess(int status, Object data) {
                        if (loadingView != null && loadingView.isShowing()) {
                            loadingView.dismiss();
                            loadingView = null;
                        }
                        try {
                            // Status 0 means the refund was accepted. Finishing after opening the
                            // success screen removes this screen from the back stack.
                            if (status == 0) {
                                skipIntent(DrawbackSuccessActivity.class, false);
                                finish();

                            } else {
                                // This local dialog shadows the roundCornerDialog field, so the
                                // confirm dialog stored there is left untouched. data + "" turns a
                                // null payload into the text "null".
                                final MyDialogDescCenter roundCornerDialog = new MyDialogDescCenter(DrawBackReasonActivity.this);
                                roundCornerDialog.setMessage(data + "");
                                roundCornerDialog.setConfirmText("确定");
                                roundCornerDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        roundCornerDialog.dismiss();
                                    }
                                });
                                roundCornerDialog.show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setTextNormal(TextViewBorder tvView) {
        tvView.setSelected(false);
    }

    /**
     * Deselection compares view ids, so after this call exactly one of the six labels looks
     * selected.
     */
    private void setTextSelect(TextViewBorder tvView) {
        tvView.setSelected(true);
        for (TextViewBorder tvView4 : textViewBorders) {
            if (tvView4.getId() != tvView.getId()) setTextNormal(tvView4);
        }
    }

    /**
     * Resets the free-text box to its initial hidden, empty, unfocusable state. It also hides the
     * soft keyboard, which may still be open from typing. Any exception from the keyboard call is
     * swallowed, so the reason toggle that follows still runs.
     */
    private void setEditText() {
        editText_reason.setText("");
        editText_reason.setFocusable(false);
        editText_reason.setFocusableInTouchMode(false);
        editText_reason.setVisibility(View.INVISIBLE);
        try {
            //强制隐藏软件盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    // data数据加载中对话框
    private Dialog loadingView;

    /**
     * Inflates the loading layout and starts the R.anim.cirle animation on its image. The
     * LinearInterpolator keeps the animation speed constant. The existing loadingView is reused
     * when one is already present; otherwise a new one is created with the loading_dialog style.
     */
    public Dialog setLoadingDialog(Context context) {
        LayoutInflater inflaterDl = LayoutInflater.from(context);
        View layout = inflaterDl.inflate(R.layout.dialog_loading, null);

        LinearLayout dialog_view = (LinearLayout) layout.findViewById(R.id.dialog_view);
        ImageView img = (ImageView) layout.findViewById(R.id.img);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.cirle);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        img.startAnimation(animation);

        if (null == loadingView) {
            loadingView = new Dialog(context, R.style.loading_dialog);
        }
        // The dialog is made non-cancelable so the user cannot dismiss it while the refund request
        // is still pending. Only the request callbacks close it.
        loadingView.setCancelable(false);
        loadingView.setContentView(dialog_view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Returns the field itself, so the caller's assignment to loadingView stores the same
        // object.
        return loadingView;
    }
}
