/*
 * Collects a fault report for a charging site and submits it. Intent extras supply the site, its
 * plugs and an order number; the user ticks preset reasons, types a description and attaches up to
 * three photos. Each photo is inserted into the shared faultImages list just before the add tile
 * and then uploaded to OSS with temporary STS credentials. The upload writes the photo's URL back
 * into that list entry. Submit gathers the checked reasons, the text, the deduplicated EVSE ids
 * and only the entries that already have a URL, and on success shows a dialog that returns to
 * MainActivity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.OssService;
import com.torsanor.app.renwochong.databinding.AcFaultReportSubmitBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.FaultReasonAdapter;
import com.torsanor.app.renwochong.ui.adapter.FaultReportImageAdapter;
import com.torsanor.app.renwochong.ui.adapter.Plug4FaultReportAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogSuccessImg;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.TakePhotoUtil;
import com.torsanor.app.renwochong.utils.ViewUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.site.params.SubmitFaultReportParam;
import com.dc.app.model.sys.OssStsDto;
import com.dc.app.model.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.impl.cookie.DateUtils;

/**
 * 故障报修提交
 *
 */
public class FaultReportSubmitActivity extends ActivityDirector {

    /**
     * Both sources add the picture to the grid first and start its upload with the returned index.
     * The upload later writes its URL back to the entry that was at that index.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        int pos;
        // The album branch acts whenever data is present, while the camera branch also needs
        // RESULT_OK because its picture is read from a file path rather than from data.
        if (requestCode == TakePhotoUtil.REQUEST_CODE_ALBUM) { // 从相册里选择照片
            if (data != null) {
                uri = data.getData();
                pos = insertImage(uri);
                uploadImage(pos, uri);
            }
        } else if (requestCode == TakePhotoUtil.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) { // 拍摄照片
            try {
                // The camera picture is read back from the output path that TakePhotoUtil holds
                // and wrapped as a file Uri; any exception in this branch is only logged.
                String pathCamera = TakePhotoUtil.getCameraOutputFilePath();
                File file = new File(pathCamera);
                uri = Uri.fromFile(file);
                pos = insertImage(uri);
                uploadImage(pos, uri);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(),e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works in two stages: RestClient.getOssSts fetches temporary credentials, then an OssService
     * built from them uploads the file. The target Image is taken from faultImages before the
     * request, so the URL lands on that same object even if deletions shift its position
     * meanwhile; a photo deleted in the meantime still gets the URL but is no longer in the list
     * that submit reads. On a token error only a toast is shown and the entry keeps no URL.
     */
    public void uploadImage(final int pos, final Uri uri) {
        Log.i(TAG, "提交报修图片 pos = " + pos + ", path = " + uri.getPath());
        final FaultReportImageAdapter.Image uploadItem = faultImages.get(pos);
        RestClient.getOssSts(TAG, this,
                ossStsResObj -> {
                    final OssStsDto tokenInfo = ossStsResObj.getData();

                    OssService ossService = new OssService(FaultReportSubmitActivity.this,
                            tokenInfo.getAccessKeyId(),
                            tokenInfo.getAccessKeySecret(),
                            tokenInfo.getSecurityToken(),
                            tokenInfo.getEndpoint(),
                            tokenInfo.getBucketName());
                    ossService.initOSSClient();

                    //new一个获取进度的监听器
                    ossService.setProgressCallback(new OssService.ProgressCallback() {
                        @Override
                        public void onProgressCallback(double progress) {
                            //获取上传进度
                            Log.d(TAG, "上传进度：" + progress);
                            // Progress is only logged; the runnable posted to the UI thread is
                            // empty, so the grid shows no progress.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    });

                    // OSS 对象名：前缀/日期/用户ID_时间戳_文件名
                    File file = new File(uri.getPath());
                    // The object key is the prefix, the upload day as yyyyMMdd and a slash, then
                    // the customer id, the Unix time in seconds and the local file name joined by
                    // underscores. Two pictures with the same file name share a key only if the
                    // same user uploads them within the same second.
                    String object_start = OSS_OBJECT_PREFIX + DateUtils.formatDate(new Date(),"yyyyMMdd")
                            + "/" + AppDataUtils.instance().getCusId() + "_" + System.currentTimeMillis()/1000 + "_" + file.getName();
                    ossService.setUploadSuccess(() -> {
                        // appendEncodedPath adds the key as given, without percent-encoding it,
                        // after the base URL path from the token.
                        Uri imgUri = new Uri.Builder().path(tokenInfo.getBaseUrl())
                                .appendEncodedPath(object_start).build();
                        Log.i(TAG, "上传故障图片 URL = " + imgUri.getPath());

                        // setUrl is posted to the UI thread, where submit later reads the same
                        // entries.
                        runOnUiThread(() -> uploadItem.setUrl(imgUri.getPath()));
                    });

                    ossService.beginupload(FaultReportSubmitActivity.this, object_start, uri);

                },
                errorData -> runOnUiThread(() -> {
                    showShortToast(errorData.getError());
                }));
    }

    /**
     * Requested together by the permission launcher, although preTakePhoto checks only storage
     * writing and camera before deciding to ask.
     */
    static final String[] NEED_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Limit on the grid size: inserting a third photo pushes the list past three entries, and
     * insertImage then drops the add tile, leaving three photos and no button.
     */
    private static final int MAX_IMAGE_SIZE = 3;

    private static final String TAG = "FaultReportSubmitActivity";

    /**
     * Leading path of every uploaded object key.
     */
    private static final String OSS_OBJECT_PREFIX = "yw/fr/";

    private AcFaultReportSubmitBinding binding;

    private String siteId;
    private String siteName;
    private List<PlugDto> plugList;
    private List<FaultReasonAdapter.FaultReason> faultReasons;
    /**
     * Backing list shared with the image adapter: photo entries, followed by addImageItem while
     * fewer than three photos exist. Positions from grid clicks and from the delete callback index
     * this list directly.
     */
    private List<FaultReportImageAdapter.Image> faultImages = new ArrayList<>();
    /**
     * The single add-tile entry; onDeleteImage finds it with contains, so this same instance is
     * the one removed and added back.
     */
    private FaultReportImageAdapter.Image addImageItem;
    private String orderNo;

    private FaultReasonAdapter faultReasonAdapter;
    private FaultReportImageAdapter faultReportImageAdapter;

    private ActivityResultLauncher permissionLauncher;

    @Override
    public ViewBinding initViewBinding() {
        return binding = AcFaultReportSubmitBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        siteId = getIntent().getStringExtra("rwcSiteId");
        siteName = getIntent().getStringExtra("rwcSiteName");
        try {
            // A missing or unparsable extra leaves plugList null, which hides the plug section in
            // initView and sends a null EVSE list on submit.
            plugList = (List<PlugDto>) JsonUtils.parse(getIntent().getStringExtra("rwcPlugList"), new TypeToken<List<PlugDto>>(){}.getType());
        }
        catch (Exception e) {}
        orderNo = getIntent().getStringExtra("orderNo");
        // Every reason starts unchecked; submit reads the checked flags back from these same
        // objects.
        faultReasons = Arrays.asList(new FaultReasonAdapter.FaultReason("充电桩故障",false),
                new FaultReasonAdapter.FaultReason("充电桩离线",false),
                new FaultReasonAdapter.FaultReason("车位被占用",false),
                new FaultReasonAdapter.FaultReason("停车费与信息不符",false),
                new FaultReasonAdapter.FaultReason("车位描述不准确",false),
                new FaultReasonAdapter.FaultReason("其他",false));


        // The resource type marks the add tile, which onClickImage treats as the camera button.
        addImageItem = new FaultReportImageAdapter.Image();
        addImageItem.setResourceId(R.mipmap.ic_camera);
        addImageItem.setFileType(FaultReportImageAdapter.IMAGE_TYPE_RESOURCE);
    }

    GridView gvReasons;
    EditText etContent;
    TextView tvTextNum;
    Button btnSubmit;
    TextView tvSiteName;
    LinearLayout llPlugs;
    ListView lvPlugList;
    GridView gvImages;
    @Override
    public void initView() {
        tvSiteName = binding.tvSiteName;
        llPlugs = binding.llPlugs;
        lvPlugList = binding.lvPlugList;
        gvReasons = binding.gvReasons;
        gvImages = binding.gvImages;
        etContent = binding.etContent;
        tvTextNum = binding.tvTextNum;
        btnSubmit = binding.btnSubmit;



        tvSiteName.setText(siteName);

        if(CollectionUtils.isNullOrEmpty(plugList)) {
            llPlugs.setVisibility(View.GONE);
        }
        else {
            Log.i(TAG, "plugList.size = " + plugList.size());
            lvPlugList.setAdapter(new Plug4FaultReportAdapter(this, plugList));
            ViewUtils.setListViewHeightBasedOnChildren(lvPlugList);
        }

        // 故障图片
        faultImages.add(addImageItem);
        faultReportImageAdapter = new FaultReportImageAdapter(this, faultImages);
        faultReportImageAdapter.setDeleteImageCallback(pos -> onDeleteImage(pos));
        gvImages.setAdapter(faultReportImageAdapter);

        // 故障原因
        faultReasonAdapter = new FaultReasonAdapter(this, faultReasons);
        gvReasons.setAdapter(faultReasonAdapter);
        ViewUtils.setListViewHeightBasedOnChildren(gvReasons, 2);

        // 事件监听
        gvImages.setOnItemClickListener((parent, view, position, id) -> onClickImage(view, position));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                Log.i(TAG, "len = " + len);
                // Shows the running character count against 300, e.g. 12 characters give "12/300".
                tvTextNum.setText(len + "/300");
            }
        });

        // Registered during setup because registerForActivityResult has to be called before the
        // activity reaches the started state.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
            Log.i(TAG, "请求权限返回结果个数 = " + isGranted.size());

            // A denied storage-write or camera result shows a settings hint and returns without
            // opening the picker; the read-storage result is only logged. takePhoto runs only when
            // neither of those two is denied.
            for(String key : isGranted.keySet()) {
                Log.i(TAG, "请求权限 " + key + " 结果 " + isGranted.get(key));
                if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(key)) {
                    if(!Boolean.TRUE.equals(isGranted.get(key))) {
                        runOnUiThread(() -> {
                            DialogUtils.showInfo(this, "请先在手机系统的应用设置中打开文件读写权限！");
                            Log.i(TAG, "show toast 请先打开读写文件权限");
                        });
                        return;
                    }
                }
                else if(Manifest.permission.CAMERA.equalsIgnoreCase(key)) {
                    if(!Boolean.TRUE.equals(isGranted.get(key))) {
                        runOnUiThread(() -> {
                            DialogUtils.showInfo(this, "请先在手机系统的应用设置中打开相机权限！");
                            Log.i(TAG, "show toast 请先打开相机权限");
                        });
                        return;
                    }
                }
            }

            takePhoto();
        });

    }

    @Override
    public void setViewClickListener() {
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
    }

    public void onClickSubmit() {
        // 电桩列表
        List<String> plugIds = null;
        if(plugList != null) {
            // A HashSet drops repeated EVSE ids, e.g. two plugs on one EVSE send that id once; the
            // list order then follows the set, not plugList.
            Set<String> evseIdSet = new HashSet<>();
            for (PlugDto plug : plugList) {
                evseIdSet.add(plug.getEvseId());
            }
            plugIds = new ArrayList<>();
            plugIds.addAll(evseIdSet);
        }

        // 故障描述
        StringBuilder faultDescBuilder = new StringBuilder();
        // Each checked reason ends with ';' and the free text follows, e.g. 充电桩离线 and 其他 ticked
        // with text "no power" give "充电桩离线;其他;no power". With nothing ticked and no text the
        // description is empty.
        for(FaultReasonAdapter.FaultReason reason : faultReasons) {
            if(reason.getChecked()) {
                faultDescBuilder.append(reason.getReason()).append(";");
            }
        }
        String faultDesc = etContent.getText().toString();
        if(!TextUtils.isEmpty(faultDesc)) {
            faultDescBuilder.append(faultDesc);
        }

        // 故障图片
        List<String> faultImageUrls = new ArrayList<>();
        // Entries without a URL are left out: the add tile, and photos whose upload has not
        // finished or has failed.
        for(FaultReportImageAdapter.Image image : faultImages) {
            if(!TextUtils.isEmpty(image.getUrl())) {
                faultImageUrls.add(image.getUrl());
            }
        }

        SubmitFaultReportParam param = new SubmitFaultReportParam();
        param.setSiteId(this.siteId).setOrderNo(this.orderNo)
                .setEvseNoList(plugIds)
                .setFaultImages(faultImageUrls)
                .setFaultDesc(faultDescBuilder.toString());
        // The button stays disabled until either callback runs, so a second tap cannot send the
        // report again while the request is pending.
        btnSubmit.setEnabled(false);
        RestClient.submitFaultReport(TAG, this, param, response -> runOnUiThread(() -> {
            btnSubmit.setEnabled(true);
            postSubmitSuccess();
        }), errorResponse -> runOnUiThread(() -> {
            btnSubmit.setEnabled(true);
            showShortToast(errorResponse.getError());
        }));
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
    public String title() {
        return "故障报修";
    }

    private void onDeleteImage(final int pos) {
        int origSize = faultImages.size();
        faultImages.remove(pos);
        // 图片满时添加按钮已被移除，删除后需重新加回
        if(origSize == MAX_IMAGE_SIZE && !faultImages.contains(addImageItem)) {
            faultImages.add(addImageItem);
        }
        faultReportImageAdapter.notifyDataSetChanged();
    }

    private void onClickImage(final View view, final int pos) {
        final FaultReportImageAdapter.Image selectedItem = faultImages.get(pos);
        // Only the add tile carries the resource type, so tapping it starts the capture flow and
        // tapping a photo previews it.
        if(selectedItem.getFileType() == FaultReportImageAdapter.IMAGE_TYPE_RESOURCE) { // 拍摄照片
            preTakePhoto();
        }
        else {
            //图片预览
            Log.i(TAG, "view = " + view.getClass().getSimpleName());
            Log.i(TAG, "显示大图  " + selectedItem.getUri().toString());
            View localView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

            // The preview loads the local Uri, not the uploaded URL, so it works before the upload
            // finishes; the transparent window background and the tap-to-dismiss listener show the
            // picture alone.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();

            ImageView iv = (ImageView) localView.findViewById(R.id.iv_full_photo);

            Glide.with(this).load(selectedItem.getUri()).into(iv);

            dialog.setView(localView);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

            localView.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }
    }

    private void preTakePhoto() {
        // Both storage writing and the camera must already be granted to skip the request;
        // otherwise all three permissions are asked for and the launcher callback decides whether
        // takePhoto runs.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
            return;
        }
        Log.i(TAG, " 请求权限 " + NEED_PERMISSIONS.toString());
        permissionLauncher.launch(NEED_PERMISSIONS);
    }

    private void takePhoto() {
        // Each call builds a new file name from the current milliseconds under external storage
        // and hands it to TakePhotoUtil's dialog.
        String tempPhotoPath = Environment.getExternalStorageDirectory()
                + "/fault_report_" + System.currentTimeMillis() + ".png";
        Log.i(TAG, "path = " + tempPhotoPath);

        TakePhotoUtil.creatDialog(this, tempPhotoPath);
    }

    private void postSubmitSuccess() {
        MyDialogSuccessImg dialog = new MyDialogSuccessImg(this);
        dialog.setTitle("提交成功");
        dialog.setMessage("感谢您的反馈!");
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent(FaultReportSubmitActivity.this, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and removes the activities above
            // it, and finish also ends this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        dialog.show();
    }

    private int insertImage(Uri uri) {
        FaultReportImageAdapter.Image selectedItem = new FaultReportImageAdapter.Image();
        selectedItem.setFileType(FaultReportImageAdapter.IMAGE_TYPE_URI);
        selectedItem.setUri(uri);

        // The new photo goes just before the last entry, the add tile, and pos is its index, which
        // uploadImage uses to find it, e.g. [tile] gives pos 0 and [photo, tile] gives pos 1. A
        // third photo makes four entries, and removing index 3 drops the tile.
        int pos = faultImages.size() - 1;

        faultImages.add(pos, selectedItem);

        if(faultImages.size() > MAX_IMAGE_SIZE) {
            faultImages.remove(MAX_IMAGE_SIZE);
        }

        faultReportImageAdapter.notifyDataSetChanged();

        return pos;
    }
}
