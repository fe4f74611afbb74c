/*
 * Binds each CorpAccount to a row of item_corp_account_list showing the group user name, the
 * credit limit with its cycle, and the available amount, and wires an info icon that opens a
 * fixed-text dialog. getView reuses a recycled row through the ViewHolder2 stored in its tag,
 * reads the item for the position, and formats amounts to two decimals. The credit and available
 * amounts are each set in their own try block, so a bad value in one falls back to a placeholder
 * and is logged without stopping the other.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.dialog.MyDialogTishi;
import com.dc.app.model.user.CorpAccount;

import java.text.DecimalFormat;
import java.util.List;

public class CorpAccountAdapter extends ArrayAdapter<CorpAccount> {

	/**
	 * Layout used both for the super constructor and for inflating new rows.
	 */
	private static final int RESOURCE_ID = R.layout.item_corp_account_list;

	private static final String TAG = CorpAccountAdapter.class.getSimpleName();

	/**
	 * Same list handed to the super adapter; getView reads items through getItem rather than
	 * through this field.
	 */
	List<CorpAccount> corpAccountList;

	/**
	 * Context the info dialog is built with when the question icon is tapped.
	 */
	Context context;

	List<String> list;

	public CorpAccountAdapter(Context context, List<CorpAccount> siteList) {
		super(context, RESOURCE_ID, siteList);
		this.context = context;
		corpAccountList = siteList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder2 viewHolder;
			// 判断convertView是否为空
			// 如果不为空可以复用之前的View
			if (convertView == null) {
				// A fresh row gets its holder filled once and stored as the tag, which the else
				// branch reads back when the row is reused.
				viewHolder = new ViewHolder2();
				convertView = ((LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(RESOURCE_ID, null);
				try {
					viewHolder.tvCorpName = (TextView) convertView
							.findViewById(R.id.tv_corp_name);
					viewHolder.tvCreditAmount = (TextView) convertView
							.findViewById(R.id.tv_credit_amount);
					viewHolder.tvAvailableAmount = (TextView) convertView
							.findViewById(R.id.tv_available_amount);
					viewHolder.ivQuestion = (ImageView) convertView
							.findViewById(R.id.iv_question);
					convertView.setTag(viewHolder);
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
				}
			} else {
				viewHolder = (ViewHolder2) convertView.getTag();
			}
			CorpAccount corpAccount = getItem(position);
			try {
				viewHolder.tvCorpName.setText(getItem(position).getBlocUserName());
				try {
					// Parsing runs before the cycle check. A null or non-numeric limit therefore
					// goes to the catch, which still labels an unlimited cycle. For example, "1500"
					// is formatted as "1500.00".
					Double d = Double.valueOf(getItem(position).getLimitMoney());
					DecimalFormat df = new DecimalFormat("0.00");
					String str = df.format(d);
					// Each cycle maps to a per-period suffix, e.g. DAILY with a limit of "20"
					// gives "20.00元/天"; UNKNOWN and UNLIMITED show fixed text and ignore the
					// amount.
					if (getItem(position).getLimitCycle().equals("UNKNOWN")) {
						viewHolder.tvCreditAmount.setText("未知");
					} else if (getItem(position).getLimitCycle().equals("DAILY")) {
						viewHolder.tvCreditAmount.setText(str + "元/天");
					} else if (getItem(position).getLimitCycle().equals("WEEKLY")) {
						viewHolder.tvCreditAmount.setText(str + "元/周");
					} else if (getItem(position).getLimitCycle().equals("MONTHLY")) {
						viewHolder.tvCreditAmount.setText(str + "元/月");
					} else if (getItem(position).getLimitCycle().equals("YEARLY")) {
						viewHolder.tvCreditAmount.setText(str + "元/年");
					} else if (getItem(position).getLimitCycle().equals("NONCYCLE")) {
						viewHolder.tvCreditAmount.setText(str + "元/无周期");
					} else if (getItem(position).getLimitCycle().equals("UNLIMITED")) {
						viewHolder.tvCreditAmount.setText("无限制");
					}
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
					// The null-safe comparison keeps the fallback working when getLimitCycle is
					// null; any cycle other than UNLIMITED shows "--".
					viewHolder.tvCreditAmount.setText("UNLIMITED".equals(corpAccount.getLimitCycle()) ? "无限制" : "--");
				}
				try {
					// Unlimited accounts show "--" instead of an amount. A null cycle throws here
					// and ends in the catch with "0.00元".
					if (getItem(position).getLimitCycle().equals("UNLIMITED")) {
						viewHolder.tvAvailableAmount.setText("--");
					} else {
						// Null or empty available money shows "0.00元"; otherwise e.g. "88.5"
						// becomes "88.50元".
						if (!TextUtils.isEmpty(getItem(position).getAvailableMoney())) {
							Double d = Double.valueOf(getItem(position).getAvailableMoney());
							DecimalFormat df = new DecimalFormat("0.00");
							String str = df.format(d);
							viewHolder.tvAvailableAmount.setText(str + "元");
						} else {
							viewHolder.tvAvailableAmount.setText("0.00元");
						}
					}
				} catch (Exception e) {
					Log.e(TAG, e.getMessage(), e);
					// A non-numeric available amount lands here and is also shown as zero.
					viewHolder.tvAvailableAmount.setText("0.00元");
				}
				// The listener is replaced on every bind; the dialog shows two fixed notes and
				// closes itself on confirm.
				viewHolder.ivQuestion.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyDialogTishi myDialogTishi = new MyDialogTishi(context);
						myDialogTishi.setMessage("1,签订协议价的企业客户授信账户开启的充电，服务费单价以协议价为结算价格；\r\n" +
								"2,如果对授信账户余额有疑问，请确认企业账户余额是否充足。");
						myDialogTishi.setConfirmText("确定");
						myDialogTishi.setConfirmListener(new MyDialogTishi.ConfirmListener() {
							@Override
							public void onConfirmClick() {
								myDialogTishi.dismiss();
							}
						});
						myDialogTishi.show();
					}
				});
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
			}
			Log.d(TAG, "getView is called");
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return convertView;

	}

	/**
	 * Caches the row views so findViewById runs only when a row is first inflated.
	 */
	public class ViewHolder2 {

		public TextView tvCorpName;
		public TextView tvCreditAmount;
		public TextView tvAvailableAmount;
		ImageView ivQuestion;
	}
}
