/*
 * Shows a paged list of orders in a RecyclerView, fetched from charging/getOrderListV3 with the
 * status filter "2000,1000". onCreateView looks up the views, initData then builds the adapter
 * over orderList and wires swipe refresh and load-more, and setViewClickListener needs that
 * adapter, so the three must run in that order. getDataNet, onRefresh and a visible
 * setUserVisibleHint reset page to 1 and ask for the first page, while load-more raises page and
 * asks for the next. Each response replaces or extends the shared orderList, or restores page
 * through rollbackPage when it fails.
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
import com.torsanor.app.renwochong.ui.OrderDetailActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettledFragment extends FragmentDirector implements SwipeRefreshLayout.OnRefreshListener {

	
	private ListView listview;
	private PullToRefreshLayout ptrl;
	private String[] city = new String[] { "Beijing", "Nanjing", "Shanghai",
            "Chengdu", "Tianjin"};
	private ArrayAdapter<String> mArrayAdapter;
	
	private OrderAdapter adapter;
	/**
	 * Rows shown by the adapter; the response callback clears or appends to this same list object.
	 */
	private List<Order> orderList=new ArrayList<Order>();

	/**
	 * One-based index of the last page requested; load-more raises it before sending, and
	 * rollbackPage lowers it again if that page fails.
	 */
	private int page=1;
	/**
	 * Rows per page, sent as _size with every request.
	 */
	private int size=10;
	private int total=0;
	
	OrderRecyclerAdapter recyclerAdapter;
	PullableListView content_view;
	SwipeRefreshLayout swipeLayout;
	LoadMoreRecyclerView recycler_view;
	
	List<Order> list;
	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_order, null);

		listview = (ListView) view.findViewById(R.id.listview);
		content_view = (PullableListView)view.findViewById(R.id.content_view);

		ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
		
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
		recycler_view = (LoadMoreRecyclerView) view.findViewById(R.id.recycler_view);
		// Each new view starts from an empty list; initAdapter later builds the adapter over
		// whichever list this field holds at that moment.
		orderList=new ArrayList<Order>();
		Order order=new Order();
		
		return view;
	}
	
	/**
	 * The page and pageSize arguments are final and captured by the callback, so a response can be
	 * compared with the field page, which may have moved on while the request was in flight.
	 */
	public void getOrderListV3(final int page,final int pageSize) {
		RequestParams params = new RequestParams();
		params.add("status","2000,1000");
		params.add("_size",pageSize+"");
		params.add("_index",page+"");
		AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "charging/getOrderListV3", params, new AsyncHttpUtil.InternetResultListener() {
			
			@Override
			public void onPostSuccess(int code, Object jsonObject) {
				try {
					// A nonzero code is treated like a transport failure and goes through
					// rollbackPage.
					if (0==code) {
						//成功
						Order[] oArr = JsonUtils.getObjectMapper().convertValue(jsonObject,
								Order[].class);
						// Page 1 always replaces the list, so a refresh discards every earlier
						// page; Jackson's convertValue has already mapped the JSON array to Order
						// objects.
						if(page==1){
							orderList.clear();
							orderList.addAll(Arrays.asList(oArr));
							refreshPage(ActivityDirector.REFRESH_FLAG, orderList, recyclerAdapter, swipeLayout, recycler_view);
						}else{
							// Rows are appended only when orderList already holds rows and the page
							// is still the current one. Otherwise the fetched page is dropped and the
							// view is just redrawn.
							if(orderList.size()>0 && page==SettledFragment.this.page){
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
					// An exception from conversion or redrawing is printed only; page keeps its
					// current value and the list may be left partly updated.
					e.printStackTrace();
					
				}
			}
			
			@Override
			public void onPostStart() {
				
			}
			
			@Override
			public void onPostFailure(Throwable error, String content) {
				// A failed request undoes its own page increment, but only under the conditions
				// rollbackPage checks.
				rollbackPage(page);
			}
		});
	}

	/**
	 * Lowers page only when the failed page is past the first and still current. Example:
	 * load-more moves page from 1 to 2, request 2 fails, page returns to 1; if a refresh had
	 * already reset page to 1, rollbackPage(2) changes nothing.
	 */
	private void rollbackPage(int failedPage) {
		if (failedPage > 1 && page == failedPage) {
			page--;
		}
	}
	
	@Override
	public void onRefresh() {
		// With page back at 1, the next load-more asks for page 2 again.
		page=1;
		 getOrderListV3(page, size);
	        // The spinner is cleared right after the request is sent, not when its response
	        // arrives.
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
	
		// The adapter is built over orderList itself, so clearing or appending in the callback
		// changes its backing data directly.
		recyclerAdapter = new OrderRecyclerAdapter(getActivity(),R.layout.order_item, orderList);
		WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL,false);
		recycler_view.setLayoutManager(manager);
		recycler_view.setAdapter(recyclerAdapter);
		// Swipe gestures arrive at this fragment's onRefresh.
		swipeLayout.setOnRefreshListener(this);
		recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Raising page before the request lets the callback recognise its response as
				// current and lets rollbackPage undo the step on failure.
				page++;
				getOrderListV3(page, size);
			}
		});
	}
	@Override
	public void setViewClickListener() {
		// recyclerAdapter is created in initAdapter, so initData must have run before this.
		recyclerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				//跳转订单详情页面
				Intent osIntent=new Intent(getActivity(), OrderDetailActivity.class);
				Bundle bundle=new Bundle();
				// position indexes orderList, the list the adapter shows; the detail screen gets
				// the order number under the key "orderNo".
				bundle.putString("orderNo",orderList.get(position).getOrderNo());
				bundle.putString("isfromSuccess", "");
				osIntent.putExtras(bundle);
				getActivity().startActivity(osIntent);
			}
		});
		
	}

	@Override
	public void getDataNet() {
		// No request is sent while APP's token equals the empty string.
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
            // isVisible() is false before the view exists, so an early hint makes no request. This
            // path resets page so the result replaces the list.
            if (isVisible()) {
				Log.i("11223344", "onCreateView: 创建view  之后加载数据 "+"yijiesuan");
				if (!"".equals(APP.getInstance().getToken())) {
					page = 1;
					getOrderListV3(page, size);
				}
			}
        }
        // The superclass receives every hint, whether or not a request was made.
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
