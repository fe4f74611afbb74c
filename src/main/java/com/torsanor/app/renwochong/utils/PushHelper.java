/*
 * Sets up push messaging on top of the push SDK and turns incoming messages into local records and
 * app events. preInit calls PushAgent.setup and UMConfigure.preInit. init runs the full
 * initialisation, installs the message and click handlers through pushSetting, registers for a
 * device token, and then registers the four vendor channels. pushSetting runs before register, so
 * the handlers are already attached when registration starts. When a message arrives,
 * handleMessage parses its extra map into a PushBean, saves it in the app database and posts
 * sticky EventBus events for screens to pick up.
 */
package com.torsanor.app.renwochong.utils;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.bean.RefershBean;
import com.dc.app.model.event.OrderEvent;
import com.dc.app.model.utils.JsonUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 推送帮助类
 * <p>
 * 友盟推送
 */
public class PushHelper {
    private static final String TAG = PushHelper.class.getSimpleName();
    /**
     * These values are passed to the SDK calls below. APP_KEY and CHANNEL go to both preInit and
     * init, and MESSAGE_SECRET goes to both PushAgent.setup and UMConfigure.init, so the two paths
     * receive the same values.
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";

    //小米开放平台申请
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    //OPPO开发平台申请
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    /**
     * The MI_ and OPPO_ pairs are read only by the first and third registrars in
     * registerDeviceChannel.
     */
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /***
     *<p>
     * 预初始化
     ***/
    public static void preInit(Context context) {
        //预先获取Device Token
        PushAgent.setup(context, APP_KEY, MESSAGE_SECRET);
        //预初始化
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }


    /***
     *<p>
     * 初始化推送
     ***/
    public static void init(Context context) {
        // Full initialisation reuses the APP_KEY and CHANNEL given to preInit, marks the device as
        // a phone and passes MESSAGE_SECRET again.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The literal equals the package of the imported R class, so it has to be edited if that
        // package changes.
        mPushAgent.setResourcePackageName("com.torsanor.app.renwochong");
        // The handlers are attached here, before the register call below.
        pushSetting(context);
        // 注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 device token
                Log.i(TAG, "UPush deviceToken --> " + deviceToken);
                // The token is kept only on the APP singleton. On failure nothing is stored, so
                // any token APP already held stays as it was.
                APP.getInstance().setAppPushToken(deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "UPush register failure：--> " + "code:" + errCode + "," + "desc:" + errDesc);
            }
        });

        // Vendor channels are registered after the SDK registration call, each guarded separately
        // inside registerDeviceChannel.
        registerDeviceChannel(context);
    }

    /***
     *<p>
     * 注册设备推送通道:小米、华为、OPPO、VIVO
     ***/
    private static void registerDeviceChannel(Context context) {
        //小米通道
        try {
            // Each registrar sits in its own try/catch, so an exception from one is logged and the
            // remaining channels are still attempted.
            MiPushRegistar.register(context, MI_ID, MI_KEY, false);
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
        //华为通道
        try {
            // The application context is cast to Application; if that cast fails, the
            // ClassCastException is caught and logged like any other error.
            HuaWeiRegister.register((Application) context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
        //OPPO通道
        try {
            OppoRegister.register(context, OPPO_KEY, OPPO_SECRET);
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
        //VIVO通道
        try {
            VivoRegister.register(context);
        } catch (Exception e) {
            Log.e(TAG, "error = " + e.getMessage(), e);
        }
    }

    /***
     *<p>
     * 推送设置
     ***/
    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //设置前台推送通知
        mPushAgent.setNotificationOnForeground(true);
        //设置最大显示数
        mPushAgent.setDisplayNotificationNumber(10);
        //通知声音由SDK控制
        mPushAgent.setNotificationPlaySound(1);
        //开启拉起功能
        mPushAgent.setPullUpEnable(true);
        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            /**
             * 处理通知消息
             * @param context   上下文
             * @param msg   通知消息
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // super runs first, so the SDK's default handling of the notification happens
                // before the raw payload is logged.
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            /**
             * 获取自定义通知栏样式的自定义view
             * @param context   上下文
             * @param msg   通知消息
             * @return  自定义View
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 gets the custom layout; every other id falls through to the
                // SDK's default notification on the last line.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder;
                        // From Android O a notification builder needs a channel id, here
                        // "upush_default"; older versions use the constructor without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            builder = new Notification.Builder(context, "upush_default");
                        } else {
                            builder = new Notification.Builder(context);
                        }
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.v_app_notification);
                        // The title is a fixed string, not taken from the message. The time shown
                        // is when the notification is built, and only the body comes from
                        // msg.text.
                        myNotificationView.setTextViewText(R.id.tv_notification_title, "充电完成,请及时挪车");
                        myNotificationView.setTextViewText(R.id.tv_notification_time, DateTimeHelper.formatCurTime());
                        myNotificationView.setTextViewText(R.id.tv_notification_context, msg.text);
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        // getNotification is the older name for build() and returns the assembled
                        // Notification.
                        return builder.getNotification();
                }
                return super.getNotification(context, msg);
            }

            /**
             * 自定义消息处理
             * @param context   上下文
             * @param msg   自定义消息
             */
            @Override
            public void dealWithCustomMessage(Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }

            @Override
            public int getNotificationDefaults(Context context, UMessage uMessage) {
                // This override only logs the message as JSON and leaves the defaults to the SDK.
                Log.d(TAG, "getNotificationDefaults: " + JsonUtils.toJsonString(uMessage));
                return super.getNotificationDefaults(context, uMessage);
            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                Log.i(TAG, "handleMessage uMessage = " + JsonUtils.toJsonString(uMessage));
                // super runs before the custom work, so the SDK has already processed the message
                // even if parsing or saving below throws.
                super.handleMessage(context, uMessage);
                if (uMessage.extra != null) {
                    // The extra map is round-tripped through JSON to fill a PushBean. If the
                    // parser gives null, nothing is saved and no event is posted.
                    PushBean pushBean = JsonUtils.parse(JsonUtils.toJsonString(uMessage.extra), PushBean.class);
                    if (pushBean != null) {
                        // The receive time is stored as epoch milliseconds in string form.
                        pushBean.setNowTime(String.valueOf(System.currentTimeMillis()));
                        // Every parsed message is stored, whatever its builder_id.
                        AppDatabase.getInstance(APP.getInstance()).pushBeanDao().insertAll(pushBean);
                        RefershBean refershBean = new RefershBean();
                        refershBean.setType(pushBean.getType());
                        // postSticky keeps the latest RefershBean in EventBus, so a subscriber
                        // that registers later still receives it.
                        EventBus.getDefault().postSticky(refershBean);
                    }

                    // builder_id 1 is the same id that gets the custom notification layout, and
                    // only then are the bean's fields also copied into an OrderEvent. For example,
                    // a message with builder_id 2 and valid extras yields only the RefershBean.
                    if (uMessage.builder_id == 1 && pushBean != null) {
                        OrderEvent orderEvent = new OrderEvent();
                        orderEvent.setUid(pushBean.getUid())
                                .setType(pushBean.getType())
                                .setTitle(pushBean.getTitle())
                                .setOrderNo(pushBean.getOrderNo())
                                .setMsg(pushBean.getMsg())
                                .setPictureUrl(pushBean.getPictureUrl())
                                .setUrl(pushBean.getUrl())
                                .setBeginTime(pushBean.getBeginTime())
                                .setEndTime(pushBean.getEndTime())
                                .setSiteId(pushBean.getSiteId());
                        // This event is posted sticky too, so an order screen opened after the
                        // message still gets the latest OrderEvent.
                        EventBus.getDefault().postSticky(orderEvent);
                    }
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        //通知点击处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // The click handlers only add logging; opening, launching and dismissing are all left
            // to the SDK through super.
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
