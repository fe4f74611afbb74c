/*
 * Shows a paged list of orders fetched with the status filter "2000,1000". The list refreshes on a
 * swipe and loads further pages as it scrolls. The page counter index is shared by the load-more
 * listener, the swipe refresh and the response callbacks. Page 1 replaces orderList, a later page
 * is appended only while it is still the newest request, and a failed later page moves index back
 * so the next load-more asks for it again. initView must create orderList before initData builds
 * the adapter over it, and setViewClickListener needs that adapter.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order_title)
public class SettletOrderActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener{

	@ViewInject(R.id.back_img)
	Button back_img;
	@ViewInject(R.id.title_name)
	TextView title_name;
	@ViewInject(R.id.refresh_view)
	PullToRefreshLayout ptrl;
	@ViewInject(R.id.content_view)
	PullableListView content_view;
	@ViewInject(R.id.alldata_layout)
	RelativeLayout alldata_layout;
	@ViewInject(R.id.noData_tv)
	TextView noData_tv;
	@ViewInject(R.id.listview)
	ListView listview;
	private OrderAdapter adapter;
	private List<Order> orderList;
	private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};
	@Override
	public void showTitle() {
	}
	/**
	 * Number of the last page requested, starting at 1. onLoadMore raises it before sending,
	 * onRefresh resets it to 1, and a failed later page lowers it again.
	 */
	private int index = 1;
	/**
	 * Page size sent as _size with every request.
	 */
	private int _size=10;
	@Override
	public void initData() {
		initAdapter();
	}

	OrderRecyclerAdapter recyclerAdapter;
	@ViewInject(R.id.recycler_view)
	LoadMoreRecyclerView recycler_view;
	@ViewInject(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;

	/**
	 * The adapter is bound straight to orderList, so the callbacks change that list in place
	 * instead of replacing it. orderList must already exist when this runs, or the adapter gets
	 * null.
	 */
	private void initAdapter() {
		recyclerAdapter = new OrderRecyclerAdapter(this, R.layout.order_item, orderList);
		WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recycler_view.setLayoutManager(linearLayoutManager);
		recycler_view.setAdapter(recyclerAdapter);
		swipeLayout.setOnRefreshListener(this);
		recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Raised before the request goes out, so the callback can compare its own page
				// with index and tell whether a newer load-more or a refresh has happened since.
				index+=1;
				getOrderListV3(index,_size);
			}
		});
	}

	@Override
	public void initView() {
		title_name.setText("已结算");
		orderList = new ArrayList<Order>();
	}

	@Override
	public void setViewClickListener() {

		// Needs recyclerAdapter, which initData creates. position indexes orderList, the same list
		// the adapter shows.
		recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// An order whose status is the string "0" stays here with a toast. Any other
				// status, null included, opens the detail screen.
				if("0".equals(orderList.get(position).getStatus())){
					showShortToast("订单未激活");
				}else {
					Intent i = new Intent(SettletOrderActivity.this, OrderDetailActivity.class);
				    Bundle b = new Bundle();
				    b.putString("orderNo", orderList.get(position).getOrderNo());
				    // Sent as an empty string rather than left out.
				    b.putString("isfromSuccess", "");
				    i.putExtras(b);
				    startActivity(i);
				}
			}
		});
	}

	@Override
	public Object getValue(Enum key) {
		return null;
	}

	@Override
	public void getDataNet() {
		// Loads the first page without touching index, which starts at 1.
		getOrderListV3(1,_size);
	}

	@Override
	public void getDataLoc() {
	}

	@Override
	public void showView() {
	}

	@Override
	public void updateUI(Object obj, Enum key) {
	}

	@Override
	public void onRefresh() {
		// Resetting index makes any later-page response still in flight fail the page==index
		// check, so it is not appended.
		index=1;
		getOrderListV3(index,_size);
	}

	@Event({R.id.back_img})
	private void clickEvent(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * page is final so the callbacks can compare it with index, which may have changed by the time
	 * the response arrives. For example, with index at 3, a refresh sets it to 1, and a late
	 * page-3 answer is then not appended.
	 */
	public void getOrderListV3(final int page, int size){
		RequestParams rp = new RequestParams();
		rp.add("status","2000,1000");
		rp.add("_size","" + size);
		rp.add("_index","" + page);
		AsyncHttpUtil.ParamsPost(this,URLUtils.BASE_URL + "charging/getOrderListV3"
				, rp, new AsyncHttpUtil.InternetResultListener() {
					@Override
					public void onPostSuccess(int retCode, Object obj) {
						// Any code other than 2000 is parsed as an array of orders. Code 2000 only
						// rolls back index for a later page and adds nothing.
						if(retCode!=2000){
							try {
								Order[] orderArray  = JsonUtils.getObjectMapper().convertValue(obj, Order[].class);
								if(page==1){
									orderList.clear();
									orderList.addAll(Arrays.asList(orderArray));
									refreshPage(REFRESH_FLAG,orderList,recyclerAdapter,swipeLayout,recycler_view);
								}else{
									// A later page that arrives while the list is empty, or
									// after a refresh, is dropped, but the view is still refreshed.
									if(orderList.size()>0 && page==index){
										orderList.addAll(Arrays.asList(orderArray));
										refreshPage(REFRESH_FLAG,orderList,recyclerAdapter,swipeLayout,recycler_view);
									}else {
										refreshPage(REFRESH_FLAG,orderList,recyclerAdapter,swipeLayout,recycler_view);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								// A conversion error is handled as a failed request, so index is
								// rolled back and the view is refreshed.
								onPostFailure(e, null);
							}
						}else if(page>1 && index==page){
							index-=1;
						}
					}

					@Override
					public void onPostFailure(Throwable arg0, String arg1) {
						// Rolls back only if this page is still the newest request. With index 3,
						// a failed page 3 sets index to 2, so the next load-more asks for page 3
						// again. Page 1 is never rolled back.
						if(page>1 && index==page){
							index-=1;
						}
						refreshPage(REFRESH_FLAG,orderList,recyclerAdapter,swipeLayout,recycler_view);
					}

					@Override
					public void onPostStart() {
					}
				});
	}
	
}
