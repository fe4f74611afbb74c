/*
 * Shows the bundled recharge agreement, a PDF read from the app's assets, in a PDFView and closes
 * on the back button. initView sets the title and starts loading at the first page. The activity
 * registers itself as the page-change, load-complete and draw listener, and each of those
 * callbacks has an empty body.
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

@ContentView(R.layout.ac_djbpdf)
public class DjbPdfActivity extends ActivityDirector implements OnPageChangeListener, OnLoadCompleteListener,OnDrawListener {
    @ViewInject(R.id.pdf_view) PDFView pdfView;
    @ViewInject(R.id.title_name) TextView title_name;
    @ViewInject(R.id.back_img) Button back_img;
    @ViewInject(R.id.next) Button next;


    @Override
    public void initView() {
        title_name.setText("充值协议");
        // The name must match a file in the assets folder exactly, including the Chinese
        // characters and the .pdf extension.
        String pdfPath = "任我充权益账户代金币买卖服务协议.pdf";
        displayFromAssets(pdfPath);
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Event({R.id.back_img})
    private void clickEvent(View view) {

        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
        }

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object message, Enum widgetIdentifier) {

    }

    @Override
    public Object getValue(Enum widgetIdentifier) {
        return null;
    }


    private void displayFromAssets(String assetFileName) {
        // Opens the named asset with page 0 shown first. load() starts rendering, and this
        // activity's listener methods receive the page, load and draw events.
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
