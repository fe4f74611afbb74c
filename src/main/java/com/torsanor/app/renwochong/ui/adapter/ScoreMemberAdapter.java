/*
 * Shows each ScoreMemberDto as a points card with its name, available score, an optional validity
 * line, and a level badge when the member is enabled and has a level. Tapping the card area opens
 * CusScoreDetailActivity for that score type, passing its id in a Bundle. All binding runs inside
 * one try block. A failure part-way is logged and stops the remaining steps for that row,
 * including attaching the click listener.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.CusScoreDetailActivity;
import com.dc.app.model.user.ScoreMemberDto;

import java.util.List;

public class ScoreMemberAdapter extends BaseQuickAdapter<ScoreMemberDto, BaseViewHolder> {

    private static final String TAG = ScoreMemberAdapter.class.getSimpleName();
    private int newResourceId;
    /**
     * Needed to start the detail activity from the click handler.
     */
    private Context context;

    public ScoreMemberAdapter(Context context, int layoutResId, List<ScoreMemberDto> data) {
        super(layoutResId, data);
        this.newResourceId = layoutResId;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreMemberDto item) {
        // Keeps this holder out of RecyclerView's reuse pool.
        helper.setIsRecyclable(false);

        // A new ViewHolder2 is built on each bind. It only groups this call's view lookups, and
        // nothing is cached between binds.
        ViewHolder2 holder2 = new ViewHolder2();
        try {
            holder2.name = (TextView) helper.findView(R.id.tv_name);
            holder2.score = (TextView) helper.findView(R.id.tv_available_score);
            holder2.ivLevel = (ImageView) helper.findView(R.id.iv_level);
            holder2.tvLevel = (TextView) helper.findView(R.id.tv_level);

            holder2.name.setText(item.getName());
            // A null score shows as 0.
            Integer score = item.getUserScore() == null ? 0 : item.getUserScore().intValue();
            holder2.score.setText(String.valueOf(score));
            // 有效期
            String validDateText = "";
            // Both times empty gives a blank line. Only an end time gives "有效期<end>". A start time
            // gives a range, with an empty end when there is none. A trailing "
            // 00:00:00" is stripped so only the date shows.
            if (!TextUtils.isEmpty(item.getStartTime()) || !TextUtils.isEmpty(item.getEndTime())) {
                if (TextUtils.isEmpty(item.getStartTime())) {
                    validDateText = "有效期" + item.getEndTime().replace(" 00:00:00", "");
                } else {
                    validDateText = "有效期从" + item.getStartTime().replace(" 00:00:00", "") + "至"
                            + (item.getEndTime() == null ? "" : item.getEndTime().replace(" 00:00:00", ""));
                }
            }
            // Set on every bind, to an empty string when neither time is present, so the view
            // never keeps earlier text.
            helper.setText(R.id.tv_valid_date, validDateText);
            // 等级图标
            if (item.getEnable()) {
                // The badge shows only when the member is enabled and has a current level with a
                // non-null value. Every other case hides both the icon and the text.
                if (item.getCurrentLevel() != null && item.getCurrentLevel().getLevel() != null) {
                    Log.i(TAG, "xxxxx name = " + item.getName() + " level = " + item.getCurrentLevel().getLevel());

                    // Levels below 1, such as 0, read "初级". Otherwise the number follows "Lv", so
                    // level 3 gives "Lv3".
                    if (item.getCurrentLevel().getLevel().intValue() < 1) {
                        holder2.tvLevel.setText("初级");
                    } else {
                        holder2.tvLevel.setText("Lv" + item.getCurrentLevel().getLevel());
                    }
                    holder2.ivLevel.setVisibility(View.VISIBLE);
                    holder2.tvLevel.setVisibility(View.VISIBLE);
                } else {
                    holder2.ivLevel.setVisibility(View.GONE);
                    holder2.tvLevel.setVisibility(View.GONE);
                }
            } else {
                holder2.ivLevel.setVisibility(View.GONE);
                holder2.tvLevel.setVisibility(View.GONE);
            }

            // 跳转到积分详情
            helper.getView(R.id.rl_score).setOnClickListener(v -> onClickItem(item));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }


        Log.d(TAG, "getView is called");
    }

    /**
     * 点击条目
     */
    private void onClickItem(ScoreMemberDto item) {
        // A null or non-positive id is logged and the tap does nothing, so the detail screen is
        // never opened without a usable type id.
        if (item.getId() == null || item.getId() < 1) {
            Log.e(TAG, "积分类型ID错误");
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen receives the id as a long under the key rwcCusScoreTypeId.
        bundle.putLong("rwcCusScoreTypeId", item.getId());
        Intent intent = new Intent(context, CusScoreDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A plain group of fields, filled anew in each convert call.
     */
    public class ViewHolder2 {
        ImageView ivLevel;
        TextView tvLevel;
        public TextView name;
        public TextView score;
        public TextView validDate;
    }
}
