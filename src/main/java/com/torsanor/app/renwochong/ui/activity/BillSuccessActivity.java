/*
 * Shows an issued invoice's details from intent extras and lets the user view or download it.
 * Viewing opens PdfActivity when pdfUrl is set, and otherwise ShowImgActivity with jpgUrl.
 * Downloading hands pdfUrl to the system DownloadManager and keeps the returned id in mDownloadId.
 * Two mechanisms then watch downloads: a QueryRunnable reposted on handler every second, and a
 * receiver for completed-download broadcasts. Both are started in onResume and stopped in onPause,
 * so they run only while the screen is in the foreground.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcBillSuccessBinding;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class BillSuccessActivity extends ActivityDirector {


    private static final String TAG = "BillSuccessActivity";
    private static final int CREATE_FILE = 1;
    private AcBillSuccessBinding binding;
    TextView date_tv;
    TextView tt_tv;
    TextView sbh_tv;
    TextView bank_tv;
    TextView bankno_tv;
    TextView money_tv;

    private String invoiceDate;
    private String invoiceName;
    private String invoiceTin;
    private String invoiceBank;
    private String invoiceAccount;
    private String invoiceAmount;
    private String pdfUrl;
    private String jpgUrl;

    private DownloadManager downloadManager;

    /**
     * 下载完成广播，下载成功时提示
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            query(dm, intent);
        }

        private void query(DownloadManager dm, Intent intent) {
            // The row is looked up by the id carried in the broadcast, which defaults to 0 when
            // absent. A toast appears only when that row's status is successful.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = dm.query(query);
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        Toast.makeText(BillSuccessActivity.this, "发票下载完成,请在手机的“下载管理”查看发票文件", Toast.LENGTH_LONG).show();

                    }

                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
        }

    };


    /**
     * 注册广播，并开始定时查询下载进度
     */
    @Override
    protected void onResume() {
        // On API 26 and later, registerReceiver gets the RECEIVER_EXPORTED flag; older versions
        // use the two-argument form.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // mDownloadId is 0 until a download is enqueued, so on a first resume startQuery posts
        // nothing. After a pause, polling of the last download resumes.
        startQuery(mDownloadId);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Polling and the receiver are removed here, matching their setup in onResume, so neither
        // outlives the visible screen.
        stopQuery();
        // 注销广播
        unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * The polling interval in milliseconds, used both for the first post and for each repost.
     */
    int step = 1000;
    QueryRunnable runnable = new QueryRunnable();

    /**
     * 每隔一秒查询下载状态
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 定时查询下载状态的任务
     */
    class QueryRunnable implements Runnable {
        public long DownID;

        /**
         * run reposts itself after every check whatever the status, so the loop ends only when
         * stopQuery removes it.
         */
        @Override
        public void run() {
            //查询状态
            queryState(DownID);
            //延时一定时间
            handler.postDelayed(runnable, step);
        }

    }

    /**
     * 开始定时查询下载进度
     */
    private void startQuery(long downID) {
        // An id of 0 means no download has been enqueued, so nothing is scheduled.
        if (downID != 0) {
            runnable.DownID = downID;
            handler.postDelayed(runnable, step);
        }
    }

    /**
     * 停止查询下载进度
     */
    private void stopQuery() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 查询当前下载任务的状态，下载中时提示
     */
    private void queryState(long id) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        // This uses the downloadManager field, which initData must assign before any poll runs.
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            Toast.makeText(this, "下载失败!", Toast.LENGTH_LONG).show();
        } else {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (columnIndex > -1) {
                    int status = cursor.getInt(columnIndex);
                    // Only a running download gives feedback, repeated on each poll. A successful
                    // state is reported by the receiver instead, and paused or failed states show
                    // nothing.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            break;
                        }
                        case DownloadManager.STATUS_RUNNING: {
                            Toast.makeText(this, "下载中...", Toast.LENGTH_LONG).show();
                            break;
                        }
                        case DownloadManager.STATUS_PAUSED: {
                            break;
                        }
                        case DownloadManager.STATUS_FAILED: {
                            break;
                        }
                    }
                }
            }
            cursor.close();
        }
    }


    @Override
    public ViewBinding initViewBinding() {
        binding = AcBillSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {
        // Assigned here so that queryState and onClickDownloadReceipt can use it.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

    }

    @Override
    public void initView() {
        date_tv = binding.dateTv;
        tt_tv = binding.ttTv;
        sbh_tv = binding.sbhTv;
        bank_tv = binding.bankTv;
        bankno_tv = binding.banknoTv;
        money_tv = binding.moneyTv;

        Intent intent = getIntent();
        invoiceDate = intent.getStringExtra("invoiceDate");
        invoiceName = intent.getStringExtra("invoiceName");
        invoiceAmount = intent.getStringExtra("invoiceAmount");
        invoiceBank = intent.getStringExtra("invoiceBank");
        invoiceTin = intent.getStringExtra("invoiceTin");
        invoiceAccount = intent.getStringExtra("invoiceAccount");
        // pdfUrl drives the download link and is the first choice for viewing; jpgUrl is used only
        // when pdfUrl is empty.
        pdfUrl = intent.getStringExtra("pdfUrl");
        jpgUrl = intent.getStringExtra("jpgUrl");

        // Each view shows its extra, or "--" when that extra is null or empty.
        date_tv.setText(this.invoiceDate != null && this.invoiceDate.length() != 0?this.invoiceDate:"--");
        tt_tv.setText(this.invoiceName != null && this.invoiceName.length() != 0?this.invoiceName:"--");
        sbh_tv.setText(this.invoiceTin != null && this.invoiceTin.length() != 0?this.invoiceTin:"--");
        bank_tv.setText(this.invoiceBank != null && this.invoiceBank.length() != 0?this.invoiceBank:"--");
        bankno_tv.setText(this.invoiceAccount != null && this.invoiceAccount.length() != 0?this.invoiceAccount:"--");
        money_tv.setText(this.invoiceAmount != null && this.invoiceAmount.length() != 0?this.invoiceAmount:"--");
    }

    @Override
    public void showView() {

        // The download link is shown only when there is a PDF address, because
        // onClickDownloadReceipt downloads pdfUrl alone.
        if(TextUtils.isEmpty(pdfUrl))
            binding.tvDownloadReceipt.setVisibility(View.GONE);
        else
            binding.tvDownloadReceipt.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewClickListener() {

        binding.seefp.setOnClickListener(v -> {
            // With neither URL set, the click does nothing. Any exception while starting the
            // viewer is logged and swallowed.
            try {
                if(!TextUtils.isEmpty(pdfUrl)) {
                    Log.i(TAG, "发票 pdfUrl = "+pdfUrl);
                    Bundle bundle = new Bundle();
                    bundle.putString("rwcTitle", "发票");
                    bundle.putString("rwcPdf",pdfUrl);
                    skipIntent(PdfActivity.class, bundle, false);
                }else if(!TextUtils.isEmpty(jpgUrl)) {
                    Intent intent = new Intent(BillSuccessActivity.this, ShowImgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrls", jpgUrl);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        });
        binding.tvDownloadReceipt.setOnClickListener(v -> {
            onClickDownloadReceipt();
        });
    }

    /**
     * The id returned by the last enqueue. It is 0 until then, which startQuery treats as no
     * download.
     */
    private long mDownloadId = 0L;

    /**
     * 下载发票
     */
    private void onClickDownloadReceipt() {
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));

        // These default names are used on older platforms, or if formatting throws.
        String title = "充电发票", fileName = "充电发票.pdf";
        try {
            // Above N_MR1, that is on API 26 or later, java.time is available, so a timestamp is
            // appended. The pattern yyMMdd_hhmmss gives a two-digit year, month and day, an
            // underscore, then a 12-hour hour, minutes and seconds; fileName adds ".pdf".
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
                LocalDateTime dt = LocalDateTime.now();
                title = "充电发票_" + dt.format(DateTimeFormatter.ofPattern("yyMMdd_hhmmss"));
                fileName = title + ".pdf";
            }
        } catch (Exception ignored) { }

        // The file is saved in the public Downloads folder under the chosen name, over mobile or
        // Wi-Fi with roaming allowed. The title and description use the same text.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(true)
                .setTitle(title)
                .setDescription(title)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // 加入下载队列
        mDownloadId = downloadManager.enqueue(request);
        // 开始查询下载进度
        startQuery(mDownloadId);
    }

    @Override
    public String title() {
        return "开票成功";
    }



}
