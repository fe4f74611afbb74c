/*
 * Binds SiteComment reviews into RecyclerView rows. A row shows the reviewer phone, a formatted
 * creation date, up to five star icons, the comment text and an optional merchant reply. Each
 * holder looks up its views once and keeps the five star icons in order in a list, so a star count
 * can index them. Every bind sets visibility both ways, because holders are reused and would
 * otherwise keep the previous comment's stars, text or reply.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.DateUtil;
import com.dc.app.model.site.SiteComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表展示适配器
 */
public class SiteCommentAdapter extends RecyclerView.Adapter<SiteCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Held as passed, not copied, so getItemCount and each bind read the caller's current list.
     */
    private List<SiteComment> dataList;

    public SiteCommentAdapter(Context context, List<SiteComment> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_site_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SiteComment dto = dataList.get(position);
        holder.tvCusPhone.setText(dto.getCusPhone());
        holder.tvCreateDate.setText(DateUtil.formatDateToYyyyMMdd(dto.getCreateTime()));
        // All stars are hidden first, so a reused holder that showed more stars does not keep
        // them.
        for (ImageView iv: holder.ivStars) {
            iv.setVisibility(View.GONE);
        }
        // Shows the first level stars in order: level 3 makes stars 1 to 3 visible and leaves 4
        // and 5 hidden. Level must be at most 5, the number of star views, or get goes out of
        // range. Zero or a negative level shows none.
        for (int i = 0; i < dto.getLevel(); i ++) {
            holder.ivStars.get(i).setVisibility(View.VISIBLE);
        }
        // Empty or null text hides the content line rather than leaving a blank gap.
        if (TextUtils.isEmpty(dto.getCusContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setText(dto.getCusContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        }

        // The divider and the reply hide or show together, and a present reply is prefixed with
        // "商家回复: ".
        if (TextUtils.isEmpty(dto.getReplyContent())) {
            holder.vReplyLine.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.GONE);
        } else {
            holder.vReplyLine.setVisibility(View.VISIBLE);
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText("商家回复: " + dto.getReplyContent());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvCusPhone;
        /**
         * Index i holds star i+1, which the bind loop relies on.
         */
        private final List<ImageView> ivStars;
        private final TextView tvCreateDate;
        private final TextView tvContent;
        private final View vReplyLine;
        private final TextView tvReply;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCusPhone = itemView.findViewById(R.id.tv_cus_phone);
            ivStars = new ArrayList<>();
            ivStars.add((ImageView) itemView.findViewById(R.id.iv_star_1));
            ivStars.add((ImageView) itemView.findViewById(R.id.iv_star_2));
            ivStars.add((ImageView) itemView.findViewById(R.id.iv_star_3));
            ivStars.add((ImageView) itemView.findViewById(R.id.iv_star_4));
            ivStars.add((ImageView) itemView.findViewById(R.id.iv_star_5));
            tvCreateDate = itemView.findViewById(R.id.tv_create_date);
            tvContent = itemView.findViewById(R.id.tv_content);
            vReplyLine = itemView.findViewById(R.id.v_reply_line);
            tvReply = itemView.findViewById(R.id.tv_reply_content);
        }
    }
}
