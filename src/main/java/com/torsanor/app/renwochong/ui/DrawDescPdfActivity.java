/*
 * Shows the refund rules PDF that ships in the app's assets, opening at the first page. The
 * activity registers itself as the page-change, load-complete and draw listener for the PDFView.
 * All three handlers are empty, so loading and display are left entirely to the library.
 */
package com.torsanor.app.renwochong.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 退款说明（PDF）
 */
@ContentView(R.layout.ac_djbpdf)
public class DrawDescPdfActivity extends ActivityDirector implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.pdf_view)
    PDFView pdfView;

    @Override
    public Object getValue(Enum anEnum) {

        return null;
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView() {
        title_name.setText("退款说明");
        // The name must match a file in the assets folder exactly, because fromAsset looks the
        // document up by this string.
        displayFromAssets("任我充退款规则.pdf");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void updateUI(Object res, Enum anEnum) {

    }

    // 点击事件
    @Event({R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * defaultPage(0) opens the document at its first page. load() starts loading and rendering,
     * and the progress callbacks go back to this activity.
     */
    private void displayFromAssets(String assetFileName) {
        pdfView.fromAsset(assetFileName)
                .defaultPage(0)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }
}
