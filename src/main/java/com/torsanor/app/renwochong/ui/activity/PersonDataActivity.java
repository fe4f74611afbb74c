/*
 * Shows the signed-in customer's profile and saves every change back to the server right away.
 * getCusInfo loads the profile and postGetCusInfoSuccess turns its codes into labels in the text
 * views. Each editor writes its new label into its view and then calls updateCusInfo: the birthday
 * picker, the degree and income pickers built from the asset files xl.txt and sr.txt, the sex
 * dialog, the nickname screen and the city screen. updateCusInfo rebuilds the whole request from
 * those views plus the codes in xlStr and srStr. A head image goes through a permission check, the
 * TakePhotoUtil chooser, a camera or gallery pick, a UCrop crop, an OSS upload with STS
 * credentials, and finally updateCusInfo with the new URL.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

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
import com.torsanor.app.renwochong.bean.SpinnearBean;
import com.torsanor.app.renwochong.biz.OssService;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.databinding.AcPersonBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DateTimeHelper;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.TakePhotoUtil;
import com.torsanor.app.renwochong.utils.ZQImageViewRoundOval;
import com.dc.app.model.sys.OssStsDto;
import com.dc.app.model.user.PersonData;
import com.dc.app.model.utils.JsonUtils;
import com.yalantis.ucrop.UCrop;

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
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人资料
 *
 */
public class PersonDataActivity extends ActivityDirector {

    /**
     * Used both as the log tag and as the request tag passed to every RestClient call; it is
     * assigned in the static block below.
     */
    private static final String TAG;
    /**
     * Requested together through permissionLauncher, but the result callback only checks the write
     * and camera entries.
     */
    static final String[] NEED_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Used twice in tijiao: as the folder of the OSS object key and as the path segment of the
     * head image URL, so both stay in step.
     */
    private static final String OSS_OBJECT_PREFIX = "cus/headIcon/";

    static {
        TAG = PersonDataActivity.class.getSimpleName();
    }

    /**
     * Stays null until initViewBinding runs; initView reads every view from it, so it needs
     * initViewBinding to have run first.
     */
    private AcPersonBinding binding = null;

    /**
     * Registered in initView and launched only from the explanation dialog that onClickHeadImage
     * shows when a permission is missing.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    ZQImageViewRoundOval headImg;

    LinearLayout start_ctrl;

    TextView birthDate_tv;
    /**
     * Built once in initStartTimePicker and reused on every tap of the birthday text.
     */
    private TimePickerView mStartDatePickerView;

    LinearLayout name_layout;
    TextView name_tv;

    LinearLayout cityLayout;
    TextView city_tv;

    /**
     * 反回头像本地路径
     *
     * @param bm 位图
     * @return 返回图片路径
     */
    public static String saveBitmap(Bitmap bm) {
        // Writes the bitmap as head1.png in the external storage root, replacing any earlier file.
        // Write errors are only logged, so the fixed path is returned even when nothing was saved.
        // PNG is lossless, so the quality value 90 has no effect.
        String path;
        File f = new File(Environment.getExternalStorageDirectory(), "head1.png");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        path = Environment.getExternalStorageDirectory() + "/head1.png";
        return path;
    }

    @Override
    public ViewBinding initViewBinding() {
        // Kept in a field so that initView and the click listeners can reach the generated views.
        binding = AcPersonBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {

        // The view fields are cached here because the picker, dialog and result callbacks write
        // labels into them and updateCusInfo reads them back.
        headImg = binding.headImg;

        birthDate_tv = binding.birthDateTv;

        xl_tv = binding.xlTv;

        sex_tv = binding.sexTv;

        start_ctrl = binding.startCtrl;

        name_layout = binding.nameLayout;

        name_tv = binding.nameTv;

        sr_tv = binding.srTv;

        city_tv = binding.cityTv;

        cityLayout = binding.cityLayout;

        // The listener of this picker writes to birthDate_tv, which is assigned above.
        initStartTimePicker();

        // The name and id lists run in parallel: both get one entry per bean in the same loop, so
        // index i of the picker names matches index i of the ids sent to the server.
        mxlList = new ArrayList<SpinnearBean>();
        mxlNameList = new ArrayList<String>();
        mxlIdList = new ArrayList<String>();

        try {
            // If parsing throws, the failure is only logged and the empty list from above remains,
            // so the degree picker opens with no options.
            mxlList = parseJsonArray("xl.txt");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        Iterator<SpinnearBean> it = mxlList.iterator();
        while (it.hasNext()) {
            SpinnearBean spinnearBean = it.next();
            mxlNameList.add(spinnearBean.getParaName());
            mxlIdList.add(spinnearBean.getParaValue());
        }

        // Same parallel name and id lists as the degree ones, here built from sr.txt for the
        // income picker.
        msrList = new ArrayList<SpinnearBean>();
        msrNameList = new ArrayList<String>();
        msrIdList = new ArrayList<String>();

        try {
            msrList = parseJsonArray("sr.txt");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        Iterator<SpinnearBean> itsr = msrList.iterator();
        while (itsr.hasNext()) {
            SpinnearBean spinnearBean = itsr.next();
            msrNameList.add(spinnearBean.getParaName());
            msrIdList.add(spinnearBean.getParaValue());
        }
        // Walks each permission result. The first denied write or camera entry shows its message
        // and returns without opening the chooser, so only one message appears even when both are
        // denied. A denied read permission alone does not stop the chooser.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    Log.i(TAG, "请求权限返回结果个数 = " + result.size());
                    for (String permission : result.keySet()) {
                        Log.i(TAG, "请求权限 " + permission + " 结果 " + result.get(permission));
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission) && !Boolean.TRUE.equals(result.get(permission))) {
                            runOnUiThread(() -> {
                                DialogUtils.showInfo(this, "请先在手机系统的应用设置中打开文件读写权限！");
                                Log.i(TAG, "show toast 请先打开读写文件权限");
                            });
                            return;
                        } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission) && !Boolean.TRUE.equals(result.get(permission))) {
                            runOnUiThread(() -> {
                                DialogUtils.showInfo(this, "请先在手机系统的应用设置中打开相机权限！");
                                Log.i(TAG, "show toast 请先打开相机权限");
                            });
                            return;
                        }
                    }
                    openChooseHeadImageDialog();
                });
    }

    @Override
    public void setViewClickListener() {
        // Every editor below ends in updateCusInfo, so each single change sends the full profile.
        binding.headImg.setOnClickListener(v -> onClickHeadImage(v));
        // 生日
        binding.birthDateTv.setOnClickListener(v -> mStartDatePickerView.show());
        // 学历
        binding.xlLayout.setOnClickListener(v -> {
            // The picker is rebuilt on every tap with setSelectOptions(0), so it always opens on
            // the first entry instead of the current value.
            initXlOptionPicker();
            mxlPickerView.show();
        });
        // 性别
        binding.sexTv.setOnClickListener(v -> showDialog(PersonDataActivity.this, R.layout.sex_popup_list_item));
        // 昵称
        binding.nameLayout.setOnClickListener(v -> {
            // Passes the current nickname under "name"; the edited name comes back in
            // onActivityResult under request code 1 with result code 3.
            Intent i = new Intent(PersonDataActivity.this, UpNameActivity.class);
            Bundle b = new Bundle();
            b.putString("name", name_tv.getText().toString());
            i.putExtras(b);
            startActivityForResult(i, 1);
        });
        // 收入
        binding.srLayout.setOnClickListener(v -> {
            initsrOptionPicker();
            msrPickerView.show();
        });
        // 城市
        binding.cityLayout.setOnClickListener(v -> startActivityForResult(new Intent(PersonDataActivity.this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY));
    }

    @Override
    public void getDataNet() {
        // The profile is fetched from the network here; the local-data hook below does nothing.
        getCusInfo();
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public String title() {
        return "个人资料";
    }

    @Override
    public void initData() {

    }

    @Override
    public void showView() {

    }

    /**
     * Builds the birthday picker with year, month and day columns, limited to the range from
     * 1970-01 to now and opening on today. If "1970-01" fails to parse, startDate keeps the
     * current time, so the range shrinks to today only.
     */
    private void initStartTimePicker() {
        // 初始化时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01"));
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        Calendar endDate = Calendar.getInstance();

        // A pick is shown as yyyy-MM-dd (for example 12 March 1990 becomes "1990-03-12") and is
        // sent at once through updateCusInfo.
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthDate_tv.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
                updateCusInfo(null);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("请选择年月")
                .setTitleSize(16)
                .setTitleColor(this.getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(this.getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(this.getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(this.getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(this.getResources().getColor(R.color.pickerview_divider_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    /**
     * The degree picker and its three lists. The lists are filled once in initView; the picker is
     * rebuilt on every tap.
     */
    private OptionsPickerView mxlPickerView;
    private ArrayList<SpinnearBean> mxlList;
    private ArrayList<String> mxlNameList;
    private ArrayList<String> mxlIdList;

    /**
     * options1 is the chosen row. The label mxlNameList[options1] goes into xl_tv and the code
     * mxlIdList[options1] into xlStr; picking the third row (index 2) stores mxlIdList[2]. An
     * out-of-range index, for example from an empty list, is caught and logged.
     */
    private void initXlOptionPicker() {//条件选择器初始化，学历选择器
        mxlPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    String xl = mxlNameList.get(options1);
                    xl_tv.setText(xl);
                    xlStr = mxlIdList.get(options1);
                    updateCusInfo(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择学历")
                .setTitleSize(16)
                .setTitleColor(this.getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(this.getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(this.getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(this.getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(this.getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        // Only one level of options is set, so options2 and options3 in the listener are not read.
        try {
            mxlPickerView.setPicker(mxlNameList);//一级选择器
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private OptionsPickerView msrPickerView;

    /**
     * Works the same way as initXlOptionPicker for income: the chosen row sets the label in sr_tv
     * and the code in srStr, then saves.
     */
    private void initsrOptionPicker() {//条件选择器初始化，收入选择器
        msrPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    String sr = msrNameList.get(options1);
                    sr_tv.setText(sr);
                    srStr = msrIdList.get(options1);
                    updateCusInfo(null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择收入")
                .setTitleSize(16)
                .setTitleColor(this.getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(this.getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(this.getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(this.getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(this.getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();

        try {

            msrPickerView.setPicker(msrNameList);//一级选择器

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Opens the image chooser at once if write and camera access are both granted. Otherwise it
     * first shows an explanation dialog whose confirm action asks for all three NEED_PERMISSIONS;
     * the launcher callback then opens the chooser.
     */
    public void onClickHeadImage(View v) {
        Log.i(TAG, "onClickHeadImage");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openChooseHeadImageDialog();
        } else {
            Log.i(TAG, " 请求权限 " + NEED_PERMISSIONS);
            DialogUtils.showInfo(this, "为上传头像需要使用您的相机和相册功能，请您授权", () -> permissionLauncher.launch(NEED_PERMISSIONS));
        }
    }

    /**
     * Set on every opening of the chooser and passed to TakePhotoUtil; onActivityResult reads the
     * camera file from TakePhotoUtil.getCameraOutputFilePath, not from this field.
     */
    String path;

    private void openChooseHeadImageDialog() {
        // The timestamp gives each opening its own name: a time of 1700000000000 ms gives
        // "<external root>/headimg_1700000000000.png".
        path = Environment.getExternalStorageDirectory() + "/" + "headimg" + "_" + System.currentTimeMillis() + ".png";
        TakePhotoUtil.creatDialog(this, path);
    }

    /**
     * The else-if chain in onActivityResult tests the photo and crop codes before this one, so
     * this value has to stay distinct from them for city results to arrive here.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    /**
     * Request codes: 1 is the nickname editor, and its result code 3 means a name came back. The
     * gallery pick and the camera capture are started through TakePhotoUtil.
     * UCrop.REQUEST_CROP is the crop, and REQUEST_CODE_PICK_CITY is the city picker. The
     * nickname check stands apart; the other checks form one else-if chain, so the first match
     * wins.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With result code 3, data is read without a null check, so the nickname screen has to
        // return an Intent with the name.
        if (requestCode == 1 && resultCode == 3) {
            String name = data.getStringExtra("name");
            name_tv.setText(name);
            updateCusInfo(null);
        }
        // The gallery branch does not check resultCode; a cancelled pick comes back with null data
        // and is skipped by the check below.
        if (requestCode == TakePhotoUtil.REQUEST_CODE_ALBUM) {
            if (data != null) {
                TakePhotoUtil.cropHeadimg(this, data.getData(), formatFileName());
            }
        } else if (requestCode == TakePhotoUtil.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            try {
                // The camera wrote its photo to the path TakePhotoUtil chose; that file is handed
                // to the crop under a fresh name from formatFileName.
                Uri imageUri = Uri.fromFile(new File(TakePhotoUtil.getCameraOutputFilePath()));
                TakePhotoUtil.cropHeadimg(this, imageUri, formatFileName());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                Glide.with(this).load(resultUri).into(headImg);
                tijiao(resultUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.w(TAG, "图片裁剪失败");
            showShortToast("图片裁剪失败");
        } else if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (data != null) {
                String city = data.getStringExtra("picked_city");
                city_tv.setText(city);
                updateCusInfo(null);
            }
        }

        // Called after the handling above so that the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds "<commId>_<cusId>_<seconds>.jpg". For commId 12, cusId 345 and a time of
     * 1700000000123 ms it gives "12_345_1700000000.jpg", so two crops within the same second get
     * the same name.
     */
    private String formatFileName() {
        return new StringBuilder().append(APP.getInstance().getAppCommId()).append("_").append(AppDataUtils.instance().getCusId()).append("_").append(new Date().getTime() / 1000).append(".jpg").toString();
    }

    /**
     * 上传头像
     *
     * @param resultUri 头像Uri
     */
    public void tijiao(Uri resultUri) {
        // Fetches STS credentials, creates an OssService with them and uploads the cropped file.
        // When the upload succeeds it builds the image URL and saves it through updateCusInfo. A
        // failure to get credentials shows the server error as a toast.
        Log.i(TAG, "提交头像图片 path = " + resultUri.getPath());
        RestClient.getOssSts(TAG, this, res -> {
            OssStsDto creds = res.getData();
            OssService ossService = new OssService(this, creds.getAccessKeyId(), creds.getAccessKeySecret(), creds.getSecurityToken(), creds.getEndpoint(), creds.getBucketName());
            ossService.initOSSClient();
            // Upload progress is only logged; the UI runnable is empty.
            ossService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(final double progress) {
                    Log.d(TAG, "上传进度：" + progress);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });

            // The object key is the prefix plus the cropped file's name: "12_345_1700000000.jpg"
            // becomes "cus/headIcon/12_345_1700000000.jpg".
            File file = new File(resultUri.getPath());
            File ossFileName = new File(OSS_OBJECT_PREFIX, file.getName());
            ossService.setUploadSuccess(() -> {
                // Joins baseUrl, the prefix and the file name as Uri path segments, then sends
                // only uri.getPath() as headIconUrl. The name is the same one used in the object
                // key, so the URL points at the uploaded object.
                Uri uri = new Uri.Builder().path(creds.getBaseUrl()).appendEncodedPath(OSS_OBJECT_PREFIX).appendEncodedPath(file.getName()).build();
                Log.i(TAG, "上传头像图片 URL = " + uri.getPath());
                updateCusInfo(uri.getPath());
            });
            // The upload reads from the cropped file's Uri and stores it under the key built
            // above.
            ossService.beginupload(PersonDataActivity.this, ossFileName.toString(), resultUri);

        }, response -> {
            runOnUiThread(() -> showShortToast(response.getError()));
        });
    }

    /**
     * Codes for the income and degree choices. Only the pickers set them; postGetCusInfoSuccess
     * shows the server's labels but leaves these null, so saves made before a pick send null
     * degree and salaryLevel.
     */
    private String srStr;
    private String xlStr;

    /**
     * 更新客户信息
     *
     * @param headImgUrl 头像地址，为null时表示修改其它属性
     */
    public void updateCusInfo(String headImgUrl) {
        // Rebuilds the full request from the views on every call. cityCode is whatever city_tv
        // shows: the name picked in the city screen, or the value loaded from the server.
        Map<String, Object> params = new HashMap<>();

        params.put("birthday", birthDate_tv.getText().toString());
        params.put("cityCode", city_tv.getText().toString());
        params.put("degree", xlStr);
        // Only the upload path passes a URL; every other edit passes null and leaves headIconUrl
        // out of the request.
        if (headImgUrl != null) {
            params.put("headIconUrl", headImgUrl);
        }
        params.put("nickname", name_tv.getText().toString());
        params.put("salaryLevel", srStr);
        // Only the label 男 maps to MALE and 女 to FEMALE; any other label, such as 未知, sends no sex.
        if ("男".equals(sex_tv.getText().toString())) {
            params.put("sex", "MALE");
        } else if ("女".equals(sex_tv.getText().toString())) {
            params.put("sex", "FEMALE");
        }

        // Both server callbacks move their toast onto the UI thread.
        RestClient.modifyCusInfo(TAG, this, params, response -> runOnUiThread(() -> showShortToast("修改成功")), response -> runOnUiThread(() -> showShortToast(response.getError())));
    }

    TextView sex_tv;

    /**
     * Shows the layout rid as a full-width dialog at the bottom of the screen. The layout must
     * contain views with ids man and woman; each sets the label, closes the dialog and saves.
     * Closing the dialog any other way changes nothing.
     */
    private void showDialog(Context context, int rid) {
        View view = View.inflate(context, rid, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);   //设置大小
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();

        view.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_tv.setText("男");
                dialog.dismiss();

                updateCusInfo(null);
            }
        });
        view.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_tv.setText("女");
                dialog.dismiss();

                updateCusInfo(null);
            }
        });
    }

    TextView xl_tv;
    TextView sr_tv;

    private ArrayList<SpinnearBean> msrList;
    private ArrayList<String> msrNameList;
    private ArrayList<String> msrIdList;

    /**
     * 获取个人资料基本信息
     */
    public void getCusInfo() {
        // Both callbacks run on the UI thread because they touch views.
        RestClient.getCusInfo(TAG, this, res -> runOnUiThread(() -> postGetCusInfoSuccess(res.getData())), response -> runOnUiThread(() -> showShortToast(response.getError())));
    }

    /**
     * Turns server codes into labels. sex gives one of three labels. Degree codes "0" to "10" have
     * labels, and any other code leaves xl_tv as it was. Income codes 1, 5, 10, 15, 20, 25, 30 and
     * 99 have labels, for example "15" gives "10000 元以上/月", and any other code clears sr_tv.
     */
    private void postGetCusInfoSuccess(PersonData person) {
        Log.i(TAG, "person = " + JsonUtils.toJsonString(person));
        String nickname = person.getNickname();
        name_tv.setText(nickname);
        String sex = person.getSex();
        if ("MALE".equals(sex)) {
            sex_tv.setText("男");
        } else if ("FEMALE".equals(sex)) {
            sex_tv.setText("女");
        } else {
            sex_tv.setText("未知");
        }
        String birthday = person.getBirthday();
        // A null or empty birthday clears the text, so the view never shows "null".
        if (!"".equals(birthday) && birthday != null) {
            birthDate_tv.setText(birthday + "");
        } else {
            birthDate_tv.setText("");
        }
        String xl = person.getDegree();
        if ("0".equals(xl)) {
            xl_tv.setText("其他");
        } else if ("1".equals(xl)) {
            xl_tv.setText("小学");
        } else if ("2".equals(xl)) {
            xl_tv.setText("初中");
        } else if ("3".equals(xl)) {
            xl_tv.setText("中专");
        } else if ("4".equals(xl)) {
            xl_tv.setText("高中");
        } else if ("5".equals(xl)) {
            xl_tv.setText("专科");
        } else if ("6".equals(xl)) {
            xl_tv.setText("本科");
        } else if ("7".equals(xl)) {
            xl_tv.setText("硕士");
        } else if ("8".equals(xl)) {
            xl_tv.setText("博士");
        } else if ("9".equals(xl)) {
            xl_tv.setText("博士后");
        } else if ("10".equals(xl)) {
            xl_tv.setText("保密");
        }
        String sr = person.getSalaryLevel();
        if ("1".equals(sr)) {
            sr_tv.setText("3000 元以下/月");
        } else if ("5".equals(sr)) {
            sr_tv.setText("3000 元以上/月");
        } else if ("10".equals(sr)) {
            sr_tv.setText("5000 元以上/月");
        } else if ("15".equals(sr)) {
            sr_tv.setText("10000 元以上/月");
        } else if ("20".equals(sr)) {
            sr_tv.setText("20000 元以上/月");
        } else if ("25".equals(sr)) {
            sr_tv.setText("50 万元以上/年");
        } else if ("30".equals(sr)) {
            sr_tv.setText("100 万元以上/年");
        } else if ("99".equals(sr)) {
            sr_tv.setText("保密");
        } else {
            sr_tv.setText("");
        }
        // The city is shown as the raw cityCode from the server.
        city_tv.setText(person.getCityCode());
        // If the head image URL fails to load, the app icon drawable is shown instead.
        Glide.with(this)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.drawable.icoc_app).fitCenter())
                .load(person.getHeadIconUrl()).into(headImg);
    }

    /**
     * Keys read from each element of the asset JSON. checkColor is optional; the other two are
     * required.
     */
    public static final String KEY_LISTITEM_NAME = "paraName";

    public static final String KEY_LISTITEM_VALUE = "paraValue";

    public static final String KEY_LISTITEM_CHECKCOLOR = "checkColor";

    /**
     * Both xl.txt and sr.txt are parsed with this root key, so both files must keep their array
     * under "xlList".
     */
    public static final String LISTROOTNODE = "xlList";

    /**
     * 解析json格式的字符串
     *
     * @param fileName 文件名
     * @return 存放List<>的ArrayList<>
     * @throws Exception 异常
     */
    private ArrayList<SpinnearBean> parseJsonArray(String fileName) throws Exception {

        // Expects an object whose "xlList" array holds elements with paraName and paraValue. A
        // missing key makes getString throw, which aborts the whole parse. Each bean starts
        // unselected. An empty text, which getStringFromAssert also returns when it fails, gives
        // null instead of a list.
        ArrayList<SpinnearBean> DATAList = new ArrayList<SpinnearBean>();

        String strDatan = getStringFromAssert(this, fileName);

        if (strDatan.equals("")) {
            return null;
        }

        JSONObject jsonObject = new JSONObject(strDatan);
        JSONArray msgArray = jsonObject.getJSONArray(LISTROOTNODE);

        for (int i = 0; i < msgArray.length(); i++) {
            SpinnearBean spinnearBean = new SpinnearBean();
            JSONObject perMsg = msgArray.getJSONObject(i);
            spinnearBean.setParaName(perMsg.getString(KEY_LISTITEM_NAME));
            spinnearBean.setParaValue(perMsg.getString(KEY_LISTITEM_VALUE));
            //特殊内容
            if (perMsg.has(KEY_LISTITEM_CHECKCOLOR)) {
                spinnearBean.setCheckColor(perMsg.getString(KEY_LISTITEM_CHECKCOLOR));
            }
            spinnearBean.setSelectedState(false);
            DATAList.add(spinnearBean);

        }
        return DATAList;
    }

    /**
     * 从assert文件夹中获取文件并读取数据
     *
     * @param fileName 文件名称
     * @return 返回读取的数据
     */
    public String getStringFromAssert(Context mContext, String fileName) {
        // Copies the asset byte by byte into memory and decodes it as UTF-8. Any exception, such
        // as a missing file, shows a toast and returns "", which parseJsonArray treats as no data.
        String result = "";
        try {
            //获取输入流
            InputStream mAssets = mContext.getResources().getAssets().open(fileName);
            //逐字节读取文件数据
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int b;
            while ((b = mAssets.read()) != -1) {
                bos.write(b);
            }
            byte[] bt = bos.toByteArray();
            bos.close();

            mAssets.close();

            result = new String(bt, "UTF-8");
        } catch (Exception e) {
            Toast.makeText(mContext, "对不起，没有找到指定文件！", Toast.LENGTH_SHORT).show();

            result = "";
        }
        return result;
    }
}
