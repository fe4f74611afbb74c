// Stand-in for lljjcoder citypicker (not served): a plain dialog to pick a province / city /
// district from a small built-in list; confirm calls onSelected(province, city, district, postcode).
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * This stub offers only the fifteen districts in AREAS, spread over six provinces and
 * municipalities, and shows them as one single-choice dialog list, unlike the library, which lists
 * all of China's areas on linked province, city and district wheels.
 */
public class CityPicker {
    /** Province, city, district, postcode. */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "100010"},
            {"北京市", "北京市", "西城区", "100032"},
            {"北京市", "北京市", "朝阳区", "100020"},
            {"北京市", "北京市", "海淀区", "100080"},
            {"上海市", "上海市", "黄浦区", "200001"},
            {"上海市", "上海市", "徐汇区", "200030"},
            {"上海市", "上海市", "浦东新区", "200120"},
            {"广东省", "广州市", "越秀区", "510030"},
            {"广东省", "广州市", "天河区", "510630"},
            {"广东省", "深圳市", "福田区", "518000"},
            {"广东省", "深圳市", "南山区", "518000"},
            {"浙江省", "杭州市", "上城区", "310002"},
            {"浙江省", "杭州市", "西湖区", "310013"},
            {"江苏省", "南京市", "玄武区", "210018"},
            {"四川省", "成都市", "锦江区", "610021"},
    };

    private final Builder builder;
    private OnCityItemClickListener listener;
    private AlertDialog dialog;
    private int selected;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        String[] labels = new String[AREAS.length];
        selected = 0;
        int bestMatch = -1;
        for (int i = 0; i < AREAS.length; i++) {
            String[] area = AREAS[i];
            labels[i] = builder.onlyShowProvinceAndCity ? area[0] + " " + area[1] : area[0] + " " + area[1] + " " + area[2];
            int match = (area[0].equals(builder.province) ? 4 : 0) + (area[1].equals(builder.city) ? 2 : 0)
                    + (area[2].equals(builder.district) ? 1 : 0);
            if (match > bestMatch) {
                bestMatch = match;
                selected = i;
            }
        }
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize + 2);
        title.setBackgroundColor(parse(builder.titleBackgroundColor, Color.WHITE));
        int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad / 2);
        dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    String[] area = AREAS[selected];
                    if (listener != null) {
                        listener.onSelected(area[0], area[1], builder.onlyShowProvinceAndCity ? "" : area[2], area[3]);
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(parse(builder.confirmTextColor, Color.BLUE));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(parse(builder.cancelTextColor, Color.BLUE));
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public interface OnCityItemClickListener {
        /** province, city, district ("" with two levels), postcode. */
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private String title = "选择地区";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#0000FF";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textSize = 18;
        private int textColor = Color.BLACK;
        /**
         * provinceCyclic, cityCyclic, districtCyclic, visibleItemsCount and itemPadding are stored
         * but never read in this stub, unlike the library, where they make the wheels loop and set
         * how many rows show and the spacing between them.
         */
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        /** The entry opened on. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Wheel styling: kept, the plain dialog list uses the system look. */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        /** Two levels: the district is left out and reported as "". */
        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
