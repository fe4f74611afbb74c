/*
 * Shows an agreement PDF bundled in the app's assets inside a PDFView, with a back button that
 * closes the screen. initView sets the title and starts loading the asset. The activity registers
 * itself as the viewer's page-change, load-complete and draw listener, but all three callbacks are
 * left empty.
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

@ContentView(R.layout.ac_word)
public class AgreeActivity extends ActivityDirector implements  OnPageChangeListener,
        OnLoadCompleteListener,OnDrawListener {
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.pdf_view)
    PDFView pdfView;
    @Override
    public void showTitle() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        title_name.setText("速充用户使用协议");
        displayFromAssets("useArgument.pdf");
    }

    @Override
    public void showView() {
    }

    /**
     * The file is read from the assets folder by name. Loading starts at page 0 with pages swiped
     * horizontally. load() ends the builder chain and starts rendering with the options set before
     * it.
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
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object obj, Enum eventTag) {

    }

    @Override
    public Object getValue(Enum eventTag) {
        return null;
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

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

    /**
     * Only back_img is bound here, and it simply finishes the activity.
     */
    @Event({R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }

    }
}
