/*
 * Subclasses ShareCallbackActivity without adding or overriding any member.
 */
package com.torsanor.app.renwochong.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
