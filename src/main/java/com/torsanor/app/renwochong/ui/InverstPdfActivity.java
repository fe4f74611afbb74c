/*
 * Shows the recharge agreement screen. initView sets the title and loads a PDF bundled in the
 * app's assets into the injected PDFView, which pages horizontally from the first page. The
 * activity registers itself as the viewer's page-change, load-complete and draw listener, but
 * those callbacks are empty. The back button only finishes the activity.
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

@ContentView(R.layout.ac_inverstpdf)
public class InverstPdfActivity extends ActivityDirector implements OnPageChangeListener,OnLoadCompleteListener, OnDrawListener {

    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.pdf_view)
    PDFView pdfView;

    @Override
    public void initView() {
        title_name.setText("充值协议");
        displayFromAssets("inverst.pdf");
    }

    @Override
    public void loadComplete(int i) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float v, float v1, int i) {

    }

    @Override
    public void onPageChanged(int i, int i1) {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum anEnum) {

    }

    /**
     * Only back_img is bound in the annotation, so the switch has one case; any id added to the
     * annotation needs a matching case.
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
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {

    }
    /**
     * Builds the viewer from a file name relative to the assets folder; defaultPage(0) opens the
     * first page and load() starts rendering. Passing this for all three events is why the class
     * implements those listener interfaces.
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
}
