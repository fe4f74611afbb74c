/*
 * Shows the price items of one charging site. initData takes the siteId intent extra and requests
 * the site info. On code 0, the response is converted to a ChargStationList, and its charge-price
 * item list fills the ListView through StationPriceListAdapter. Any other code shows the response
 * as a toast, and a conversion or null-field error shows a fixed failure toast. A transport
 * failure shows nothing, and the back button closes the screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.StationPriceListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargStationList;
import com.torsanor.app.renwochong.bean.ChargStationPriceList;
import com.torsanor.app.renwochong.bean.ChargeItemList;
import com.torsanor.app.renwochong.bean.ChargingChoose;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_chargstationprice_detail)
public class StationPriceDetailActivity extends ActivityDirector {
	
	@ViewInject(R.id.back_img)
	Button back_img;
	@ViewInject(R.id.title_name)
	TextView title_name;
	@ViewInject(R.id.refresh_view)
	PullToRefreshLayout ptrl;
	@ViewInject(R.id.content_view)
	PullableListView content_view;
	
	private StationPriceListAdapter adapter;
	private List<ChargeItemList> chargItemLists;
	private List<ChargStationList> chargStationLists;
	private List<ChargStationList> chargStationPriceLists;
	private List<ChargingChoose> chargingChooses;
	@ViewInject(R.id.listview) ListView listview;
	private ArrayAdapter<String> mArrayAdapter;
	
	@Override
	public void showTitle() {
		
	}

	@Override
	public void showView() {
		
	}

	@Override
	public void getDataNet() {
	}

	@Override
	public void getDataLoc() {
		
	}

	@Override
	public void initData() {
		chargStationPriceLists = new ArrayList<ChargStationList>();
		ChargStationPriceList priceList=new ChargStationPriceList();
		// The siteId extra is passed on unchecked, so a missing extra sends null as the parameter
		// value.
		getSiteInfo(getIntent().getStringExtra("siteId"));
	}


	@Override
	public void initView() {
		title_name.setText("价格详情");
		
	}

	@Override
	public void setViewClickListener() {
		
	}
	
	@Event({
		R.id.back_img
		})
	private void clickEvent(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	}
	
	@Override
	public Object getValue(Enum key) {
		return null;
	}

	@Override
	public void updateUI(Object obj, Enum key) {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	public void getSiteInfo(String siteId){
		RequestParams rp = new RequestParams();
		rp.add("siteId",siteId);
		// Uses a GET, unlike the order lists, with siteId as its only parameter.
		AsyncHttpUtil.ParamsGet(this,URLUtils.BASE_URL + "v2/site/getSiteInfo"
				, rp, new AsyncHttpUtil.InternetResultListener() {
					@Override
					public void onPostSuccess(int retCode, Object obj) {
					try {
						// Success for this endpoint is code 0.
						if(retCode==0){
							ChargStationList chargStationList  = JsonUtils.getObjectMapper().convertValue(obj, ChargStationList.class);
						    // 充电费
							chargItemLists = new ArrayList<ChargeItemList>();
							// Replaced on each success so that this site is always at index 0,
							// which the adapter reads next.
							chargStationPriceLists = new ArrayList<ChargStationList>();
							chargStationPriceLists.add(chargStationList);
							// A new adapter is built for each response from the item list of the
							// charge price. A null charge price throws here and ends in the catch
							// block below.
							adapter = new StationPriceListAdapter(StationPriceDetailActivity.this,R.layout.chargstationprice_item,chargStationPriceLists
									.get(0).getChargePrice().getItemList());
							listview.setAdapter(adapter);
						}else {
							// The response object is turned into text by string concatenation, so
							// a null object shows as "null".
							showShortToast(obj+"");
						}
					} catch (Exception e) {
						e.printStackTrace();
						showShortToast("获取价格信息失败");
					}
					}
					// A network failure leaves the list with its previous adapter, or with none.
					@Override
					public void onPostFailure(Throwable arg0, String arg1) {
					}

					@Override
					public void onPostStart() {
					}
				});
	
	}
}
