/*
 * Shows the signed-in user's profile and sends each edit back to the server straight away.
 * getDataNet calls getCusInfo, which loads the profile into the text views and turns server codes
 * into labels. Each edit (name screen, sex dialog, birthday picker, education and income pickers
 * from asset JSON, city screen, avatar camera/gallery/crop) first updates its view. It then calls
 * updateCusInfo, which rebuilds the whole form from the current view text plus xlStr and srStr.
 * Avatar changes also save the cropped bitmap to a file, call tijiao to get upload credentials and
 * start an OssService upload, and then call updateCusInfo with the returned base URL.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ImgUpload;
import com.torsanor.app.renwochong.bean.PersonData;
import com.torsanor.app.renwochong.bean.ShengBean;
import com.torsanor.app.renwochong.bean.SpinnearBean;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.DateTimeHelper;
import com.torsanor.app.renwochong.biz.OssService;
import com.torsanor.app.renwochong.utils.TakePhotoUtil;
import com.torsanor.app.renwochong.utils.ZQImageViewRoundOval;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nicodelee.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Description :个人资料
 */
@ContentView(R.layout.ac_person)
public class PersonDataActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.name_tv)
    TextView name_tv;
    @ViewInject(R.id.headImg)
    ZQImageViewRoundOval headImg;
    @ViewInject(R.id.sex_tv)
    TextView sex_tv;
    @ViewInject(R.id.start_ctrl)
    LinearLayout start_ctrl;
    @ViewInject(R.id.birthDate_tv)
    TextView birthDate_tv;
    @ViewInject(R.id.city_tv)
    TextView city_tv;
    @ViewInject(R.id.cityLayout)
    LinearLayout cityLayout;
    @ViewInject(R.id.name_layout)
    LinearLayout name_layout;
    @ViewInject(R.id.xl_tv)
    TextView xl_tv;
    @ViewInject(R.id.sr_tv)
    TextView sr_tv;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;
    /**
     * Built once by initStartTimePicker from initView and reused on every birthday tap.
     */
    private TimePickerView mStartDatePickerView;
    private Button btnDiqu;
    /**
     * path is the camera output file chosen on each avatar tap and read again when the camera
     * result returns. path1 is the saved crop file that tijiao uploads and updateCusInfo appends
     * to the head icon URL.
     */
    String path, name, head_path,path1;
    /**
     * Rebuilt on each successful credential response and holds exactly one ImgUpload, which is
     * read at index 0.
     */
    private List<ImgUpload> imgUploadList;
    private OptionsPickerView mxlPickerView;  //学历选择器
    private ArrayList<SpinnearBean> mxlList;  //学历（解析JSON文件）
    /**
     * Filled in the same loop from the same items, so index i in both lists refers to one asset
     * entry. A picker index can therefore be used to look up the ID as well as the name.
     */
    private ArrayList<String> mxlNameList, mxlIdList; //学历名称，ID
    private OptionsPickerView msrPickerView;  //薪水选择器
    private ArrayList<SpinnearBean> msrList;  //薪水（解析JSON文件）
    /**
     * Same pairing as the education lists: names for display, IDs for the request, at matching
     * indexes.
     */
    private ArrayList<String> msrNameList, msrIdList; //薪水名称，ID
    private List<ShengBean> options1Items = new ArrayList<ShengBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Used as the root array key for both xl.txt and sr.txt, so both asset files must keep their
     * items under this same key.
     */
    public static final String LISTROOTNODE = "xlList"; //JSONObject中名为“xlList”的ItemList（数组）字符串
    //具体项数据
    public static final String KEY_LISTITEM_NAME = "paraName";
    public static final String KEY_LISTITEM_VALUE = "paraValue";
    public static final String KEY_LISTITEM_CHECKCOLOR = "checkColor";
    private LinearLayout mPopupLayout;
    /**
     * xlStr and srStr hold the ID strings picked in the education and income pickers and are sent
     * as degree and salaryLevel. They stay null until a pick is made in this activity instance.
     */
    private String nameStr,sexStr,birStr,cityStr,xlStr,srStr;
    /**
     * 返回选择城市
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    /**
     * Loads both picker sources from assets and builds the birthday picker. The option pickers
     * themselves are built later, on each tap.
     */
    @Override
    public void initView() {
        title_name.setText("个人资料");
        initStartTimePicker();
        //解析JSON文件（学历，来源xl.txt
        mxlList = new ArrayList<>();
        mxlNameList = new ArrayList<>();
        mxlIdList = new ArrayList<>();
        // Each list is reset to an empty list before parsing. If parseJsonArray throws, for
        // example on malformed JSON, the list stays empty, the loop adds nothing and the picker
        // has no rows.
        try {
            mxlList = parseJsonArray("xl.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies names and IDs in asset order. For example, entries A(id "1") and B(id "2") give
        // name list [A, B] and ID list ["1", "2"].
        for (SpinnearBean gz : mxlList
                ) {
            mxlNameList.add(gz.getParaName());
            mxlIdList.add(gz.getParaValue());
        }
        //解析JSON文件（薪水，来源sr.txt）
        msrList = new ArrayList<>();
        msrNameList = new ArrayList<>();
        msrIdList = new ArrayList<>();
        try {
            msrList = parseJsonArray("sr.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (SpinnearBean gz : msrList
                ) {
            msrNameList.add(gz.getParaName());
            msrIdList.add(gz.getParaValue());
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The only network load on entry; it fills every profile field shown on this screen.
        getCusInfo();
    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object data, Enum type) {

    }

    /**
     * xl_layout and sr_layout are handled by ID only; no field in this class refers to them.
     */
    @Event({R.id.back_img, R.id.birthDate_tv, R.id.cityLayout, R.id.name_layout,
            R.id.sex_tv, R.id.xl_layout, R.id.sr_layout, R.id.headImg})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.birthDate_tv:
                mStartDatePickerView.show();
                break;
            // Every tap picks a new millisecond-stamped file under external storage, so an earlier
            // capture is not overwritten. The dialog then opens the camera or the gallery.
            case R.id.headImg:
                //上传头像
                path = Environment.getExternalStorageDirectory() + "/headimg_"+System.currentTimeMillis()+".png";
                // The timestamp in the file name gives each capture its own file. The same path
                // field is reused when the camera result comes back.
                TakePhotoUtil.creatDialog(PersonDataActivity.this, path);

                break;
            case R.id.name_layout:
                //修改姓名
                Intent intent = new Intent(this, UpNameActivity.class);
                // The current shown name is passed under "name". The edited value comes back under
                // the same key with request code 1 and result code 3.
                Bundle bundle = new Bundle();
                bundle.putString("name",name_tv.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
                break;
            case R.id.sex_tv:
                //修改性别
                showDialog(this,R.layout.sex_popup_list_item);
                break;
            // CityPickerActivity returns under request code 0, REQUEST_CODE_PICK_CITY, and its
            // result is read from the "picked_city" extra.
            case R.id.cityLayout:
                //修改城市
                startActivityForResult(new Intent(this, CityPickerActivity.class),
                        REQUEST_CODE_PICK_CITY);
                break;
            // The picker is rebuilt on each tap, so it always opens at the first row because
            // setSelectOptions(0) is set, not at the current value.
            case R.id.xl_layout:
                //修改学历（单选
                initXlOptionPicker();
                mxlPickerView.show();
                break;

            case R.id.sr_layout:
                //修改薪水（单选
                initsrOptionPicker();
                msrPickerView.show();
                break;
        }
    }

    private void selectAddress() {
        CityPicker picker =new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        picker.show();
        //监听方法，获取选择结果
        picker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected( String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];

                city_tv.setText(province.trim() + city.trim() + district.trim());
            }
        });

    }

    //初始化生日
    private void initStartTimePicker() {

        //控制时间范围：1970-01 至今
        Calendar selectedDate = Calendar.getInstance();
        // Range runs from 1970-01 to the moment this runs. If the parse fails, startDate keeps the
        // current time, and the range shrinks to today only.
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Only year, month and day wheels are shown, per the boolean type array. The chosen
            // date is written as yyyy-MM-dd, for example 1990-05-07, and the whole profile is then
            // re-sent.
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                birthDate_tv.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
                // An empty baseUrl means that, if an avatar was saved earlier, headIconUrl is sent
                // as path1 alone.
                updateCusInfo("");
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("请选择年月")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();

    }

    //初始化选择器，这里实例采用单选
    private void initXlOptionPicker() {
        //实例化基于单选的选择器
        mxlPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的是在选项集合中的索引值
                try {
                    // options1 is the row index in mxlNameList. The matching ID at the same index
                    // becomes xlStr, for example row 2 shows mxlNameList[2] and stores
                    // mxlIdList[2]. An empty list makes get throw; the catch swallows it, and then
                    // no update is sent.
                    String selectValue = mxlNameList.get(options1);
                    xl_tv.setText(selectValue);
                    //ID赋值给字符串
                    xlStr=mxlIdList.get(options1);
                    updateCusInfo("");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择学历")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        //单维选择：直接将解析的列表集合加载即可
        try {
            // A single list makes this a one-wheel picker, and options2 and options3 are not used.
            mxlPickerView.setPicker(mxlNameList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化选择器，这里实例采用单选
    private void initsrOptionPicker() {
        //实例化基于单选的选择器
        msrPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的是在选项集合中的索引值
                try {
                    // Same index pairing as education: the name goes to sr_tv and the ID at that
                    // index becomes srStr, which is sent as salaryLevel.
                    String selectValue = msrNameList.get(options1);
                    sr_tv.setText(selectValue);
                    //ID赋值给字符串
                    srStr=msrIdList.get(options1);
                    updateCusInfo("");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择收入")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        //单维选择：直接将解析的列表集合加载即可
        try {
            // One-wheel picker over the income names parsed from sr.txt.
            msrPickerView.setPicker(msrNameList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles results from four sources, told apart by request code: name edit 1, city 0, and the
     * three TakePhotoUtil avatar codes.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // data is read without a null check here, so this branch expects UpNameActivity to always
        // return an Intent with result code 3.
        if (requestCode == 1 && resultCode == 3){
            //获取修改的姓名
            String newName = data.getStringExtra("name");
            name_tv.setText(newName);
            updateCusInfo("");
        }
        // Gallery, camera and crop results: only one of these three branches runs per result.
        if (requestCode == TakePhotoUtil.REQUEST_CODE_ALBUM) { //打开相册
            if (data != null) {
                // The gallery returns a content Uri in data, which is handed straight to the crop
                // step. A cancelled pick with no data is ignored.
                TakePhotoUtil.cropHeadimg(PersonDataActivity.this, data.getData(), 1);
            }
        } else if (requestCode == TakePhotoUtil.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) { //打开相机
            try {
                // The camera writes to the path chosen on the avatar tap, so that field must still
                // hold the same value when the result arrives.
                TakePhotoUtil.cropHeadimg(PersonDataActivity.this, Uri.fromFile(new File(path)), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == TakePhotoUtil.REQUEST_CODE_SYSTEM_CROP) {
            if (data != null) {
                // The crop result is read as a Bitmap from the "data" extra. It is shown right
                // away, before any upload finishes.
                Bitmap bmp = data.getParcelableExtra("data");
                Glide.with(this).load(bmp).into(headImg);
                // path1 is set here before tijiao runs because the upload in tijiao reads the
                // field path1, not its argument.
                path1=saveBitmap(bmp);
                tijiao(path1);
            }
        }
        // This check sits outside the gallery/camera/crop chain and uses request code 0. City
        // results never collide with the avatar codes or with 1 for the name.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // 城市选择
            if (data != null) {
                // Any result with request code 0 and data is treated as a city pick, whatever the
                // result code. The city text is then sent as cityCode.
                String city = data.getStringExtra("picked_city");
                city_tv.setText(city);
                updateCusInfo("");
            }
        }
        // Called last, after this activity has handled its own codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Always writes to the same head1.png in external storage and deletes any older copy first, so
     * each crop replaces the last one.
     */
    public static String saveBitmap(Bitmap bmp) {
        File file = new File(Environment.getExternalStorageDirectory(),"head1.png");
        if (file.exists()) {//判断文件是否存在
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Writes the bitmap as PNG and closes the stream here. On an exception the close is
            // skipped and the error is only printed.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded, so callers cannot tell a failed
        // save from a good one.
        return Environment.getExternalStorageDirectory()+"/head1.png";
    }
    /**
     * Asks the server for upload credentials with a GET to v2/oss/getSts, sending the same session
     * headers as the other calls. On status 0 it starts the OssService upload of path1.
     */
    public void tijiao(final String path) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, path);
            // Each header value comes from the APP singleton, so the user must already be signed
            // in for token and cusId to be set.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/oss/getSts")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .get()
                    .build();
            // The callback runs on an OkHttp worker thread, not the UI thread.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int code = response.code();
                    }
                    System.out.print("---111Success");

                    try {
                        String ret = new String(response.body().string());
                        com.alibaba.fastjson.JSONObject jsonObject_temp = JSONObject.parseObject(ret);
                        // The body must be JSON with an int status. A missing status or one of
                        // another type throws, the catch only prints it, and no upload starts.
                        int intStstus_temp = (int) jsonObject_temp.get("status");
                        String strError_temp = (String) jsonObject_temp.get("error");
                        if (intStstus_temp == 0) {
                            // data is mapped into ImgUpload, which supplies the key ID, key
                            // secret, endpoint, bucket name and base URL used below.
                            ImgUpload imgUpload = JsonUtils.getObjectMapper().convertValue(jsonObject_temp.get("data"), ImgUpload.class);
                            imgUploadList = new ArrayList<>();
                            imgUploadList.add(imgUpload);
                            // The client must be built and initOSSClient called before
                            // beginupload, since the upload uses that client.
                            OssService ossService = new OssService(PersonDataActivity.this,
                                    imgUploadList.get(0).getAccessKeyId(),
                                    imgUploadList.get(0).getAccessKeySecret(),
                                    imgUploadList.get(0).getEndpoint(),
                                    imgUploadList.get(0).getBucketName());
                            ossService.initOSSClient();
                            String objectKey="head1.png";
                            // The object key is fixed at head1.png, so each user upload goes to
                            // the same key name in the bucket.
                            ossService.beginupload(PersonDataActivity.this,objectKey,path1);
                            ossService.setProgressCallback(new OssService.ProgressCallback() {
                                @Override
                                public void onProgressCallback(double progress) {
                                    LogUtil.d("上传进度：" + progress);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                            });
                            // Runs as soon as beginupload returns, with the base URL from the
                            // credential response. headIconUrl becomes baseUrl followed by path1,
                            // for example baseUrl + "/storage/.../head1.png".
                            updateCusInfo(imgUploadList.get(0).getBaseUrl());

                        } else {
                            showShortToast("" + strError_temp);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //更新用户信息
    public void updateCusInfo(String baseUrl) {
        // Sends the whole profile to v2/cus/updateCusInfo as one JSON object every time, not just
        // the field that changed. It is called after each single edit, and by tijiao after an
        // avatar upload starts. Each call is asynchronous, and a later call can overtake an
        // earlier one.
        try {
            String url = URLUtils.BASE_URL + "v2/cus/updateCusInfo";
            OkHttpClient okHttpClient = new OkHttpClient();
            Map<String, String> param = new HashMap<>();
            // birthday and nickname are read from the views as shown. cityCode gets the city view
            // text as shown, whether that came from the city picker or from the loaded profile.
            param.put("birthday", birthDate_tv.getText().toString());
            param.put("cityCode", city_tv.getText().toString());
            // degree and salaryLevel come from xlStr and srStr, not from the labels. getCusInfo
            // fills only the labels, so these stay null until the user picks from a picker here.
            param.put("degree", xlStr);
            // headIconUrl is added only after a crop has been saved in this activity instance.
            // Before that the key is left out of the map.
            if (path1 != null){
                param.put("headIconUrl", baseUrl+path1);
            }
            param.put("nickname", name_tv.getText().toString());
            param.put("salaryLevel", srStr);
            // Only the exact text "男" maps to MALE and "女" to FEMALE. Anything else, including
            // "未知" set by getCusInfo for an unrecognised value, sends no sex.
            if ("男".equals(sex_tv.getText().toString())){
                param.put("sex", "MALE");
            }else if ("女".equals(sex_tv.getText().toString())) {
                param.put("sex", "FEMALE");
            }

            // Gson turns the map into a flat JSON object whose keys are the parameter names above.
            String content = new Gson().toJson(param);
            MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            RequestBody body = RequestBody.create(JSON, content);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();
            // Failures are only printed. A reply with a non-zero status shows its error text as a
            // toast; status 0 is taken as success and does nothing.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        int code = response.code();
                    }
                    System.out.print("---111Success");

                    try {
                        String ret = new String(response.body().string());
                        com.alibaba.fastjson.JSONObject jsonObject_temp = JSONObject.parseObject(ret);
                        int intStstus_temp = (int) jsonObject_temp.get("status");
                        String strError_temp = (String) jsonObject_temp.get("error");
                        if (intStstus_temp != 0) {
                            showShortToast("" + strError_temp);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the given layout into a full-width dialog pinned to the bottom with a slide
     * animation. The layout must contain views with the IDs man and woman, or findViewById returns
     * null here.
     */
    private void showDialog(Context context, int layout) {
        View view=View.inflate(context,layout,null);
        final Dialog dialog=new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window window=dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        //点击男
        view.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the label that updateCusInfo maps to MALE, then sends the update.
                sex_tv.setText("男");
                dialog.dismiss();
                updateCusInfo("");
            }
        });
        //点击女
        view.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex_tv.setText("女");
                dialog.dismiss();
                updateCusInfo("");
            }
        });
    }

    //获取用户信息
    public void getCusInfo() {
        // Posts with no body to v2/cus/getCusInfo. The listener treats status 0 as success; any
        // other status shows the result as a toast. Failures are ignored.
        AsyncHttpUtil.noParamsPost(this, URLUtils.BASE_URL + "v2/cus/getCusInfo", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int statusCode, Object result) {
                if (statusCode == 0) {
                    // result is mapped into PersonData through the shared Jackson ObjectMapper
                    // from JsonUtils.
                    PersonData personData = JsonUtils.getObjectMapper().convertValue(result, PersonData.class);

                    name_tv.setText(personData.getNickname());
                    // Only the exact codes MALE and FEMALE get a label. Any other value, including
                    // null, shows 未知, which updateCusInfo later leaves out.
                    if ("MALE".equals(personData.getSex())) {
                        sex_tv.setText("男");
                    } else if ("FEMALE".equals(personData.getSex())) {
                        sex_tv.setText("女");
                    } else {
                        sex_tv.setText("未知");
                    }

                    // "".equals(null) is false, so a null birthday falls through to the null
                    // check. Both empty and null give an empty view.
                    if (!"".equals(personData.getBirthday())&&personData.getBirthday()!=null) {
                        birthDate_tv.setText(""+personData.getBirthday());
                    } else {
                        birthDate_tv.setText("");
                    }

                    //学历
                    if ("0".equals(personData.getDegree())){
                        // Degree codes "0" to "10" each map to one label. Any other code, or null,
                        // has no else branch and leaves xl_tv as it was, unlike income below,
                        // which is cleared.
                        xl_tv.setText("其他");
                    }else if ("1".equals(personData.getDegree())){
                        xl_tv.setText("小学");
                    }else if ("2".equals(personData.getDegree())){
                        xl_tv.setText("初中");
                    }else if ("3".equals(personData.getDegree())){
                        xl_tv.setText("中专");
                    }else if ("4".equals(personData.getDegree())){
                        xl_tv.setText("高中");
                    }else if ("5".equals(personData.getDegree())){
                        xl_tv.setText("专科");
                    }else if ("6".equals(personData.getDegree())){
                        xl_tv.setText("本科");
                    }else if ("7".equals(personData.getDegree())){
                        xl_tv.setText("硕士");
                    }else if ("8".equals(personData.getDegree())){
                        xl_tv.setText("博士");
                    }else if ("9".equals(personData.getDegree())){
                        xl_tv.setText("博士后");
                    }else if ("10".equals(personData.getDegree())){
                        xl_tv.setText("保密");
                    }

                    //收入
                    if ("1".equals(personData.getSalaryLevel())){
                        // Income codes are 1, 5, 10, 15, 20, 25, 30 and 99, and each maps to a
                        // fixed label. Anything else clears sr_tv, for example "7" shows an empty
                        // field.
                        sr_tv.setText("3000 元以下/月");
                    }else if ("5".equals(personData.getSalaryLevel())){
                        sr_tv.setText("3000 元以上/月");
                    }else if ("10".equals(personData.getSalaryLevel())){
                        sr_tv.setText("5000 元以上/月");
                    }else if ("15".equals(personData.getSalaryLevel())){
                        sr_tv.setText("10000 元以上/月");
                    }else if ("20".equals(personData.getSalaryLevel())){
                        sr_tv.setText("20000 元以上/月");
                    }else if ("25".equals(personData.getSalaryLevel())){
                        sr_tv.setText("50 万元以上/年");
                    }else if ("30".equals(personData.getSalaryLevel())){
                        sr_tv.setText("100 万元以上/年");
                    }else if ("99".equals(personData.getSalaryLevel())){
                        sr_tv.setText("保密");
                    }else {
                        sr_tv.setText("");
                    }

                    // The city code is shown as is, with no lookup. It is the same string that
                    // updateCusInfo sends back.
                    city_tv.setText(personData.getCityCode());

                    //头像
                    Glide.with(PersonDataActivity.this)
                            .setDefaultRequestOptions(new RequestOptions()
                                    .centerCrop() //自动裁剪
                                    .error(R.drawable.icoc_app) //异常时候显示图片
                                    .fitCenter())
                            .load(personData.getHeadIconUrl())
                            .into(headImg);

                } else {

                    // On a non-zero status the raw result object is shown, turned to text by
                    // string concatenation.
                    Toast.makeText(PersonDataActivity.this, "" + result, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String msg) {

            }
        });
    }

    //读取assets文件夹内JSON文件（解析JSON包含名称，ID，颜色
    private ArrayList<SpinnearBean> parseJsonArray(String jsonName) throws Exception {

        // Expects an object whose LISTROOTNODE array holds items with paraName and paraValue and
        // an optional checkColor. For example {"xlList":[{"paraName":"X","paraValue":"1"}]} gives
        // one item named X with value 1.
        ArrayList<SpinnearBean> jsonListData = new ArrayList<SpinnearBean>();
        SpinnearBean JData;
        //获取数据
        String jsonData = getStringFromAssert(this, jsonName);
        // getStringFromAssert returns "" when the asset cannot be read, and this returns the empty
        // list in that case.
        if (jsonData.equals("")) {
            return jsonListData;
        }
        //实例化一个JSONObject对象
        org.json.JSONObject sourceJSONObject = new org.json.JSONObject(jsonData);
        //获取名为LISTROOTNODE的数组
        JSONArray toDoItemListJSONArray = sourceJSONObject.getJSONArray(LISTROOTNODE);
        //循环添加每一个项目
        for (int i = 0; i < toDoItemListJSONArray.length(); i++) {
            // A fresh bean per item. Every item starts unselected, and checkColor is set only when
            // the key is present.
            JData = new SpinnearBean();//临时实体对象

            //获取JSONObject对象
            org.json.JSONObject JObject = toDoItemListJSONArray.getJSONObject(i);
            //所有属性值
            JData.setParaName(JObject.getString(KEY_LISTITEM_NAME));
            // getString throws if paraName or paraValue is missing. The exception reaches
            // initView, and the whole list for that file is lost, not just the bad item.
            JData.setParaValue(JObject.getString(KEY_LISTITEM_VALUE));
            if (JObject.has(KEY_LISTITEM_CHECKCOLOR)) {
                JData.setCheckColor(JObject.getString(KEY_LISTITEM_CHECKCOLOR));
            }
            JData.setSelectedState(false);

            //整体压入
            jsonListData.add(JData);
        }

        return jsonListData;
    }

    //读取assets文件夹中指定JSON文件，读取后以字符串返回
    public String getStringFromAssert(Context context, String p_strFileName) {
        // Returns "" on any read failure, which parseJsonArray treats as an empty list. A toast is
        // also shown on that failure.
        String strJson = "";
        try {
            InputStream is = context.getResources().getAssets().open(p_strFileName);
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            while (true) {
                // Reads one byte at a time until read returns -1 at the end of the stream.
                int iTemp = is.read();
                if (iTemp == -1) {
                    break;
                }
                byteOutput.write(iTemp);
            }
            byte[] byteBuffer = byteOutput.toByteArray();
            byteOutput.close();
            is.close();
            // The bytes are decoded as UTF-8 only after the whole file is read, so a multi-byte
            // character is never split.
            strJson = new String(byteBuffer, "UTF-8");
        } catch (Exception e) {
            // Any exception, a missing asset or an I/O error alike, lands here with the same
            // message.
            Toast.makeText(context, "对不起，没有找到指定文件！", Toast.LENGTH_SHORT).show();
        }
        return strJson;

    }
}
