/*
 * Shows a paged list of orders in a RecyclerView, fetched from charging/getOrderListV3 with the
 * status filter "800,-500", and opens PayConfirmActivity for a tapped order. onCreateView looks up
 * the views and stores the inflated root in the field view; initData then builds the adapter over
 * orderList and wires swipe refresh and load-more, and setViewClickListener needs that adapter, so
 * they must run in that order. Refresh, getDataNet and a visible setUserVisibleHint reset page to
 * 1, while load-more raises page before asking. Each response replaces or extends orderList, or
 * restores page through rollbackPage on failure.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.ui.OnRecyclerViewItemClickListener;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.adapter.OrderRecyclerAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.FragmentDirector;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.PayConfirmActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TobePaidFragment extends FragmentDirector implements SwipeRefreshLayout.OnRefreshListener {

	
	private ListView listview;
	private PullToRefreshLayout ptrl;
	private String[] city = new String[] { "Beijing", "Nanjing", "Shanghai",
            "Chengdu", "Tianjin"};
	private ArrayAdapter<String> mArrayAdapter;
	
	private OrderAdapter adapter;
	/**
	 * Backing rows of the adapter; the response callback clears or appends to this same object.
	 */
	private List<Order> orderList=new ArrayList<Order>();
	/**
	 * One-based number of the last page requested; load-more raises it first and rollbackPage may
	 * lower it again.
	 */
	private int page=1;
	/**
	 * Page size sent as _size on every request.
	 */
	private int size=10;
	private int total=0;

	PullableListView content_view;
    OrderRecyclerAdapter recyclerAdapter;
	SwipeRefreshLayout swipeLayout;
	LoadMoreRecyclerView recycler_view;

	List<Order> list;
	View view;
	TextView noData_tv;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = View.inflate(getActivity(), R.layout.fragment_order, null);
		listview = (ListView) view.findViewById(R.id.listview);
		content_view = (PullableListView)view.findViewById(R.id.content_view);
		noData_tv = (TextView) view.findViewById(R.id.noData_tv);
		ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
		
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
		recycler_view = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
		// A fresh empty list for each new view; the adapter built later in initAdapter uses
		// whichever list this field then holds.
		orderList=new ArrayList<Order>();
		Order order=new Order();
		
		return view;
	}
	
	/**
	 * The final page argument is captured so the callback can tell whether the field page still
	 * points at the page this response answers.
	 */
	public void getOrderListV3(final int page,final int pageSize) {
		RequestParams params = new RequestParams();
		params.add("status","800,-500");
		params.add("_size",pageSize+"");
		params.add("_index",page+"");
		AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", params, new AsyncHttpUtil.InternetResultListener() {
			
			@Override
			public void onPostSuccess(int code, Object jsonObject) {
				try {
					// Any nonzero code counts as a failure and goes through rollbackPage, just as
					// a network failure does.
					if (0==code) {
						//成功
						Order[] oArr = JsonUtils.getObjectMapper().convertValue(jsonObject,
								Order[].class);
						// A first-page response always replaces everything loaded before; the
						// array has already been mapped to Order objects by Jackson's
						// convertValue.
						if(page==1){
							orderList.clear();
							orderList.addAll(Arrays.asList(oArr));
							refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
						}else{
							// Appends only when orderList already has rows and the page is still the
							// current one. Otherwise the page is dropped and the view is only redrawn.
							if(orderList.size()>0 && page==TobePaidFragment.this.page){
								orderList.addAll(Arrays.asList(oArr));
								refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
							}else{
								refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
							}
						}
					}else{
						rollbackPage(page);
					}
				} catch (Exception e) {
					// Exceptions from mapping or redrawing are only printed, so page is not rolled
					// back on this path.
					e.printStackTrace();
					
				}
			}
			
			@Override
			public void onPostStart() {
				
			}
			
			@Override
			public void onPostFailure(Throwable error, String content) {
				// Transport failures undo the page increment, subject to rollbackPage's checks.
				rollbackPage(page);
			}
		});
	}

	/**
	 * Only a failed page beyond the first that is still current is undone. Example: page is raised
	 * to 3, request 3 fails, page drops to 2; if a refresh had reset page to 1 meanwhile,
	 * rollbackPage(3) leaves 1 alone.
	 */
	private void rollbackPage(int failedPage) {
		if (failedPage > 1 && page == failedPage) {
			page--;
		}
	}
	
	@Override
	public void onRefresh() {
		page=1;
		// The literal 1 equals the page just set, so the response replaces the list.
		getOrderListV3(1, size);
        // The refreshing indicator is turned off as soon as the request is sent, before any
        // response.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

	}
	
	 @Override
		public void initView() {

		}

		@Override
		public void initData() {
			initAdapter();
		}

	private void initAdapter() {

			// The adapter wraps orderList directly, so changes made in the callback reach it
			// without copying.
			recyclerAdapter = new OrderRecyclerAdapter(getActivity(),R.layout.order_item, orderList);
			WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL,false);
			recycler_view.setLayoutManager(manager);
			recycler_view.setAdapter(recyclerAdapter);
			swipeLayout.setOnRefreshListener(this);
			recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					// page is raised before the request so the callback treats the response as
					// current and rollbackPage can undo the step if it fails.
					page++;
					getOrderListV3(page, size);
				}
			});


	}
	@Override
	public void setViewClickListener() {
		// Relies on recyclerAdapter, which exists only after initData has called initAdapter.
		recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// An order whose status string equals "0" only gets a long toast; any other
				// status, null included, opens PayConfirmActivity with its orderNo.
				if ("0".equals(orderList.get(position).getStatus())) {
					Toast.makeText(getActivity(),"订单未激活",Toast.LENGTH_LONG).show();
				}else{
					Intent osIntent=new Intent(getActivity(), PayConfirmActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("orderNo",orderList.get(position).getOrderNo());
					osIntent.putExtras(bundle);
					getActivity().startActivity(osIntent);
				}


			}
		});
		
	}

	@Override
	public void getDataNet() {
		// Skips the request while APP's token equals the empty string.
		if (!"".equals(APP.getInstance().getToken())) {
			page = 1;
			getOrderListV3(page, size);
		}
	}

	@Override
	public void getDataLoc() {
		
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			// Before the view exists isVisible() is false and nothing is requested. Here page is
			// reset to 1 so the result replaces the list.
			if (isVisible()) {
				Log.i("11223344", "onCreateView: 创建view  之后加载数据 "+"daizhifu");
				if (!"".equals(APP.getInstance().getToken())) {
					page = 1;
					getOrderListV3(page, size);
				}
			}
		}
		// The hint is always passed on to the superclass, after any request.
		super.setUserVisibleHint(isVisibleToUser);
	}
	@Override
	public Object getValue(Enum arg0) {
		return null;
	}

	@Override
	public void onNetChange() {
		
	}

	@Override
	public void showTitle() {
		
	}

	@Override
	public void showView() {
		
	}

	@Override
	public void updateUI(Object arg0, Enum arg1) {
		
	}
}
