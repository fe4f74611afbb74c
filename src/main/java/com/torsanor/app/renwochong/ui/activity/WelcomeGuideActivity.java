/*
 * The pager shows one full-screen ImageView per drawable in GUIDE_PAGES. Agreeing stores the
 * consent first, only then starts push, and then opens the splash and finishes. Not agreeing
 * stores nothing, so consent stays unset and the same check applies next time.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.ActivityGuideBinding;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.PushHelper;

/**
 * First run: the guide pages with the user agreement and privacy policy over them. Agreeing stores
 * the consent, starts push and goes on to the home screen; not agreeing leaves the app.
 */
public class WelcomeGuideActivity extends ActivityDirector {

    /**
     * The page count is this array's length, so adding a drawable adds a page.
     */
    private static final int[] GUIDE_PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2};

    LinearLayout llShadow;
    LinearLayout llAgreement;
    TextView tvAgreementTitle;
    TextView tvAgreementA;
    LinearLayout llAgreeButtons;
    Button bnAgree;
    Button bnNotAgree;

    private ActivityGuideBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        // The binding is kept in a field because initView reads vpGuide from it, so this must run
        // before initView.
        return binding = ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key, since instantiateItem returns the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                // CENTER_CROP fills the page and crops the edges of images whose aspect ratio
                // differs from the pager's.
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(GUIDE_PAGES[position]);
                // The pager does not add the view itself, so it must be in the container before it
                // is returned.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are removed, so only pages near the current one stay
                // attached.
                container.removeView((View) object);
            }
        });
    }

    public void onClickAgree() {
        // Consent is stored before push starts, so push runs only after agreement.
        AppDataUtils.instance().setPrivacyAgreed(true);
        PushHelper.init(getApplicationContext());
        // Finishing takes the guide off the back stack, so going back from the splash does not
        // return here.
        startActivity(new Intent(this, EnterHomeActivity.class));
        finish();
    }

    public void onClickNotAgree() {
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
    }
}
