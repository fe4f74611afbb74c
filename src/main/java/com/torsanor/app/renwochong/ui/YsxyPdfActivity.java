/*
 * Shows a privacy agreement PDF bundled in the app's assets. initView sets the title and loads
 * privateArgument.pdf into the PDFView, starting at page 0 with horizontal swiping between pages.
 * The activity registers itself as the page-change, load-complete and draw listener, and those
 * three callbacks have empty bodies. The back button finishes the screen.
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
 * xUtils inflates ac_word as the content view and fills the ViewInject fields from it.
 */
@ContentView(R.layout.ac_word)
public class YsxyPdfActivity extends ActivityDirector implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.pdf_view)
    PDFView pdfView;

    @ViewInject(R.id.next)
    Button next;

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        title_name.setText("任我充隐私保护协议");
        displayFromAssets("privateArgument.pdf");

    }
    /**
     * fromAsset opens the named file from assets, and nothing renders until the chain ends in
     * load().
     */
    private void displayFromAssets(String assetFileName) {
        pdfView.fromAsset(assetFileName)
                .defaultPage(0)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .swipeHorizontal(true)
                .load();
    }
    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object data, Enum key) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    /**
     * Clicks on back_img are routed here by xUtils through the Event annotation.
     */
    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }


    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Receives the document's page count once loading has finished.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
