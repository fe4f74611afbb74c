package com.torsanor.app.renwochong.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.ItemScoreLevelBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.UserScoreDisplayUtils;
import com.dc.app.model.user.ScoreMemberDto;
import com.dc.app.model.user.UserScoreLevelDto;
import com.dc.app.model.user.params.ListCusScoreParam;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分详情: one membership score type of the user, given by the extra rwcCusScoreTypeId. It shows
 * the user's score, validity and level, and lists the levels the score list reports for this type
 * as ItemScoreLevelBinding rows.
 */
public class CusScoreDetailActivity extends ActivityDirector {
    private static final String TAG = CusScoreDetailActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_cus_score_detail;

    /**
     * 积分体系ID. 由 ScoreMemberAdapter 传递过来
     */
    private long scoreTypeId;

    TextView tvName;
    TextView tvScore;
    TextView tvLevel;
    TextView tvValidDate;
    TextView tvNoLevel;
    LinearLayout llLevels;

    @Override
    public String title() {
        return "积分详情";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public void initData() {
        scoreTypeId = getIntent().getLongExtra("rwcCusScoreTypeId", -1L);
    }

    @Override
    public void initView() {
        tvName = findViewById(R.id.tv_name);
        tvScore = findViewById(R.id.tv_score);
        tvLevel = findViewById(R.id.tv_level);
        tvValidDate = findViewById(R.id.tv_valid_date);
        tvNoLevel = findViewById(R.id.tv_no_level);
        llLevels = findViewById(R.id.ll_levels);
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
        getCusScoreList();
    }

    /**
     * The endpoint lists every score type of the user; the one with the given id is picked out.
     */
    private void getCusScoreList() {
        ListCusScoreParam param = new ListCusScoreParam();
        param.setStart(0L).setSize(99);
        RestClient.getCusScoreList(TAG, this, param,
                res -> runOnUiThread(() -> postGetCusScoreListSuccess(res.getData())),
                error -> runOnUiThread(() -> showShortToast(error.getError()))
        );
    }

    private void postGetCusScoreListSuccess(List<ScoreMemberDto> scoreList) {
        Log.i(TAG, "会员积分列表 " + JsonUtils.toJsonString(scoreList));
        ScoreMemberDto member = null;
        if (scoreList != null) {
            for (ScoreMemberDto item : scoreList) {
                if (item.getId() != null && item.getId() == scoreTypeId) {
                    member = item;
                }
            }
        }
        if (member == null) {
            showShortToast("未找到该积分信息");
            return;
        }
        showMember(member);
    }

    private void showMember(ScoreMemberDto member) {
        tvName.setText(member.getName());
        // A null score shows as 0.
        tvScore.setText(String.valueOf(member.getUserScore() == null ? 0 : member.getUserScore().intValue()));

        // 有效期, same wording as the score list
        String validDateText = "";
        if (!TextUtils.isEmpty(member.getStartTime()) || !TextUtils.isEmpty(member.getEndTime())) {
            if (TextUtils.isEmpty(member.getStartTime())) {
                validDateText = "有效期" + member.getEndTime().replace(" 00:00:00", "");
            } else {
                validDateText = "有效期从" + member.getStartTime().replace(" 00:00:00", "") + "至"
                        + (member.getEndTime() == null ? "" : member.getEndTime().replace(" 00:00:00", ""));
            }
        }
        tvValidDate.setText(validDateText);

        // The level shows only while the score type is enabled.
        UserScoreLevelDto currentLevel = Boolean.TRUE.equals(member.getEnable()) ? member.getCurrentLevel() : null;
        if (currentLevel != null && currentLevel.getLevel() != null) {
            tvLevel.setText(formatLevel(currentLevel.getLevel()));
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setVisibility(View.GONE);
        }

        // The endpoint reports the level reached, so that is the level listed.
        List<UserScoreLevelDto> levels = new ArrayList<>();
        if (currentLevel != null) {
            levels.add(currentLevel);
        }
        showLevels(levels);
    }

    private void showLevels(List<UserScoreLevelDto> levels) {
        llLevels.removeAllViews();
        for (UserScoreLevelDto level : levels) {
            ItemScoreLevelBinding row = ItemScoreLevelBinding.inflate(getLayoutInflater(), llLevels, true);
            row.tvLevel.setText(level.getLevel() == null ? "" : formatLevel(level.getLevel()));
            // The level carries no score threshold, so that column stays hidden.
            row.tvMinScore.setVisibility(View.GONE);
            row.tvDiscount.setText(UserScoreDisplayUtils.formatShortDiscountDisplay(level.getDiscount()));
        }
        tvNoLevel.setVisibility(levels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Levels below 1 read "初级", others "Lv" plus the number, as in the score list.
     */
    private String formatLevel(Integer level) {
        return level < 1 ? "初级" : "Lv" + level;
    }
}
