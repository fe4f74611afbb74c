/*
 * Binds a list of charging stations to RecyclerView rows, each row showing name, photo, distance
 * from the user, the price for the current time of day, address, access scope, idle and total DC
 * and AC plugs, parking fee type and opening hours. Station details come from cbargList and plug
 * counts from plugStatusBiLists, both read at the same position, so the two lists must stay
 * aligned and equally long. The user's position is read from the APP singleton on every bind. Each
 * field is filled independently, so a bad value blanks or dashes only its own field.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {

    /**
     * Drives the item count; each entry is one row.
     */
    List<ChargList> cbargList;
    /**
     * Read by row position alongside cbargList; it must hold at least as many entries, because the
     * plug-count lines are not inside a try block and an index error there is not caught.
     */
    List<PlugStatusBiList> plugStatusBiLists;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<String> mTitle;
    Context context;
    /**
     * Overwritten with the address of each station as it is bound; it only ever holds the most
     * recently bound row's value.
     */
    private String mAddress="";
    private Double lat;
    private Double lng;

    public RvAdapter(Context context, List<ChargList> cbargList,List<PlugStatusBiList> plugStatusBiLists) {
        mContext = context;
        this.cbargList = cbargList;
        this.plugStatusBiLists = plugStatusBiLists;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new NormalViewHolder(mLayoutInflater.inflate(R.layout.charglist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NormalViewHolder.
        NormalViewHolder normalHolder = (NormalViewHolder) holder;


        // Any parse or lookup failure in this block shows "--km".
        try {
            // Straight-line distance between the user and the station, in metres. A null position
            // or an unparsable latitude or longitude throws and falls through to the "--km"
            // branch.
            LatLng latLng = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            LatLng latLng2 = new LatLng(Double.valueOf(cbargList.get(position).getPosition().getLat()), Double.valueOf(cbargList.get(position).getPosition().getLng()));

            Double.valueOf(cbargList.get(position).getPosition().getLat());
            Double.valueOf(cbargList.get(position).getPosition().getLng());


            mAddress = cbargList.get(position).getPosition().getAddress();

            float distance = AMapUtils.calculateLineDistance(latLng, latLng2);

            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            // Metres become kilometres with two decimals, e.g. 1534.7 m gives "1.53".
            String s = df.format(distance / 1000f);//返回的是String类型


            normalHolder.chargLocation.setText(s + "km");


        } catch (Exception e) {
            e.printStackTrace();
            normalHolder.chargLocation.setText("--km");
        }

        try{
            // Loads the first image URL; a null or empty image list throws, is caught, and the
            // image is simply not loaded.
            Glide.with(mContext).load(cbargList.get(position).getImages().get(0)).into(normalHolder.headImg);
        }catch (Exception e){
            e.printStackTrace();

        }
        normalHolder.chargingname.setText(cbargList.get(position).getSiteName());



        try{

            Time now=new Time();
            now.setToNow();
            // Reads the device's local hour and minute once per bind, so every band of this row is
            // compared against the same moment.
            int date=now.hour;
            int minute=now.minute;
            // Looks for the price band that contains the current time. Bands are compared as HHMM
            // numbers, and a band whose end is before its start wraps past midnight. If several
            // bands match, the last one wins; if none match, the price shows "--".
            normalHolder.chargKw.setText("--");
            for (int i=0;i<cbargList.get(position).getChargePrice().getItemList().size();i++){
                String startTime=cbargList.get(position).getChargePrice().getItemList().get(i).getStartTime();
                String endTime=cbargList.get(position).getChargePrice().getItemList().get(i).getEndTime();
                // Builds the current time as an HHMM number: 9:05 becomes "0905", which is 905.
                // Band times must use the same four-digit form for the comparison to make sense.
                Double time=Double.valueOf((date<10?"0"+date:String.valueOf(date))+(minute<10?"0"+minute:String.valueOf(minute)));
                double start=Double.valueOf(startTime);
                double end=Double.valueOf(endTime);
                // Example: a band from 2200 to 0600 has start greater than end, so it matches 2330
                // (after the start) and 0130 (before the end), but not 1200.
                boolean istrue = start<=end ? (time>=start && time<=end) : (time>=start || time<=end);
                if(istrue) {
                    java.text.DecimalFormat   df1   =new   java.text.DecimalFormat("0.0000");
                    String a=cbargList.get(position).getChargePrice().getItemList().get(i).getElecPrice();
                    String b=cbargList.get(position).getChargePrice().getItemList().get(i).getServPrice();
                    // The shown price is electricity plus service fee, e.g. 0.8 + 0.6 gives
                    // "1.4000".
                    double t=Double.valueOf(a)+Double.valueOf(b);
                    String s = df1.format(t);
                    normalHolder.chargKw.setText(""+s);

                }
            }



        }catch (Exception e){
            e.printStackTrace();
            normalHolder.chargKw.setText("--");
        }


        // Concatenates city, district and street with no separator; a missing position leaves the
        // field empty instead of showing a stale recycled value.
        if (cbargList.get(position).getPosition() != null) {
            normalHolder.chargAddress.setText(cbargList.get(position).getPosition().getCityName()+cbargList.get(position).getPosition().getDistrictName()+cbargList.get(position).getPosition().getAddress());
        } else {
            normalHolder.chargAddress.setText("");
        }


        // Scope values other than "1" to "3" clear the text.
        if ("1".equals(cbargList.get(position).getScope())) {     //对外开放
            normalHolder.chargTypeOpen.setText("对外开放");
        } else if ("2".equals(cbargList.get(position).getScope())) {    //内部使用
            normalHolder.chargTypeOpen.setText("内部使用");
        } else if ("3".equals(cbargList.get(position).getScope())) {   //园区使用
            normalHolder.chargTypeOpen.setText("园区使用");
        } else {
            normalHolder.chargTypeOpen.setText("");
        }
        // Plug counts display as idle then "/total", e.g. "直流3" followed by "/8".
        normalHolder.chargZl.setText("直流" + plugStatusBiLists.get(position).getDcIdle());
        normalHolder.chargZlAll_tv.setText("/" + plugStatusBiLists.get(position).getDcTotal());
        normalHolder.chargJl.setText("交流" + plugStatusBiLists.get(position).getAcIdle());
        normalHolder.chargJlAll_tv.setText("/" + plugStatusBiLists.get(position).getAcTotal());


        // Park fee types other than "0" to "3" clear the text.
        if ("0".equals(cbargList.get(position).getParkFeeType())) {                          //未知
            normalHolder.chargTypeFree.setText("未知");
        } else if ("1".equals(cbargList.get(position).getParkFeeType())) {
            normalHolder.chargTypeFree.setText("停车收费");
        } else if ("2".equals(cbargList.get(position).getParkFeeType())) {
            normalHolder.chargTypeFree.setText("停车免费");
        } else if ("3".equals(cbargList.get(position).getParkFeeType())) {
            normalHolder.chargTypeFree.setText("限时免费");
        } else {
            normalHolder.chargTypeFree.setText("");
        }
        String week=getWeek();
        // Saturday and Sunday use the holiday opening hours and every other day uses the workday
        // hours; the day is taken fresh from the device calendar on each bind.
        if("星期日".equals(week)|| "星期六".equals(week))
        {
            normalHolder.chargTypeTime.setText(cbargList.get(position).getWorkTimeHoliday());
        }
        else{
            normalHolder.chargTypeTime.setText(cbargList.get(position).getWorkTimeWorkDay());
        }

        normalHolder.mapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });





    }




    @Override
    public int getItemCount() {

        // A null station list yields zero rows; plugStatusBiLists does not affect the count.
        return cbargList == null ? 0 : cbargList.size();
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Chinese weekday name;
     * onBindViewHolder matches on these exact strings to pick weekend hours.
     */
    public static String getWeek(){
        String weekDay = "";
        Calendar calendar = Calendar.getInstance();
        int a = calendar.get(Calendar.DAY_OF_WEEK);
        switch (a){
            case 1:
                weekDay = "星期日";
                break;
            case 2:
                weekDay = "星期一";
                break;
            case 3:
                weekDay = "星期二";
                break;
            case 4:
                weekDay = "星期三";
                break;
            case 5:
                weekDay = "星期四";
                break;
            case 6:
                weekDay = "星期五";
                break;
            case 7:
                weekDay = "星期六";
                break;
        }
        return weekDay;

    }
    

    /**
     * Looks up every child view once, when a row is inflated, so rebinding a recycled row does no
     * view searches.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView chargingname;
        ImageView headImg;
        TextView chargKw;
        TextView chargAddress;
        TextView chargTypeOpen;
        TextView chargTypeFree;
        TextView chargTypeTime;
        TextView chargZl;
        TextView chargZlAll_tv;
        TextView chargJl;
        TextView chargJlAll_tv;
        LinearLayout mapLayout;
        TextView chargLocation;

        public NormalViewHolder(View v) {
            super(v);

            // An exception during lookup is only logged, so the fields assigned after the failing
            // line stay null.
            try {
                chargingname = v.findViewById(R.id.chargingname);
                headImg = v.findViewById(R.id.headImg);
                chargKw = v.findViewById(R.id.chargKw);
                chargAddress = v.findViewById(R.id.chargAddress);
                chargTypeOpen = v.findViewById(R.id.chargTypeOpen);
                chargTypeFree = v.findViewById(R.id.chargTypeFree);
                chargTypeTime = v.findViewById(R.id.chargTypeTime);
                chargZl = v.findViewById(R.id.chargZl);
                chargZlAll_tv = v.findViewById(R.id.chargZlAll_tv);
                chargJl = v.findViewById(R.id.chargJl);
                chargJlAll_tv = v.findViewById(R.id.chargJlAll_tv);
                chargLocation = v.findViewById(R.id.chargLocation);
                mapLayout=v.findViewById(R.id.mapLayout);

            }catch (Exception e){
                e.printStackTrace();
            }




        }
    }
}
