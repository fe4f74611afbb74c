/*
 * Shows a purchase agreement PDF bundled in the app's assets inside a PDFView, with a back button
 * that closes the screen. initView sets the title and hands the asset name to displayFromAssets,
 * which registers this activity as the page-change, load-complete and draw listener. Those
 * callbacks have empty bodies, as do the other ActivityDirector hooks here, so the screen offers
 * only what the viewer itself does.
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

//扫码加电购买协议
@ContentView(R.layout.ac_inverstpdf)
public class ScanBuyInverstPdfActivity extends ActivityDirector implements OnPageChangeListener,OnLoadCompleteListener,OnDrawListener {
    @ViewInject(R.id.back_img)
    Button back_img;//返回按钮

    @ViewInject(R.id.title_name)
    TextView title_name;//标题文字

    @ViewInject(R.id.pdf_view)
    PDFView pdfView;

    @ViewInject(R.id.next)
    Button next;


    @Override
    public void initData() {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void initView() {
        title_name.setText("星充购买协议");
        // fromAsset resolves this name against the APK's assets folder, so the file must ship
        // there under exactly this name.
        String filePath = "buyArgument.pdf";
        displayFromAssets(filePath);
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

    }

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
    public void updateUI(Object result, Enum anEnum) {

    }

    @Override
    public void getDataLoc() {

    }

    /**
     * xUtils wires this method to the back button only; tapping it finishes the activity and
     * returns to the screen that opened it.
     */
    @Event(value = { R.id.back_img})
    private void clickEvent(View view){
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

        }
    }
    private void displayFromAssets(String assetFileName) {
        // Pages are zero-based, so defaultPage(0) opens on the first page; swipeHorizontal(true)
        // turns pages sideways instead of scrolling them vertically, and load() starts rendering
        // with the listeners set above.
        pdfView.fromAsset(assetFileName)
                .defaultPage(0)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .swipeHorizontal(true)
                .load();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }
}
