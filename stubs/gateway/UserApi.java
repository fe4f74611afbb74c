// Part of the backend stand-in (stubs/gateway): log-in by SMS code, profile, phone change,
// deregistration, third-party sign-in (which can't pass here) and upload credentials.
package gateway;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static gateway.Store.lng;
import static gateway.Store.str;

final class UserApi {

    private static final long SMS_VALID_MILLIS = 5 * 60_000L;

    private UserApi() {
    }

    static void register(Gateway g) {
        g.route("user/sendSms", UserApi::sendSms);
        g.route("user/loginOrRegister", UserApi::loginOrRegister);
        g.route("user/um/login", req -> {
            throw new Gateway.ApiError(501, "本机号码一键登录不可用，请使用短信验证码登录");
        });
        g.route("user/getWxLittleOpenId", req -> {
            throw new Gateway.ApiError(502, "微信授权失败，请使用短信验证码登录");
        });
        g.route("user/getWxUserInfo", req -> {
            throw new Gateway.ApiError(502, "获取微信用户信息失败");
        });
        g.route("user/loginByWxUnionId", req -> loginByBinding(req, "wxUnionId", req.str("wxUnionId"), "该微信尚未绑定手机号，请先绑定"));
        g.route("v2/cus/getAlipayAppAuthInfo", UserApi::alipayAuthInfo);
        g.route("v2/cus/getAlipayCusInfo", req -> {
            throw new Gateway.ApiError(502, "支付宝授权失败，请使用短信验证码登录");
        });
        g.route("user/loginByAlipayUserId", req -> loginByBinding(req, "alipayUserId", req.str("alipayUserId"), "该支付宝账号尚未绑定手机号，请先绑定"));
        g.route("user/deregister", UserApi::deregister);
        g.route("user/getCurrentUserByToken", UserApi::currentUser);
        g.route("v2/cus/getCusProfile", UserApi::profile);
        g.route("v2/cus/getCusInfo", UserApi::cusInfo);
        g.route("v2/cus/updateCusInfo", UserApi::updateCusInfo);
        g.route("v2/cus/modifyCusPhone", UserApi::modifyPhone);
        g.route("v2/oss/getSts", UserApi::ossSts);
    }

    /** Makes a 6-digit code per request; the stand-in's SMS is a line in its log. */
    private static Object sendSms(Gateway.Req req) {
        String phone = req.str("mobile");
        if (phone == null) {
            phone = req.str("phoneNum");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Gateway.ApiError(400, "请输入正确的手机号");
        }
        Store s = req.store;
        String code = s.randomDigits(6);
        s.smsCodes.put(phone, code);
        s.smsTimes.put(phone, Store.now());
        System.out.println("[gateway] SMS code for " + phone + " : " + code);
        return null;
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    static void checkSmsCode(Store s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null) {
            throw new Gateway.ApiError(400, "请先获取验证码");
        }
        if (Store.now() - s.smsTimes.getOrDefault(phone, 0L) > SMS_VALID_MILLIS) {
            s.smsCodes.remove(phone);
            throw new Gateway.ApiError(400, "验证码已过期，请重新获取");
        }
        if (!sent.equals(code)) {
            throw new Gateway.ApiError(400, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private static Object loginOrRegister(Gateway.Req req) {
        Store s = req.store;
        String phone = req.str("phoneNum");
        if (phone == null) {
            phone = req.str("mobile");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Gateway.ApiError(400, "请输入正确的手机号");
        }
        checkSmsCode(s, phone, req.need("code", "验证码"));
        Map<String, Object> user = s.userByPhone(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", s.nextId());
            user.put("phone", phone);
            user.put("name", Store.maskPhone(phone));
            user.put("nickname", "用户" + phone.substring(7));
            user.put("balance", 0L);
            user.put("frozen", 0L);
            user.put("favorSites", new ArrayList<>());
            user.put("createTime", Store.now());
            s.users.add(user);
            System.out.println("[gateway] registered new user " + phone + " uid=" + user.get("id"));
        }
        // A phone log-in after a failed third-party log-in binds that account to the phone.
        if (req.str("unionId") != null) {
            user.put("wxUnionId", req.str("unionId"));
            user.put("wxOpenId", req.str("openId"));
        }
        if (req.str("aliUserId") != null) {
            user.put("alipayUserId", req.str("aliUserId"));
        }
        if (req.str("nickname") != null && user.get("nickname") == null) {
            user.put("nickname", req.str("nickname"));
        }
        if (req.str("avatarUrl") != null && user.get("headIconUrl") == null) {
            user.put("headIconUrl", req.str("avatarUrl"));
        }
        return issueToken(s, user);
    }

    static Map<String, Object> issueToken(Store s, Map<String, Object> user) {
        String token = s.randomHex(16);
        s.tokens.put(token, lng(user, "id", 0));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("id", str(user, "id"));
        login.put("uid", lng(user, "id", 0));
        login.put("token", token);
        login.put("phone", str(user, "phone"));
        return login;
    }

    /** Log-in by an account bound earlier to a phone (WeChat unionId, Alipay user id). */
    private static Object loginByBinding(Gateway.Req req, String field, String value, String unbound) {
        if (value == null) {
            throw new Gateway.ApiError(400, "授权信息为空");
        }
        Map<String, Object> user = Store.find(req.store.users, field, value);
        if (user == null) {
            throw new Gateway.ApiError(404, unbound);
        }
        return issueToken(req.store, user);
    }

    private static Object alipayAuthInfo(Gateway.Req req) {
        Store s = req.store;
        return "apiname=com.alipay.account.auth&app_id=" + str(s.config, "alipayAppId")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + str(s.config, "alipayPid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + s.randomHex(8);
    }

    /** Removes the user; refused while orders are open or money is left in the account. */
    private static Object deregister(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        for (Map<String, Object> o : s.orders) {
            long status = lng(o, "status", 0);
            if (lng(o, "userId", 0) == uid && (status == 200 || status == 800 || status == -500 || status == 1000)) {
                throw new Gateway.ApiError(409, "您有未完成的订单，请完成后再注销");
            }
        }
        if (lng(user, "balance", 0) > 0) {
            throw new Gateway.ApiError(409, "账户仍有余额，请先申请退款后再注销");
        }
        s.users.remove(user);
        s.tokens.values().removeIf(id -> id == uid);
        System.out.println("[gateway] user " + str(user, "phone") + " deregistered");
        return null;
    }

    private static Object currentUser(Gateway.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", lng(user, "id", 0));
        out.put("cusId", lng(user, "id", 0));
        out.put("phone", str(user, "phone"));
        out.put("name", str(user, "name"));
        out.put("balance", lng(user, "balance", 0));
        out.put("frozenAmount", lng(user, "frozen", 0));
        out.put("availableAmount", Store.available(user));
        return out;
    }

    private static Object profile(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        int charging = 0;
        int unpaid = 0;
        int paid = 0;
        int total = 0;
        for (Map<String, Object> o : s.orders) {
            if (lng(o, "userId", 0) != uid) {
                continue;
            }
            long status = lng(o, "status", 0);
            total++;
            if (status == 200 || status == 0 || status == -500) {
                charging++;
            } else if (status == 800) {
                unpaid++;
            } else if (status == 2000 || status == 1000) {
                paid++;
            }
        }
        Map<String, Object> orderBi = new LinkedHashMap<>();
        orderBi.put("charging", charging);
        orderBi.put("unpaid", unpaid);
        orderBi.put("paid", paid);
        orderBi.put("total", total);
        long enableCoupons = s.coupons.stream()
                .filter(c -> lng(c, "userId", 0) == uid && "ENABLE".equals(Store.couponStatus(c))).count();
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("amount", Store.yuan(lng(user, "balance", 0)).toPlainString());
        wallet.put("commNum", String.valueOf(s.commAccounts.stream().filter(a -> lng(a, "userId", 0) == uid).count()));
        wallet.put("creditNum", String.valueOf(s.corpAccounts.stream().filter(a -> lng(a, "userId", 0) == uid).count()));
        wallet.put("enableCouponNum", enableCoupons);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("image", req.url(str(user, "headIconUrl")));
        out.put("name", str(user, "name"));
        out.put("nickname", str(user, "nickname"));
        out.put("phone", str(user, "phone"));
        out.put("orderBi", orderBi);
        out.put("wallet", wallet);
        return out;
    }

    private static Object cusInfo(Gateway.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cusId", str(user, "id"));
        out.put("nickname", str(user, "nickname"));
        out.put("sex", str(user, "sex"));
        out.put("birthday", str(user, "birthday"));
        out.put("cityCode", str(user, "cityCode"));
        out.put("degree", str(user, "degree"));
        out.put("salaryLevel", str(user, "salaryLevel"));
        out.put("headIconUrl", req.url(str(user, "headIconUrl")));
        out.put("wxUnionId", str(user, "wxUnionId"));
        out.put("alipayUserId", str(user, "alipayUserId"));
        return out;
    }

    /** Profile fields, and binding ("none" unbinds) of a WeChat or Alipay account. */
    private static Object updateCusInfo(Gateway.Req req) {
        Map<String, Object> user = req.user();
        for (String key : new String[]{"nickname", "sex", "birthday", "cityCode", "degree", "salaryLevel", "headIconUrl"}) {
            if (req.params.containsKey(key) && req.str(key) != null) {
                user.put(key, req.str(key));
            }
        }
        if (req.str("wxUnionId") != null) {
            bind(req, user, "wxUnionId", "该微信已绑定其他账号");
            user.put("wxOpenId", "none".equals(req.str("wxOpenId")) ? null : req.str("wxOpenId"));
        }
        if (req.str("alipayUserId") != null) {
            bind(req, user, "alipayUserId", "该支付宝账号已绑定其他账号");
        }
        return null;
    }

    private static void bind(Gateway.Req req, Map<String, Object> user, String key, String taken) {
        String value = req.str(key);
        if ("none".equals(value)) {
            user.put(key, null);
            return;
        }
        Map<String, Object> other = Store.find(req.store.users, key, value);
        if (other != null && other != user) {
            throw new Gateway.ApiError(409, taken);
        }
        user.put(key, value);
    }

    private static Object modifyPhone(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String newPhone = req.need("newPhoneNo", "新手机号");
        if (!newPhone.matches("1\\d{10}")) {
            throw new Gateway.ApiError(400, "请输入正确的手机号");
        }
        String oldPhone = req.str("oldPhoneNo");
        if (oldPhone != null && !oldPhone.equals(str(user, "phone"))) {
            throw new Gateway.ApiError(400, "原手机号不正确");
        }
        if (newPhone.equals(str(user, "phone"))) {
            throw new Gateway.ApiError(400, "新手机号不能与原手机号相同");
        }
        if (s.userByPhone(newPhone) != null) {
            throw new Gateway.ApiError(409, "该手机号已被注册");
        }
        checkSmsCode(s, newPhone, req.need("smsCode", "验证码"));
        user.put("phone", newPhone);
        return null;
    }

    /** Upload credentials that point at the stand-in's own upload target (/oss/BUCKET/KEY). */
    private static Object ossSts(Gateway.Req req) {
        req.user();
        Store s = req.store;
        String bucket = str(s.config, "ossBucket");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("endpoint", req.origin + "/oss");
        out.put("accessKeyId", "STS." + s.randomHex(8));
        out.put("accessKeySecret", s.randomHex(16));
        out.put("securityToken", s.randomHex(24));
        out.put("bucketName", bucket);
        out.put("baseUrl", req.origin + "/oss/" + bucket + "/");
        return out;
    }
}
