// Part of the stand-in for the app's backend (see StubServer), which can't be had here.
package com.cytadex.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Accounts and sessions, SMS and image codes, profile, notices, invited friends and rewards. */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(final StubServer s) {
        final Store st = s.store();

        s.on("POST", "v1/auth/login", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = st.find("users", "mobile", c.s("phone"));
                if (u == null) {
                    throw new Call.Fail("11002", "账号或密码错误");
                }
                checkPassword(u, "_pwd", c.s("pwd"), "11002", "11046", "11047", 3);
                Store.Session session = st.newSession();
                session.userId = J.l(u, "id");
                c.session = session;
                return Call.ok(u);
            }
        });
        s.on("POST", "v1/auth/loginout", new StubServer.Route() {
            public JsonObject handle(Call c) {
                c.user();
                c.session.userId = null;
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/auth/reg", new StubServer.Route() {
            public JsonObject handle(Call c) {
                String phone = c.s("phone");
                checkSms(st, phone, c.s("code"));
                if (st.find("users", "mobile", phone) != null) {
                    throw new Call.Fail("11003", "该手机号已注册");
                }
                long id = st.nextId();
                JsonObject u = J.o("id", id, "userId", id, "userName", phone, "mobile", phone,
                        "nickname", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4),
                        "hasRcvNewGift", 0, "userApplyShopState", null, "_pwd", c.s("pwd"),
                        "_registered", System.currentTimeMillis());
                st.table("users").add(u);
                // The app keeps the registered user as signed in, so the answer signs the session in.
                Store.Session session = st.newSession();
                session.userId = id;
                c.session = session;
                JsonObject inviter = c.s("inviteUserId") == null ? null : st.find("users", "id", c.s("inviteUserId"));
                if (inviter != null) {
                    int gift = J.i(st.settings, "inviteVouchers");
                    st.table("friends").add(J.o("_userId", J.l(inviter, "id"), "phone", phone, "giveTicket", gift,
                            "createTime", System.currentTimeMillis()));
                    PurseRoutes.record(st, inviter, new java.math.BigDecimal(gift), "邀请好友奖励", false);
                }
                return Call.ok(u);
            }
        });
        s.on("GET", "v1/user/checkMobile", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(st.find("users", "mobile", c.s("mobile")) != null ? "1" : "0");
            }
        });
        s.on("POST", "v1/auth/pass/find", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = st.get("users", "mobile", c.s("phone"), "该手机号未注册");
                checkSms(st, c.s("phone"), c.s("code"));
                J.put(u, "_pwd", c.s("newPwd"));
                u.remove("_pwdWrong");
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/auth/pass/update", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                checkPassword(u, "_pwd", c.s("oldPwd"), "11048", "11050", "11049", 3);
                J.put(u, "_pwd", c.s("newPwd"));
                return Call.ok(null);
            }
        });
        // Third-party sign-in is a service that can't be had here: it answers "not signed in".
        StubServer.Route thirdParty = new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.fail("11010", "第三方登录不可用");
            }
        };
        s.on("POST", "v1/wechart/loginByCode2", thirdParty);
        s.on("POST", "v1/wechart/loginByQQAuth", thirdParty);
        s.on("POST", "v1/wechart/loginByWeiBoAuth", thirdParty);

        s.on("GET", "v1/user/bundMobile", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                checkSms(st, c.s("phone"), c.s("code"));
                if (st.find("users", "mobile", c.s("phone")) != null) {
                    throw new Call.Fail("11003", "该手机号已注册");
                }
                J.put(u, "mobile", c.s("phone"));
                // The app takes userName as the account's phone (an empty one asks for binding).
                J.put(u, "userName", c.s("phone"));
                return Call.ok(u);
            }
        });
        s.on("PUT", "v1/auth/userDetail", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                JsonObject r = c.json();
                String[][] names = {{"nickName", "nickname"}, {"email", "email"}, {"birthday", "birthday"}, {"sex", "sex"}};
                for (String[] n : names) {
                    if (J.has(r, n[0])) {
                        u.add(n[1], r.get(n[0]));
                    }
                }
                return Call.ok(null);
            }
        });
        s.on("POST", "v1/user/avatar", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject u = c.user();
                J.put(u, "headPic", MiscRoutes.saveUploads(c).get(0));
                return Call.ok(J.s(u, "headPic"));
            }
        });
        s.on("GET", "v1/user/checkNewGift", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return Call.ok(J.i(c.user(), "hasRcvNewGift") == 0 ? "1" : "0");
            }
        });
        s.on("POST", "v1/user/feedback", new StubServer.Route() {
            public JsonObject handle(Call c) {
                st.table("feedback").add(J.o("_userId", c.userId(), "body", c.body, "createTime", System.currentTimeMillis()));
                return Call.ok(null);
            }
        });
        // The user's invite code: an image of a QR code of the invite link, which the app's scanner reads.
        s.on("GET", "v1/user/qrCode4UserUrl", new StubServer.Route() {
            public JsonObject handle(Call c) throws Exception {
                String path = "/qr/" + c.userId() + ".png";
                st.uploads.put(path, StubServer.qrPng("http://api.mall.example/api/v1/auth/yqhy?srcUserId=" + c.userId()));
                return Call.ok("http://static.mall.example" + path);
            }
        });
        s.on("GET", "v1/user/friend", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> friends = st.where("friends", "_userId", c.userId());
                int tickets = 0;
                for (JsonObject f : friends) {
                    tickets += J.i(f, "giveTicket");
                }
                JsonObject r = Call.page(friends, c.i("pageNo", 1), 10);
                J.put(r, "giveTickets", tickets);
                return r;
            }
        });
        s.on("GET", "v1/user/award", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> awards = st.where("awards", "_userId", c.userId());
                double total = 0;
                for (JsonObject a : awards) {
                    total += J.d(a, "commissions").doubleValue();
                }
                JsonObject r = Call.page(awards, c.i("pageNo", 1), 10);
                J.put(r, "totalCommissions", total);
                return r;
            }
        });

        // Codes: an image code per session, an SMS code per phone; both go to the server's log.
        s.on("GET", "v1/code", new StubServer.Route() {
            public JsonObject handle(Call c) throws Exception {
                String code = st.digits(4);
                c.session().imageCode = code;
                s.log("image code for session " + c.session.id + ": " + code);
                return Call.ok(J.o("code", c.session.id, "imgSrc", "data:image/png;base64," + png(code), "validateCode", null));
            }
        });
        s.on("GET", "v1/sms/getSmsFlagState", new StubServer.Route() {
            public JsonObject handle(Call c) {
                return J.b(st.settings, "smsNeedsImageCode") ? Call.ok(null) : Call.fail("0", "");
            }
        });
        StubServer.Route sms = new StubServer.Route() {
            public JsonObject handle(Call c) {
                if (J.b(st.settings, "smsNeedsImageCode")) {
                    String expected = c.session == null ? null : c.session.imageCode;
                    if (expected == null) {
                        throw new Call.Fail("42002", "请先获取图形验证码");
                    }
                    c.session.imageCode = null;
                    if (!expected.equalsIgnoreCase(String.valueOf(c.s("smsCode")))) {
                        throw new Call.Fail("42005", "图形验证码错误");
                    }
                }
                String code = st.digits(6);
                st.smsCodes.put(c.s("phone"), code);
                s.log("sms code for " + c.s("phone") + " (type " + c.s("type") + "): " + code);
                return Call.ok(null);
            }
        };
        s.on("POST", "v1/sendSNoLogin/{type}", sms);
        s.on("POST", "v1/sms/{type}", sms);

        s.on("GET", "v1/user/notice/num", new StubServer.Route() {
            public JsonObject handle(Call c) {
                List<JsonObject> all = notices(st, c.userId());
                int unread = 0;
                for (JsonObject n : all) {
                    unread += J.b(n, "_read") ? 0 : 1;
                }
                return Call.ok(J.o("totalNum", all.size(), "unreadNum", unread));
            }
        });
        s.on("GET", "v1/user/notice/list", new StubServer.Route() {
            public JsonObject handle(Call c) {
                JsonObject r = c.page(notices(st, c.userId()));
                for (com.google.gson.JsonElement n : r.getAsJsonArray("module")) {
                    J.put(st.find("notices", "id", J.s(n.getAsJsonObject(), "id")), "_read", true);
                }
                return r;
            }
        });
    }

    /** Notices to everyone (no _userId) and to this user, newest first. */
    static List<JsonObject> notices(Store st, long userId) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject n : st.table("notices")) {
            if (!J.has(n, "_userId") || J.l(n, "_userId") == userId) {
                r.add(0, n);
            }
        }
        return r;
    }

    /**
     * Compares an MD5 password; the warnCount-th wrong one in a row answers warnCode, later ones
     * lock the account for 20 minutes (lockCode), others wrongCode.
     */
    static void checkPassword(JsonObject u, String key, String given, String wrongCode, String warnCode,
                              String lockCode, int warnCount) {
        if (J.l(u, key + "Locked") > System.currentTimeMillis()) {
            throw new Call.Fail(lockCode, "密码错误次数过多，账号已锁定，请20分钟后再试");
        }
        if (given != null && given.equalsIgnoreCase(J.s(u, key))) {
            u.remove(key + "Wrong");
            return;
        }
        int wrong = J.i(u, key + "Wrong") + 1;
        J.put(u, key + "Wrong", wrong);
        if (wrong > warnCount) {
            u.remove(key + "Wrong");
            J.put(u, key + "Locked", System.currentTimeMillis() + 20 * 60 * 1000L);
            throw new Call.Fail(lockCode, "密码错误次数过多，账号已锁定，请20分钟后再试");
        }
        throw new Call.Fail(wrong == warnCount ? warnCode : wrongCode, "密码错误，已错" + wrong + "次");
    }

    /** The SMS code last sent to the phone must be given; it is used up. */
    static void checkSms(Store st, String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Call.Fail("42003", "短信验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    private static String png(String code) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
