/*
 * Shows a site's business details: opening hours for weekdays and weekends, parking fee text,
 * operator name and service phone. updateView fills the texts and must run before any click, since
 * the handlers read the stored site and activity. Tapping the phone opens the dialer, and tapping
 * any part of the operator row shows a dialog naming who issues invoices.
 */
package com.torsanor.app.renwochong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.dc.app.model.site.SiteDto;

public class SiteInfoBizView extends LinearLayout {

    private static final int LAYOUT_RESOURCE_ID = R.layout.v_site_info_biz;

    TextView tvOpenTime;       // 开放时间
    TextView tvParkFeeDesc;    // 停车费用
    TextView tvOpName;         // 运营商
    TextView tvServicePhone;   // 服务电话

    private Activity activity;
    private SiteDto site;

    public SiteInfoBizView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener(initView());
    }

    private View initView() {
        View convertView = LayoutInflater.from(getContext()).inflate(LAYOUT_RESOURCE_ID, this);

        // findViews
        tvOpenTime = convertView.findViewById(R.id.tv_open_time);
        tvParkFeeDesc = convertView.findViewById(R.id.tv_park_fee_desc);
        tvOpName = convertView.findViewById(R.id.tv_op_name);
        tvServicePhone = convertView.findViewById(R.id.tv_service_phone);

        return convertView;
    }

    /**
     * The row, its text and its icon all get the same handler, so a tap anywhere on the operator
     * row opens the invoice dialog.
     */
    private void initListener(View convertView) {
        convertView.findViewById(R.id.tv_service_phone).setOnClickListener(view -> onClickSitePhone());
        convertView.findViewById(R.id.ll_op_name).setOnClickListener(view -> onClickOpName());
        convertView.findViewById(R.id.tv_op_name).setOnClickListener(view -> onClickOpName());
        convertView.findViewById(R.id.iv_op_name).setOnClickListener(view -> onClickOpName());
    }

    public void updateView(SiteDto site, Activity activity) {
        this.site = site;
        this.activity = activity;
        // Two lines: the workday hours with a Monday-to-Friday note, then the holiday hours with a
        // Saturday-and-Sunday note.
        tvOpenTime.setText(site.getWorkTimeWorkDay() + "(周一到周五)\n" +  site.getWorkTimeHoliday() + "(周六、周日)");
        tvParkFeeDesc.setText(site.getParkFeeDesc());
        // TextUtils.isEmpty is true for null and for "", so in both cases the operator name falls
        // back to the site name.
        if (!TextUtils.isEmpty(site.getBizName())) {
            tvOpName.setText(site.getBizName());
        } else {
            tvOpName.setText(site.getSiteName());
        }
        tvServicePhone.setText(site.getPhone());
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed. Nothing
     * happens when the phone is null or empty.
     */
    public void onClickSitePhone() {
        if (!TextUtils.isEmpty(site.getPhone())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + site.getPhone()));
            activity.startActivity(intent);
        }
    }

    /**
     * The first non-empty of invoiceDesc, bizName and siteName is named. Example: invoiceDesc
     * empty and bizName "X" gives "本场站由X提供发票".
     */
    public void onClickOpName() {
        if (!TextUtils.isEmpty(site.getInvoiceDesc())) {
            DialogUtils.showInfo(activity, "本场站由" + site.getInvoiceDesc() + "提供发票");
        } else if (!TextUtils.isEmpty(site.getBizName())) {
            DialogUtils.showInfo(activity, "本场站由" + site.getBizName() + "提供发票");
        } else {
            DialogUtils.showInfo(activity, "本场站由" + site.getSiteName() + "提供发票");
        }
    }
}
