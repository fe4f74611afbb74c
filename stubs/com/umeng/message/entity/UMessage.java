// Stand-in for Umeng push (the served 6.0.1 lacks the calls the code makes, and the push service is remote): one push message, read from the service's JSON:
// {"msg_id", "display_type": "notification"|"custom", "body": {"title", "text", "ticker", "custom",
// "builder_id", "after_open": "go_app"|"go_url"|"go_activity"|"go_custom", "url", "activity"},
// "extra": {key: value}}.
package com.umeng.message.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra;
    private transient JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id", null);
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        custom = body.optString("custom", null);
        builder_id = body.optInt("builder_id", 0);
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url", null);
        activity = body.optString("activity", null);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extraJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }

    /** The JSON the message was read from. */
    @JsonIgnore
    public JSONObject getRaw() {
        return raw;
    }
}
