package com.torsanor.app.renwochong.ui.activity;

import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcPdfBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PdfActivity extends ActivityDirector implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    private static final String TAG = PdfActivity.class.getSimpleName();

    private AcPdfBinding binding;

    /**
     * Replaced in initData by the rwcTitle extra, which may be null if the extra is absent.
     */
    private String title = "";
    private String pdf;
    PDFView pdfView;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcPdfBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title()
    {
        return title;
    }

    @Override
    public void initData()
    {
        title = getIntent().getStringExtra("rwcTitle");
        pdf = getIntent().getStringExtra("rwcPdf");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView()
    {
        pdfView = binding.pdfView;

        if (pdf.startsWith("http://") || pdf.startsWith("https://")) {
            displayFromUrl(pdf);
        } else {
            displayFromAssets(pdf);
        }
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    private void displayFromAssets(String assetFileName)
    {
        pdfView.fromAsset(assetFileName)
                .defaultPage(0)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .swipeHorizontal(true)
                .load();
    }

    private void displayFromUrl(String url){
        // A one-element array lets the anonymous AsyncTask hand the stream from doInBackground to
        // onPostExecute.
        InputStream[] input = new InputStream[1];

        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Opening a URL on the main thread throws on Android, so it happens in
                    // doInBackground. On failure input[0] stays null and nothing is loaded.
                    input[0] = new URL(url).openStream();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A failed open leaves the viewer empty with no message shown.
                if (input[0] == null) {
                    return;
                }
                // onPostExecute runs on the UI thread, so the stream is passed to PDFView there.
                pdfView.fromStream(input[0])
                        .defaultPage(0)
                        .onPageChange(PdfActivity.this)
                        .onLoad(PdfActivity.this)
                        .onDraw(PdfActivity.this)
                        .swipeHorizontal(true)
                        .load();
            }
        }.execute();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }
}
