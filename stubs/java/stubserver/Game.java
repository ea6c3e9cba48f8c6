// Part of the server stand-in (see StubServer): the challenge game's per-user state and its GameApi paths, each answer
// following the user's earlier calls (lives, sign-in days, task states, balance, sign-up status, bound accounts/phone).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Game {
    static final long LIFE_MS = 30 * 60_000L, CHALLENGE_MS = 3 * 24 * 3600_000L;
    static final int DAILY_VIDEOS = 3, CG_TOTAL = 1000, CG_STEP = 100;
    static final String[] SIGN_GOLD = {"0.05", "0.08", "0.10", "0.12", "0.15", "0.20", "0.30"};
    static final Object[][] PLAYERS = {{"闯关达人", 986}, {"成语小王子", 874}, {"答题高手", 731}, {"快乐星球", 560},
            {"一路向前", 412}, {"小明同学", 233}, {"每天进步", 98}};
    /** withdraw_id, money, captcha_id, verify_mode, reward video needed, phone check when unbound */
    static final Object[][] RULES = {{"1", "0.30", "", "", 0, false}, {"2", "1.00", "stub-captcha", "MODE_CAPTCHA", 1, true},
            {"3", "5.00", "stub-captcha", "MODE_INTELLIGENT_NO_SENSE", 0, true}};

    /** 1 = limited activity not signed up, 2 = in the challenge, 3 = challenge ended, 4 = ordinary. */
    public int bmCgStatus = 1, bmCount, lives = 3, maxLives = 3, videoDayNum = DAILY_VIDEOS, cgNum, cgadopt, signStreak,
            captchaErrors;
    public String rulesLink = "";
    public BigDecimal balance = new BigDecimal("0.50");
    public boolean bindPhone, bindWx, bindZfb;
    /** Epoch ms: the next life while below maxLives (0 = not counting), the challenge's end while in status 2. */
    public long nextLifeAt, challengeEndsAt;
    public LocalDate lastSign, day = LocalDate.now();
    public final Map<String, String> sentCodes = new HashMap<>();
    public final List<String> withdrawals = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>(List.of(
            new Task("101", 1, 1, 0, "每日签到", "0.05"), new Task("102", 1, 2, 1, "每日登录奖励", "0.02"),
            new Task("103", 1, 8, 0, "完成一次提现", "0.10"), new Task("201", 2, 4, 0, "累计闯过10关", "0.30"),
            new Task("202", 2, 7, 0, "报名限时闯关", "0.50")));

    public static final class Task {
        public String id, title, red;
        public Integer type, status;
        public transient int tab;

        Task(String id, int tab, int type, int status, String title, String red) {
            this.id = id;
            this.tab = tab;
            this.type = type;
            this.status = status;
            this.title = title;
            this.red = red;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    Task task(String id) {
        for (Task t : tasks) if (t.id.equals(id)) return t;
        return null;
    }

    void done(String taskId) {
        Task t = task(taskId);
        if (t != null && t.status == 0) t.status = 1;
    }

    /** Brings time-driven state up to now: the daily reset, life refills, the challenge's end. */
    void refresh() {
        long now = System.currentTimeMillis();
        if (!LocalDate.now().equals(day)) {
            day = LocalDate.now();
            videoDayNum = DAILY_VIDEOS;
            for (Task t : tasks) if (t.tab == 1) t.status = t.id.equals("102") ? 1 : 0;
        }
        if (lives < maxLives && nextLifeAt == 0) nextLifeAt = now + LIFE_MS;
        while (lives < maxLives && now >= nextLifeAt) {
            lives++;
            nextLifeAt += LIFE_MS;
        }
        if (lives >= maxLives) nextLifeAt = 0;
        if (bmCgStatus == 2 && challengeEndsAt > 0 && now >= challengeEndsAt) bmCgStatus = 3;
    }

    int secondsTo(long at) {
        return (int) Math.max(0, (at - System.currentTimeMillis() + 999) / 1000);
    }

    /** Days signed in the current 7-day run, today included once signed; a missed day or a full run starts over. */
    int streak() {
        LocalDate today = LocalDate.now();
        if (today.equals(lastSign) || (today.minusDays(1).equals(lastSign) && signStreak < SIGN_GOLD.length)) return signStreak;
        return 0;
    }

    Object home() {
        BigDecimal next = null;
        for (Object[] r : RULES) {
            BigDecimal v = new BigDecimal((String) r[1]);
            if (v.compareTo(balance) > 0 && next == null) next = v;
        }
        boolean tip = false;
        for (Task t : tasks) tip |= t.status == 1;
        return m("bmCgStatus", bmCgStatus,
                "live", m("lives", lives, "video_day_num", videoDayNum, "next_live_time", lives >= maxLives ? -1 : secondsTo(nextLifeAt),
                        "free_power_num", 0, "free_power_num_admin", "0", "video_num", videoDayNum),
                "bind_phone", bindPhone, "ctivity_rules_link", rulesLink, "is_task_tip", tip, "bm_count", bmCount,
                "cgingInfo", m("remainingTime", bmCgStatus == 2 ? secondsTo(challengeEndsAt) : 0, "sjjsb_time", 0, "cgNum", cgNum),
                "withdrawalLimit", money(balance), "cgadopt", cgadopt,
                "drawRule", m("money", cgNum < CG_TOTAL ? "1.00" : "0", "num", CG_STEP - cgNum % CG_STEP,
                        "routine_money", money(next == null ? BigDecimal.ZERO : next.subtract(balance))));
    }

    Object signInPage() {
        boolean signed = LocalDate.now().equals(lastSign);
        int s = streak(), today = signed ? s - 1 : s;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < SIGN_GOLD.length; i++) {
            days.add(m("day", i + 1, "gold", SIGN_GOLD[i], "is_today", i == today, "is_signed", i < s ? 1 : 0));
        }
        return m("signed_finish", signed, "daily_gold", days);
    }

    Object signIn() {
        if (LocalDate.now().equals(lastSign)) throw new StubServer.Fail("今天已经签到过了");
        signStreak = streak() + 1;
        lastSign = LocalDate.now();
        balance = balance.add(new BigDecimal(SIGN_GOLD[signStreak - 1]));
        done("101");
        return m("gold", SIGN_GOLD[signStreak - 1], "days", signStreak);
    }

    Object signUp() {
        if (bmCgStatus == 2) throw new StubServer.Fail("您已报名本期闯关");
        bmCgStatus = 2;
        bmCount++;
        challengeEndsAt = System.currentTimeMillis() + CHALLENGE_MS;
        done("202");
        return m("status", "1");
    }

    Object rank() {
        List<Object[]> all = new ArrayList<>(List.of(PLAYERS));
        all.add(new Object[]{"我", cgNum});
        all.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<Object> list = new ArrayList<>();
        int mine = 0;
        for (int i = 0; i < all.size(); i++) {
            Object[] p = all.get(i);
            if (p[0].equals("我")) mine = i + 1;
            list.add(m("rank", i + 1, "nickname", p[0], "cg_num", p[1]));
        }
        return m("my_rank", mine, "rank_list", list);
    }

    Object broadcast() {
        List<Object> list = new ArrayList<>();
        for (String w : withdrawals) list.add(m("content", "恭喜您成功提现" + w + "元"));
        for (Object[] p : PLAYERS) list.add(m("content", "恭喜" + p[0] + "闯过" + p[1] + "关"));
        return m("broadcastList", list);
    }

    Object taskList(String tab) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks) if (String.valueOf(t.tab).equals(tab)) list.add(t);
        return m("taskList", list);
    }

    Object taskReward(String id) {
        Task t = task(id);
        if (t == null || t.status != 1) throw new StubServer.Fail("任务未完成或奖励已领取");
        t.status = 2;
        balance = balance.add(new BigDecimal(t.red));
        return m("red", t.red);
    }

    Object liveUsers() {
        if (videoDayNum <= 0) throw new StubServer.Fail("今日可领取的体力值已领取完毕");
        videoDayNum--;
        lives++;
        return m("lives", lives);
    }

    Object withdrawPage() {
        List<Object> rules = new ArrayList<>();
        for (Object[] r : RULES) {
            rules.add(m("withdraw_status", balance.compareTo(new BigDecimal((String) r[1])) >= 0 ? 2 : 1, "money", r[1],
                    "withdraw_id", r[0], "captcha_id", r[2], "verify_mode", r[3], "is_verify_captcha", !"".equals(r[2]),
                    "is_verify_phone", (Boolean) r[5] && !bindPhone ? 1 : 0, "jlsp_num", r[4]));
        }
        return m("money", money(balance), "ctivity_rules_link", rulesLink, "bmCgStatus", bmCgStatus, "lives", lives,
                "video_day_num", videoDayNum, "is_need_live_video", videoDayNum > 0, "video_num", videoDayNum,
                "bind_wx", bindWx, "bind_zfb", bindZfb,
                "level_withdraw", m("title", "闯关提现", "desc", "余额达到档位金额即可提现", "rule_list", rules));
    }

    /** Phase "1" checks and changes nothing; phase "2" pays the rule's money out of the balance. */
    Object withdraw(Map<String, String> f) {
        Object[] rule = null;
        for (Object[] r : RULES) if (r[0].equals(f.get("withdraw_id"))) rule = r;
        if (rule == null) throw new StubServer.Fail("提现档位不存在");
        BigDecimal v = new BigDecimal((String) rule[1]);
        if (balance.compareTo(v) < 0) throw new StubServer.Fail("余额不足");
        boolean pay = "2".equals(f.get("status"));
        if (pay) paid(v);
        String to = "1".equals(f.get("pay_type")) ? "微信" : "支付宝";
        return m("money", rule[1], "withdraw_tips_title", pay ? "提现成功" : "确认提现",
                "withdraw_tips", (pay ? "已提现至" : "将提现至") + to + "账户，预计24小时内到账");
    }

    void paid(BigDecimal v) {
        balance = balance.subtract(v);
        withdrawals.add(0, money(v));
        done("103");
    }

    Object applyWithdraw() {
        if (balance.signum() <= 0) throw new StubServer.Fail("暂无可提现金额");
        paid(balance);
        cgadopt = 0;
        return m();
    }

    Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
        sentCodes.put(phone, "1234");
        return m();
    }

    Object bindPhone(String phone, String code) {
        if (code == null || !code.equals(sentCodes.get(phone))) throw new StubServer.Fail("验证码错误");
        bindPhone = true;
        return m();
    }

    Object captchaError() {
        captchaErrors++;
        boolean out = captchaErrors >= 3;
        return m("captcha_verify_out", out, "captcha_verify_out_text", out ? "验证失败次数过多，请稍后再试" : "验证失败");
    }

    static void need(String value, String failMsg) {
        if (value == null || value.isEmpty()) throw new StubServer.Fail(failMsg);
    }

    static void addRoutes(Map<String, StubServer.Route> routes) {
        Map<String, StubServer.Route> game = new LinkedHashMap<>();
        game.put("chuangguan/userindex", (u, f) -> u.game.home());
        game.put("chuangguan/baoming", (u, f) -> u.game.signUp());
        game.put("chuangguan/signinpage", (u, f) -> u.game.signInPage());
        game.put("Sign/cycgqdym", (u, f) -> u.game.signInPage());
        game.put("Sign/cycgqd", (u, f) -> u.game.signIn());
        game.put("chuangguan/signed", (u, f) -> m("signed", LocalDate.now().equals(u.game.lastSign) ? 1 : 0, "days", u.game.streak()));
        game.put("chuangguan/broadcast", (u, f) -> u.game.broadcast());
        // A finished challenge (status 1 again, or 3) answers 5 when every stage was passed, else 2 (the rejoin offer).
        game.put("chuangguan/getcgresult", (u, f) -> m("bm_cg_status", u.game.bmCgStatus % 2 == 0 ? u.game.bmCgStatus
                : u.game.cgNum >= CG_TOTAL ? 5 : 2, "money", money(u.game.balance)));
        game.put("chuangguan/txapply", (u, f) -> u.game.applyWithdraw());
        game.put("Task/taskList", (u, f) -> u.game.taskList(f.getOrDefault("type", "1")));
        game.put("Task/getTaskRed", (u, f) -> u.game.taskReward(f.get("id")));
        game.put("getuserlive", (u, f) -> u.game.liveUsers());
        game.put("Ranking/getRank", (u, f) -> u.game.rank());
        game.put("Withdraw/cgtxym", (u, f) -> u.game.withdrawPage());
        game.put("Withdraw/cycgtx", (u, f) -> u.game.withdraw(f));
        game.put("Withdraw/mrrwtxInfo", (u, f) -> m());
        game.put("Users/hqsjjetxjh", (u, f) -> m());
        game.put("AliPay/authStr", (u, f) -> m("auth_str", "apiname=com.alipay.account.auth&app_id=stub&target_id=" + UUID.randomUUID()));
        game.put("AliPay/userAuth", (u, f) -> {
            need(f.get("auth_code"), "支付宝授权失败");
            u.game.bindZfb = true;
            return m();
        });
        game.put("Users/bindwx", (u, f) -> {
            need(f.get("code"), "微信授权失败");
            u.game.bindWx = true;
            return m();
        });
        game.put("Yidun/sendCode", (u, f) -> u.game.sendCode(f.get("phone")));
        game.put("Users/bindPhone", (u, f) -> u.game.bindPhone(f.get("phone"), f.get("code")));
        game.put("Yidun/oneclick", (u, f) -> {
            need(f.get("token"), "本机号码认证失败");
            u.game.bindPhone = true;
            return m("result", true);
        });
        game.put("Yidun/verify", (u, f) -> m("result", !f.getOrDefault("validate", "").isEmpty()));
        game.put("Yidun/errRecord", (u, f) -> u.game.captchaError());
        game.forEach((path, r) -> routes.put(path, (u, f) -> {
            u.game.refresh();
            return r.answer(u, f);
        }));
    }
}
