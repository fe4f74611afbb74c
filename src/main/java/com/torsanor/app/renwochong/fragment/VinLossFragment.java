/*
 * Loads up to 50 VIN entries from vin/inactive/list and lists them in a ListView through a
 * VinActiveAdapter created with flag 1. Each onCreateView sets up listview, sets cardList to an
 * empty list and sends the request; the callback later installs a new adapter when the result is
 * non-empty. Only the first page is requested and there is no refresh path.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.VinActiveAdapter;
import com.torsanor.app.renwochong.bean.Card;
import com.torsanor.app.renwochong.bean.VIN;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class VinLossFragment extends Fragment {

	
	private ListView listview;
	private String[] city = new String[] { "Beijing", "Nanjing", "Shanghai",
            "Chengdu", "Tianjin"};
	private ArrayAdapter<String> mArrayAdapter;
	
	private VinActiveAdapter adapter;
	private List<VIN> vinList;
	private List<Card> cardList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_cardactive, null);
		listview = (ListView) view.findViewById(R.id.listview);
		
		cardList=new ArrayList<Card>();
		// The request goes out after listview is assigned, since the callback calls setAdapter on
		// it.
		VINInActiveList();
		
		return view;
	}
	
	public void VINInActiveList() {
		RequestParams params = new RequestParams();
		// Only index 1 with size 50 is ever asked for.
		params.add("_index","1");
		params.add("_size","50");
		AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "vin/inactive/list", params, new AsyncHttpUtil.InternetResultListener() {
			
			@Override
			public void onPostSuccess(int code, Object jsonObject) {
				// The code argument is ignored; casting the payload to List throws for anything
				// but a list, and that exception, or a null payload's, is only printed.
				try {
					
					List<VIN> listVin=new ArrayList<VIN>();
					listVin=(List<VIN>) jsonObject;
					// With zero entries the current adapter stays; otherwise Jackson's
					// convertValue maps each element to VIN and a new list and adapter replace the
					// old ones.
					if(listVin.size()>0){
						VIN[] scArr = JsonUtils.getObjectMapper().convertValue(listVin,
								VIN[].class);
						vinList = new ArrayList<VIN>();
						vinList.addAll(Arrays.asList(scArr));
						adapter = new VinActiveAdapter(getActivity(), R.layout.card_item, vinList , 1);
						listview.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onPostStart() {
				
			}
			
			// On failure nothing changes on screen.
			@Override
			public void onPostFailure(Throwable error, String content) {
				
			}
		});
	}
}
