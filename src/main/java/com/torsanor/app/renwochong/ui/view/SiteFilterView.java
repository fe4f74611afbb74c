/*
 * Shows a full-screen popup of site filter checkboxes whose checked states start from the filter
 * stored in AppDataUtils. Every toggle goes through select or unselect, which keep the checked
 * flag, the selected flag and the text color in step. Confirm copies the twelve filter boxes back
 * into the stored filter only when the keep-filter box is ticked; it writes true for checked and
 * null for unchecked, then calls the listener and dismisses the popup. Callers register a listener
 * with setOnConfirmClickListener and open the popup with show.
 */
package com.torsanor.app.renwochong.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.SupportPopupWindow;
import com.dc.app.model.site.SiteFilter;

public class SiteFilterView {

	private static final String TAG = "SiteFilterView";

	private Context mContext;
	/**
	 * Created in the constructor and used by show, dismiss and confirm; it is public, so callers
	 * can also act on it directly.
	 */
	public SupportPopupWindow popupWindow;
	private OnConfirmClickListener onConfirmClickListener;

	CheckBox cbSiteOnline;
	CheckBox cbPublicSite;
	CheckBox cbPrivateSite;
	CheckBox cbDc;
	CheckBox cbAc;
	CheckBox cbIdlePlug;
	CheckBox cbParkFree;
	CheckBox cbParkLimitedFree;
	CheckBox cbParkToll;
	CheckBox cbOpZiYing;
	CheckBox cbOpNonZiYing;
	CheckBox cbOpHlht;
	/**
	 * Decides whether confirm stores the choices; reset leaves it alone, and it has no change
	 * listener, so select and unselect never restyle it.
	 */
	CheckBox cbKeepFilter;

	public SiteFilterView(Context context) {
		mContext = context;
		// The field is still null at this point, so each construction inflates and builds a new
		// popup.
		if (popupWindow == null) {
			View _contentView = LayoutInflater.from(context).inflate(R.layout.v_site_filter, null);
			popupWindow = new SupportPopupWindow(_contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setAnimationStyle(R.style.popwindow_anim);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);

			// initView has to run before the initCheckbox calls below, since select and unselect
			// act on those fields. Listeners are attached first, so the initial setChecked calls
			// already fire them.
			initView(_contentView);
			initListener(_contentView);

			SiteFilter siteFilter = AppDataUtils.instance().getSiteFilter();
			// Boolean.TRUE.equals turns both null and false into unchecked, which matches confirm
			// storing null rather than false for an unchecked box.
			boolean online = Boolean.TRUE.equals(siteFilter.getOnline());
			initCheckbox(online,cbSiteOnline);

			boolean publicSite = Boolean.TRUE.equals(siteFilter.getPublicSite());
			initCheckbox(publicSite,cbPublicSite);

			boolean privateSite = Boolean.TRUE.equals(siteFilter.getPrivateSite());
			initCheckbox(privateSite,cbPrivateSite);

			boolean dc = Boolean.TRUE.equals(siteFilter.getDc());
			initCheckbox(dc,cbDc);

			boolean ac = Boolean.TRUE.equals(siteFilter.getAc());
			initCheckbox(ac,cbAc);

			boolean idlePlug = Boolean.TRUE.equals(siteFilter.getIdlePlug());
			initCheckbox(idlePlug,cbIdlePlug);

			boolean parkFree = Boolean.TRUE.equals(siteFilter.getParkFree());
			initCheckbox(parkFree,cbParkFree);

			boolean parkLimitedFree = Boolean.TRUE.equals(siteFilter.getParkLimitedFree());
			initCheckbox(parkLimitedFree,cbParkLimitedFree);

			boolean parkToll = Boolean.TRUE.equals(siteFilter.getParkToll());
			initCheckbox(parkToll,cbParkToll);

			boolean opZiying = Boolean.TRUE.equals(siteFilter.getOpZiYing());
			initCheckbox(opZiying,cbOpZiYing);

			boolean opNonZiying = Boolean.TRUE.equals(siteFilter.getOpNonZiYing());
			initCheckbox(opNonZiying,cbOpNonZiYing);

			boolean opHlht = Boolean.TRUE.equals(siteFilter.getOpHlht());
			initCheckbox(opHlht,cbOpHlht);

		}
	}

	private void initView(View rootView) {
		cbSiteOnline = rootView.findViewById(R.id.cb_site_online);
		cbPublicSite = rootView.findViewById(R.id.cb_public_site);
		cbPrivateSite = rootView.findViewById(R.id.cb_private_site);
		cbDc = rootView.findViewById(R.id.cb_dc);
		cbAc = rootView.findViewById(R.id.cb_ac);
		cbIdlePlug = rootView.findViewById(R.id.cb_idle_plug);
		cbParkFree = rootView.findViewById(R.id.cb_park_free);
		cbParkLimitedFree = rootView.findViewById(R.id.cb_park_limited_free);
		cbParkToll = rootView.findViewById(R.id.cb_park_toll);
		cbOpZiYing = rootView.findViewById(R.id.cb_op_zi_ying);
		cbOpNonZiYing = rootView.findViewById(R.id.cb_op_non_zi_ying);
		cbOpHlht = rootView.findViewById(R.id.cb_op_hlht);
		cbKeepFilter = rootView.findViewById(R.id.cb_keep_filter);
	}

	private void initListener(View rootView) {
		((CheckBox) rootView.findViewById(R.id.cb_site_online)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterOnlineChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_public_site)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterPublicSiteChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_private_site)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterPrivateSiteChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_dc)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterDcChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_ac)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterAcChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_idle_plug)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterIdlePlug(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_park_free)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterParkFreeChanged(isChecked);
		});

		((CheckBox) rootView.findViewById(R.id.cb_park_limited_free)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterParkLimitedFreeChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_park_toll)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilterParkTollChanged(isChecked);
		});

		((CheckBox) rootView.findViewById(R.id.cb_op_zi_ying)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilteOpZiYingChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_op_non_zi_ying)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilteOpNonZiYingChanged(isChecked);
		});
		((CheckBox) rootView.findViewById(R.id.cb_op_hlht)).setOnCheckedChangeListener((buttonView, isChecked) -> {
			onFilteOpHlhtChanged(isChecked);
		});

		// Both buttons act on the popup's current checkbox states rather than on the stored
		// filter.
		rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {onClickConfirm();});
		rootView.findViewById(R.id.tv_reset).setOnClickListener(v -> {onClickReset();});
	}

	public void onFilterOnlineChanged(boolean isChecked) {
		if(isChecked) {
			select(cbSiteOnline);
		} else {
			unselect(cbSiteOnline);
		}
	}

	public void onFilterPublicSiteChanged(boolean isChecked) {
		if(isChecked) {
			select(cbPublicSite);
		} else {
			unselect(cbPublicSite);
		}
	}

	public void onFilterPrivateSiteChanged(boolean isChecked) {
		if(isChecked) {
			select(cbPrivateSite);
		} else {
			unselect(cbPrivateSite);
		}
	}

	public void onFilterDcChanged(boolean isChecked) {
		if(isChecked) {
			select(cbDc);
		} else {
			unselect(cbDc);
		}
	}

	public void onFilterAcChanged(boolean isChecked) {
		if(isChecked) {
			select(cbAc);
		} else {
			unselect(cbAc);
		}
	}

	public void onFilterIdlePlug(boolean isChecked) {
		if(isChecked) {
			select(cbIdlePlug);
		} else {
			unselect(cbIdlePlug);
		}
	}

	public void onFilterParkFreeChanged(boolean isChecked) {
		if(isChecked) {
			select(cbParkFree);
		} else {
			unselect(cbParkFree);
		}
	}

	public void onFilterParkLimitedFreeChanged(boolean isChecked) {
		if(isChecked) {
			select(cbParkLimitedFree);
		} else {
			unselect(cbParkLimitedFree);
		}
	}

	public void onFilterParkTollChanged(boolean isChecked) {
		if(isChecked) {
			select(cbParkToll);
		} else {
			unselect(cbParkToll);
		}
	}

	public void onFilteOpZiYingChanged(boolean isChecked) {
		if(isChecked) {
			select(cbOpZiYing);
		} else {
			unselect(cbOpZiYing);
		}
	}

	public void onFilteOpNonZiYingChanged(boolean isChecked) {
		if(isChecked) {
			select(cbOpNonZiYing);
		} else {
			unselect(cbOpNonZiYing);
		}
	}

	public void onFilteOpHlhtChanged(boolean isChecked) {
		if(isChecked) {
			select(cbOpHlht);
		} else {
			unselect(cbOpHlht);
		}
	}

	public void onClickConfirm() {
		try {
			// When keep-filter is off, the stored filter is left unchanged, but the listener is
			// still notified and the popup still closes.
			if (cbKeepFilter.isChecked()){
				SiteFilter siteFilter = AppDataUtils.instance().getSiteFilter();
				if (cbSiteOnline.isChecked()){
					siteFilter.setOnline(true);
				} else {
					siteFilter.setOnline(null);
				}
				if (cbPublicSite.isChecked()){
					siteFilter.setPublicSite(true);
				} else {
					siteFilter.setPublicSite(null);
				}
				if (cbPrivateSite.isChecked()){
					siteFilter.setPrivateSite(true);
				} else {
					siteFilter.setPrivateSite(null);
				}
				if (cbDc.isChecked()){
					siteFilter.setDc(true);
				} else {
					siteFilter.setDc(null);
				}
				if (cbAc.isChecked()){
					siteFilter.setAc(true);
				}  else {
					siteFilter.setAc(null);
				}
				if (cbIdlePlug.isChecked()){
					siteFilter.setIdlePlug(true);
				}  else {
					siteFilter.setIdlePlug(null);
				}
				if (cbParkFree.isChecked()){
					siteFilter.setParkFree(true);
				}  else {
					siteFilter.setParkFree(null);
				}
				if (cbParkLimitedFree.isChecked()){
					siteFilter.setParkLimitedFree(true);
				}  else {
					siteFilter.setParkLimitedFree(null);
				}
				if (cbParkToll.isChecked()){
					siteFilter.setParkToll(true);
				}  else {
					siteFilter.setParkToll(null);
				}
				if (cbOpZiYing.isChecked()){
					siteFilter.setOpZiYing(true);
				}  else {
					siteFilter.setOpZiYing(null);
				}
				if (cbOpNonZiYing.isChecked()){
					siteFilter.setOpNonZiYing(true);
				}  else {
					siteFilter.setOpNonZiYing(null);
				}
				if (cbOpHlht.isChecked()){
					siteFilter.setOpHlht(true);
				}  else {
					siteFilter.setOpHlht(null);
				}
				// Hands the updated filter back to AppDataUtils so the next SiteFilterView built
				// starts from these choices.
				AppDataUtils.instance().setSiteFilter(siteFilter);
			}
			// The listener must be set beforehand; if it is null, the exception is logged and
			// dismiss below is skipped, so the popup stays open.
			onConfirmClickListener.onConfirmClick();
			popupWindow.dismiss();
		} catch (Exception e){
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public void onClickReset() {
		// Clears the twelve filter boxes in the popup only; the stored filter changes only on a
		// later confirm with keep-filter ticked.
		unselect(cbSiteOnline);
		unselect(cbPublicSite);
		unselect(cbPrivateSite);
		unselect(cbDc);
		unselect(cbAc);
		unselect(cbIdlePlug);
		unselect(cbParkFree);
		unselect(cbParkLimitedFree);
		unselect(cbParkToll);
		unselect(cbOpZiYing);
		unselect(cbOpNonZiYing);
		unselect(cbOpHlht);
	}

	public interface OnConfirmClickListener {
		void onConfirmClick();
	}

	public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
		this.onConfirmClickListener = onConfirmClickListener;
	}


	//设置窗口透明度
	public void setBackgroundAlpha(float bgAlpha, Context mContext) {
		// The context must be an Activity; any other Context throws ClassCastException here.
		Activity activity = (Activity) mContext;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// An alpha of 1 keeps the activity window fully opaque; the dim-behind flag is added each
		// time this runs.
		lp.alpha = bgAlpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	public void show(View view) {
		// Restores full window opacity before anchoring the popup below the given view.
		setBackgroundAlpha(1f, mContext);
		popupWindow.showAsDropDown(view);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	private void initCheckbox(Boolean condition, CheckBox cbx) {
		// The Boolean is unboxed here, so a null would throw; the constructor passes only
		// primitive values.
		if(condition) {
			select(cbx);
		} else {
			unselect(cbx);
		}
	}

	private void select(CheckBox cbx) {
		cbx.setSelected(true);
		// setChecked fires the box's listener when the state changes, and the listener calls
		// select again. The second setChecked finds the state unchanged and fires nothing, so the
		// loop stops after one round.
		cbx.setChecked(true);
		// Highlight color for checked boxes, the same value as the dial's middle color; unselect
		// restores the default text color.
		cbx.setTextColor(Color.parseColor("#0DCC6C"));
	}

	private void unselect(CheckBox cbx) {
		cbx.setSelected(false);
		cbx.setChecked(false);
		cbx.setTextColor(Color.parseColor("#333333"));
	}
}
