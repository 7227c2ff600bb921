// Stand-in backend (test/run code, not part of the app): answers the app's Config paths from in-memory data seeded by /seed.json.
package com.cydara.jykgpt.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;


import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 本机桩服务器：java -Dport=8080 -cp <test classpath> com.cydara.jykgpt.stub.StubServer，
 * 应用以 -Dbase.service=<baseUrl()> 指向它。应答信封 {"code":200,"msg":"…","data":…}，拒绝时 code 为 400/404、data 为 null；token 缺失或不认识时答纯文本 token error。
 * 除 login 外每个接口凭参数 token（= "tk-" + 用户名）识别用户；请求依次处理。
 */
public class StubServer {

    /** 拒绝请求，code 写进信封 */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一次请求：参数（查询串 + 表单）和当前用户 */
    static class Req {
        final Map<String, String> p;
        JSONObject user;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        Integer opt(String k) {
            String v = str(k).trim();
            try {
                return v.isEmpty() ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Refuse(400, "参数" + k + "不是数字");
            }
        }

        int num(String k) {
            Integer v = opt(k);
            if (v == null) throw new Refuse(400, "缺少参数" + k);
            return v;
        }
    }

    interface Api {
        /** 返回 data；返回 String 时它是 msg，data 为 null */
        Object call(Req r);
    }

    private HttpServer http;
    /** 最近一次请求的方法和地址（含查询串），测试用来查看参数走在哪里 */
    public volatile String lastRequest;
    private final JSONObject state = new JSONObject(true);
    private final Map<String, Api> api = new HashMap<>();

    public static StubServer start(int port) {
        StubServer st = new StubServer();
        try {
            st.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        st.reset();
        st.routes();
        st.http.createContext("/", st::handle);
        st.http.start();
        return st;
    }

    public static void main(String[] args) {
        System.out.println("StubServer: " + start(Integer.getInteger("port", 8080)).baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** 内存中的全部数据（活对象，测试可读可改） */
    public JSONObject state() {
        return state;
    }

    /** 回到种子数据：${n} 换成今天 +n 天，带 copies 的行复制 n 份（id 递增，number 按 %d 格式化），明细行补行号 */
    public synchronized void reset() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        Matcher m = Pattern.compile("\\$\\{(-?\\d+)}").matcher(new String(read(in), UTF_8));
        StringBuffer b = new StringBuffer();
        while (m.find()) m.appendReplacement(b, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        load(JSON.parseObject(m.appendTail(b).toString()));
        for (Object v : state.values()) {
            if (!(v instanceof JSONArray)) continue;
            JSONArray arr = (JSONArray) v;
            for (int i = 0, n = arr.size(); i < n; i++) {
                JSONObject o = arr.getJSONObject(i);
                JSONArray goods = o.getJSONArray("goods");
                for (int k = 0; goods != null && k < goods.size(); k++) goods.getJSONObject(k).putIfAbsent("id", k + 1);
                Integer copies = (Integer) o.remove("copies");
                String number = o.getString("number");
                for (int k = copies == null ? 0 : copies; k > 0; k--)
                    arr.add(JSON.parseObject(o.toJSONString()).fluentPut("id", o.getIntValue("id") + k).fluentPut("number", String.format(number, k)));
                if (copies != null) o.put("number", String.format(number, 0));
            }
        }
    }

    private void load(JSONObject data) {
        state.clear();
        state.putAll(data);
    }

    // ---------------------------------------------------------------- 核心：路由、信封、参数、token、分页

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        lastRequest = ex.getRequestMethod() + " " + ex.getRequestURI();
        String type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        synchronized (this) {
            Req r = new Req(params(ex));
            for (JSONObject u : rows("users")) if (token(u).equals(r.str("token"))) r.user = u;
            if (path.equals(state.getJSONObject("version").getString("androidUrl"))) {
                out = ("stub apk " + path).getBytes(UTF_8);
                type = "application/vnd.android.package-archive";
            } else if (!path.equals("login") && api.containsKey(path) && r.user == null) {
                out = "token error".getBytes(UTF_8);   // 应用的 GET 认得这句：token 过期
                type = "text/plain;charset=utf-8";
            } else {
                JSONObject env = new JSONObject(true);
                String snap = state.toJSONString();
                try {
                    Api a = api.get(path);
                    if (a == null) {
                        status = 404;
                        throw new Refuse(404, "接口不存在：" + path);
                    }
                    Object res = a.call(r);
                    env.fluentPut("code", 200).fluentPut("msg", res instanceof String ? res : "操作成功")
                            .put("data", res instanceof String ? null : res);
                } catch (RuntimeException e) {
                    if (!(e instanceof Refuse)) e.printStackTrace();
                    load(JSON.parseObject(snap));
                    env.fluentPut("code", e instanceof Refuse ? ((Refuse) e).code : 400)
                            .fluentPut("msg", e instanceof Refuse ? e.getMessage() : "参数错误").put("data", null);
                }
                out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, String> params(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        form(new String(read(ex.getRequestBody()), UTF_8), m);
        return m;
    }

    private static void form(String q, Map<String, String> m) {
        if (q == null || q.isEmpty()) return;
        try {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] read(InputStream in) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    private static String token(JSONObject user) {
        return "tk-" + user.getString("username");
    }

    private void on(String path, Api a) {
        api.put(path, a);
    }

    /** 一页：{"pageNo","size","total","data"} */
    private static JSONObject slice(Req r, List<JSONObject> rows) {
        int p = r.opt("page") == null ? 1 : r.opt("page"), n = r.opt("limit") == null ? 20 : r.opt("limit");
        int from = Math.min(rows.size(), Math.max(0, (p - 1) * n));
        return new JSONObject(true).fluentPut("pageNo", p).fluentPut("size", n).fluentPut("total", rows.size())
                .fluentPut("data", rows.subList(from, Math.min(rows.size(), Math.max(from, p * n))));
    }

    /** 过滤（含日期段 b..e，按日期字段 df 的前 10 位）、按日期和 id 倒序、分页 */
    private JSONObject page(Req r, String k, String df, String b, String e, Predicate<JSONObject> f, Function<JSONObject, JSONObject> view) {
        String from = r.str(b), to = r.str(e);
        Comparator<JSONObject> c = Comparator.comparing((JSONObject o) -> String.valueOf(o.getString(df))).thenComparingInt(o -> o.getIntValue("id"));
        return slice(r, rows(k).stream().filter(o -> {
            String d = String.valueOf(o.getString(df));
            d = d.substring(0, Math.min(10, d.length()));
            return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0) && f.test(o);
        }).sorted(c.reversed()).map(view).collect(Collectors.toList()));
    }

    /** 参数为空即不过滤，否则按文本相等 */
    private static boolean eq(Req r, String param, Object value) {
        String v = r.str(param);
        return v.isEmpty() || v.equals(String.valueOf(value));
    }

    // ---------------------------------------------------------------- 数据小工具

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<JSONObject> rows(String k) {
        return (List) state.getJSONArray(k);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<JSONObject> lines(JSONObject o) {
        return (List) o.getJSONArray("goods");
    }

    private JSONObject find(String k, String field, Object v) {
        for (JSONObject o : rows(k)) if (String.valueOf(v).equals(o.getString(field))) return o;
        return null;
    }

    private JSONObject need(String k, Object id, String what) {
        JSONObject o = find(k, "id", id);
        if (o == null) throw new Refuse(400, what + "不存在");
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        c.remove("goods");
        return c;
    }

    private String userName(Object id) {
        JSONObject u = find("users", "id", id);
        return u == null ? "" : u.getString("realName");
    }

    private JSONObject storage(JSONObject o, String field) {
        return need("storages", o.get(field), "仓库");
    }

    private int manager(JSONObject o, String field) {
        return storage(o, field).getIntValue("managerId");
    }

    private JSONObject goods(String code) {
        return find("goods", "goodsCode", code);
    }

    private JSONObject stock(int storageId, String code) {
        for (JSONObject o : rows("stock"))
            if (o.getIntValue("storageId") == storageId && code.equals(o.getString("goodsCode"))) return o;
        return null;
    }

    private int book(int storageId, String code) {
        JSONObject o = stock(storageId, code);
        return o == null ? 0 : o.getIntValue("quantity");
    }

    /** 库存加减，不足即拒绝 */
    private void move(int storageId, String code, int delta) {
        JSONObject o = stock(storageId, code);
        if (o == null) rows("stock").add(o = new JSONObject(true).fluentPut("storageId", storageId).fluentPut("goodsCode", code).fluentPut("quantity", 0).fluentPut("reserve", 0));
        int q = o.getIntValue("quantity") + delta;
        if (q < 0) throw new Refuse(400, goods(code).getString("goodsName") + "库存不足");
        o.put("quantity", q);
    }

    /** 把提交的明细（JSON 数组，按行 id）中的 field 写进单据明细 */
    private static void apply(JSONObject o, String json, String field) {
        JSONArray items = JSON.parseArray(json);
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i), hit = null;
            for (JSONObject l : lines(o)) if (l.getIntValue("id") == it.getIntValue("id")) hit = l;
            if (hit == null) throw new Refuse(400, "商品明细不存在");
            hit.put(field, it.getIntValue(field));
        }
    }

    /** 明细行的共同部分 */
    private JSONObject line(JSONObject l) {
        JSONObject g = goods(l.getString("goodsCode"));
        return new JSONObject(true).fluentPut("id", l.get("id")).fluentPut("goodsCode", g.get("goodsCode"))
                .fluentPut("goodsName", g.get("goodsName")).fluentPut("brandName", find("brands", "brandCode", g.get("brandCode")).get("brandName"));
    }

    /** 入/出库明细的实收（实发）数，未填时等于应收数 */
    private static int amount(JSONObject l) {
        return l.containsKey("receiptsAmount") ? l.getIntValue("receiptsAmount") : l.getIntValue("receivableAmount");
    }

    private List<JSONObject> orderLines(JSONObject o) {
        return lines(o).stream().map(l -> line(l).fluentPut("receivableAmount", l.getIntValue("receivableAmount"))
                .fluentPut("receiptsAmount", amount(l))).collect(Collectors.toList());
    }

    private JSONObject allot(JSONObject o) {
        return copy(o).fluentPut("storageOutName", storage(o, "storageOutId").get("storageName")).fluentPut("storageInName", storage(o, "storageInId").get("storageName"))
                .fluentPut("storageOutManagerId", manager(o, "storageOutId")).fluentPut("storageInManagerId", manager(o, "storageInId"));
    }

    /** 盘点明细：待盘点（状态 1）按当前库存算账面数，实盘数未填时等于账面数 */
    private List<JSONObject> checkLines(JSONObject o) {
        return lines(o).stream().map(l -> {
            int stock = "1".equals(o.getString("status")) ? book(o.getIntValue("storageId"), l.getString("goodsCode")) : l.getIntValue("stockNum");
            int num = l.containsKey("checkNum") ? l.getIntValue("checkNum") : stock;
            return line(l).fluentPut("checkNum", num).fluentPut("stockNum", stock).fluentPut("profiAndLossTotal", num - stock);
        }).collect(Collectors.toList());
    }

    private JSONObject check(JSONObject o) {
        int amount = 0;
        boolean differs = false;
        for (JSONObject l : checkLines(o)) {
            amount += l.getIntValue("profiAndLossTotal") * goods(l.getString("goodsCode")).getIntValue("enterPrice");
            differs |= l.getIntValue("profiAndLossTotal") != 0;
        }
        return copy(o).fluentPut("checkUserName", userName(o.get("checkUserId"))).fluentPut("storageName", storage(o, "storageId").get("storageName"))
                .fluentPut("profiAndLoss", "1".equals(o.getString("status")) ? "" : differs ? "2" : "1").fluentPut("amountProfiAndLoss", amount);
    }

    private static int diff(JSONObject l) {
        return l.getIntValue("checkNum") - l.getIntValue("stockNum");
    }

    private JSONObject adjust(JSONObject o) {
        return copy(o).fluentPut("storageName", storage(o, "storageId").get("storageName")).fluentPut("storageUserName", userName(manager(o, "storageId")))
                .fluentPut("adjustUserName", userName(o.get("adjustUserId"))).fluentPut("quantityProfiAndLoss", lines(o).stream().mapToInt(StubServer::diff).sum());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String abs(String url) {
        return url.startsWith("http") ? url : baseUrl() + url;
    }

    /** 首页：入/出库已完成的单数和商品数、待处理单数 */
    private void count(JSONObject h, String p, String k, String flag) {
        int done = 0, goods = 0, waiting = 0;
        for (JSONObject o : rows(k)) {
            if (o.getIntValue(flag) == 0) waiting++;
            else {
                done++;
                for (JSONObject l : lines(o)) goods += amount(l);
            }
        }
        h.fluentPut(p + "GoodsQuantity", goods).fluentPut(p + "StorageQuantity", done).put(p + "OrderQuantity", waiting);
    }

    // ---------------------------------------------------------------- 接口

    private void routes() {
        on("login", r -> {
            JSONObject u = find("users", "username", r.str("username"));
            if (u == null || !u.getString("password").equals(r.str("password"))) throw new Refuse(400, "用户名或密码错误");
            return new JSONObject(true).fluentPut("id", u.get("id")).fluentPut("realName", u.get("realName"))
                    .fluentPut("companyName", state.getJSONObject("company").get("companyName")).fluentPut("companyId", u.get("companyId")).fluentPut("verifyToken", token(u));
        });
        on("app/version/getMaxAppInfo", r -> {
            JSONObject v = copy(state.getJSONObject("version"));
            return v.fluentPut("androidUrl", abs(v.getString("androidUrl")));
        });
        on("storage/homepage/getHomePage", r -> {
            JSONObject h = new JSONObject(true);
            Map<String, Integer> perGoods = new HashMap<>();
            for (JSONObject o : rows("stock")) perGoods.merge(o.getString("goodsCode"), o.getIntValue("quantity"), Integer::sum);
            h.fluentPut("goodsQuantity", (int) perGoods.values().stream().filter(q -> q > 0).count())
                    .put("storageQuantity", perGoods.values().stream().mapToInt(Integer::intValue).sum());
            count(h, "in", "inOrders", "isIn");
            count(h, "out", "outOrders", "isOut");
            return h.fluentPut("profitQuantity", rows("adjusts").stream().filter(o -> "1".equals(o.getString("status")))
                    .mapToInt(o -> lines(o).stream().mapToInt(StubServer::diff).sum()).sum());
        });
        on("system/evaluate/save", r -> {
            if (r.str("feebackContent").trim().isEmpty()) throw new Refuse(400, "请填写反馈内容");
            state.getJSONArray("feedback").add(new JSONObject(true).fluentPut("userId", r.user.get("id")).fluentPut("feebackContent", r.str("feebackContent"))
                    .fluentPut("feebackPlatform", r.str("feebackPlatform")).fluentPut("functionLevel", r.opt("functionLevel"))
                    .fluentPut("processLevel", r.opt("processLevel")).fluentPut("serviceLevel", r.opt("serviceLevel")).fluentPut("createTimeStr", now()));
            return "评价成功";
        });
        on("system/user/resetPassword", r -> {
            if (!r.user.getString("password").equals(r.str("oldPassword"))) throw new Refuse(400, "原密码错误");
            if (r.str("newPassword").isEmpty()) throw new Refuse(400, "新密码不能为空");
            r.user.put("password", r.str("newPassword"));
            return "密码修改成功";
        });
        on("system/user/selectList", r -> rows("users").stream().filter(u -> eq(r, "companyId", u.get("companyId")))
                .map(u -> new JSONObject(true).fluentPut("id", u.get("id")).fluentPut("realName", u.get("realName"))).collect(Collectors.toList()));
        on("system/storage/selectList", r -> rows("storages").stream()
                .filter(o -> eq(r, "manageCode", o.get("managerId")) && eq(r, "storageType", o.get("storageType"))).collect(Collectors.toList()));

        // 入库
        on("storage/in/getList", r -> page(r, "inOrders", "createTimeStr", "searchDateBegin", "searchDateEnd",
                o -> eq(r, "inType", o.get("inType")) && eq(r, "isIn", o.get("isIn")), StubServer::copy));
        on("storage/in/getGoodsByInId", r -> orderLines(need("inOrders", r.num("inId"), "入库单")));
        on("storage/in/doInStorage", r -> {
            JSONObject o = need("inOrders", r.num("id"), "入库单");
            if (o.getIntValue("isIn") != 0) throw new Refuse(400, "该入库单已入库");
            int sid = need("storages", r.num("storageId"), "仓库").getIntValue("id");
            apply(o, r.str("goodsJson"), "receiptsAmount");
            for (JSONObject l : lines(o)) move(sid, l.getString("goodsCode"), amount(l));
            o.fluentPut("isIn", 1).fluentPut("storageId", sid).fluentPut("remark", r.str("remark")).put("inUserName", r.user.get("realName"));
            return "入库成功";
        });

        // 出库
        on("storage/out/getList", r -> page(r, "outOrders", "createTimeStr", "searchDateBegin", "searchDateEnd",
                o -> eq(r, "outType", o.get("outType")) && eq(r, "isOut", o.get("isOut")), StubServer::copy));
        on("storage/out/getById", r -> copy(need("outOrders", r.num("id"), "出库单")));
        on("storage/out/getGoodsByOutId", r -> orderLines(need("outOrders", r.num("outId"), "出库单")));
        on("storage/out/doOutStorage", r -> {
            JSONObject o = need("outOrders", r.num("id"), "出库单");
            if (o.getIntValue("isOut") != 0) throw new Refuse(400, "该出库单已出库");
            int sid = need("storages", r.num("storageId"), "仓库").getIntValue("id");
            JSONObject man = need("users", r.num("deliverymanId"), "送货员");
            apply(o, r.str("goodsJson"), "receiptsAmount");
            for (JSONObject l : lines(o)) move(sid, l.getString("goodsCode"), -amount(l));
            o.fluentPut("isOut", 1).fluentPut("storageId", sid).fluentPut("deliverymanId", man.get("id")).fluentPut("deliverymanName", man.get("realName"))
                    .fluentPut("remark", r.str("remark")).put("outUserName", r.user.get("realName"));
            return "出库成功";
        });

        // 调拨：调出仓负责人审核，调入仓负责人收货
        on("storage/allot/getList", r -> {
            Integer out = r.opt("storageOutManagerId"), in = r.opt("storageInManagerId");
            return page(r, "allots", "createTimeStr", "searchDateBegin", "searchDateEnd", o -> eq(r, "approveStatus", o.get("approveStatus"))
                    && (out == null && in == null || out != null && out == manager(o, "storageOutId") || in != null && in == manager(o, "storageInId")), this::allot);
        });
        on("storage/allot/getById", r -> allot(need("allots", r.num("id"), "调拨单")));
        on("storage/allot/getGoodsByAllotId", r -> lines(need("allots", r.num("allotId"), "调拨单")).stream()
                .map(l -> line(l).fluentPut("quantity", l.getIntValue("quantity")).fluentPut("realQuantity", l.getIntValue("realQuantity"))).collect(Collectors.toList()));
        on("storage/allot/approve", r -> {
            JSONObject o = need("allots", r.num("id"), "调拨单");
            int status = r.num("approveStatus");
            if (o.getIntValue("approveStatus") != 0) throw new Refuse(400, "该调拨单已审核");
            if (status != 2 && status != 3) throw new Refuse(400, "审核状态只能是通过(2)或拒绝(3)");
            if (manager(o, "storageOutId") != r.user.getIntValue("id")) throw new Refuse(400, "只有调出仓库的负责人可以审核");
            o.fluentPut("approveStatus", status).fluentPut("approveUserName", r.user.get("realName")).put("approveTimeStr", now());
            return "审核成功";
        });
        on("storage/allot/doInStorage", r -> {
            JSONObject o = need("allots", r.num("id"), "调拨单");
            if (o.getIntValue("approveStatus") != 2) throw new Refuse(400, "该调拨单不是待调拨状态");
            if (manager(o, "storageInId") != r.user.getIntValue("id")) throw new Refuse(400, "只有调入仓库的负责人可以调拨入库");
            apply(o, r.str("goodsList"), "realQuantity");
            for (JSONObject l : lines(o)) {
                move(o.getIntValue("storageOutId"), l.getString("goodsCode"), -l.getIntValue("realQuantity"));
                move(o.getIntValue("storageInId"), l.getString("goodsCode"), l.getIntValue("realQuantity"));
            }
            o.fluentPut("approveStatus", 1).fluentPut("operatorName", r.user.get("realName")).put("operatorTimeStr", now());
            return "调拨成功";
        });

        // 盘点：1 待盘点、2 待调整、3 已完成
        on("storage/storageStockCheck/listByPage", r -> page(r, "checks", "checkTimeStr", "checkStartTimeStr", "checkEndTimeStr",
                o -> eq(r, "status", o.get("status")) && eq(r, "checkUserId", o.get("checkUserId")), this::check));
        on("storage/storageStockCheckGoods/list", r -> checkLines(need("checks", r.num("checkId"), "盘点单")));
        on("storage/storageStockCheck/saveCheck", r -> {
            JSONObject o = need("checks", r.num("id"), "盘点单");
            if (!"1".equals(o.getString("status"))) throw new Refuse(400, "该盘点单已盘点");
            apply(o, r.str("goodsListStr"), "checkNum");
            JSONArray differ = new JSONArray();
            for (JSONObject l : lines(o)) {
                l.put("stockNum", book(o.getIntValue("storageId"), l.getString("goodsCode")));
                l.putIfAbsent("checkNum", l.get("stockNum"));
                if (diff(l) != 0) differ.add(new JSONObject(true).fluentPut("id", differ.size() + 1).fluentPut("goodsCode", l.get("goodsCode"))
                        .fluentPut("checkNum", l.get("checkNum")).fluentPut("stockNum", l.get("stockNum")));
            }
            o.put("status", differ.isEmpty() ? "3" : "2");
            if (!differ.isEmpty()) {
                int id = rows("adjusts").stream().mapToInt(a -> a.getIntValue("id")).max().orElse(0) + 1;
                rows("adjusts").add(new JSONObject(true).fluentPut("id", id).fluentPut("adjustNumber", String.format("TZ%04d", id)).fluentPut("checkNumber", o.get("checkNumber"))
                        .fluentPut("storageId", o.get("storageId")).fluentPut("status", "0").fluentPut("adjustUserId", r.user.get("id"))
                        .fluentPut("adjustTime", now()).fluentPut("remarks", "").fluentPut("goods", differ));
            }
            return "盘点成功";
        });

        // 调整：0 待调整、1 已完成；storageUserId 是仓库负责人
        on("storage/storageStockAdjust/listByPage", r -> page(r, "adjusts", "adjustTime", "adjustStartTimeStr", "adjustEndTimeStr",
                o -> eq(r, "status", o.get("status")) && eq(r, "storageUserId", manager(o, "storageId")), this::adjust));
        on("storage/storageStockAdjust/getAdjustById", r -> {
            JSONObject o = need("adjusts", r.num("adjustId"), "调整单");
            List<JSONObject> goods = new ArrayList<>();
            int quantity = 0, price = 0, amount = 0;
            for (JSONObject l : lines(o)) {
                int p = goods(l.getString("goodsCode")).getIntValue("enterPrice");
                goods.add(line(l).fluentPut("quantityProfiAndLoss", diff(l)).fluentPut("amountProfiAndLoss", diff(l) * p));
                quantity += diff(l);
                price += p;
                amount += diff(l) * p;
            }
            return new JSONObject(true).fluentPut("adjustMain", new JSONObject(true).fluentPut("id", o.get("id")).fluentPut("adjustNumber", o.get("adjustNumber"))
                            .fluentPut("checkNumber", o.get("checkNumber")).fluentPut("remarks", o.get("remarks")).fluentPut("storageName", storage(o, "storageId").get("storageName")))
                    .fluentPut("totalQuantityProfiAndLoss", quantity).fluentPut("totalEnterPrice", price).fluentPut("totalAmountProfiAndLoss", amount).fluentPut("adjustGoods", goods);
        });
        on("storage/storageStockAdjust/auditAdjust", r -> {
            JSONObject o = need("adjusts", r.num("id"), "调整单");
            if (!"0".equals(o.getString("status"))) throw new Refuse(400, "该调整单已审核");
            for (JSONObject l : lines(o)) {
                move(o.getIntValue("storageId"), l.getString("goodsCode"), 0);
                stock(o.getIntValue("storageId"), l.getString("goodsCode")).put("quantity", l.getIntValue("checkNum"));
            }
            o.fluentPut("status", "1").fluentPut("adjustTime", r.str("adjustTime").isEmpty() ? now() : r.str("adjustTime"))
                    .fluentPut("remarks", r.str("remarks")).put("adjustUserId", r.user.get("id"));
            JSONObject c = find("checks", "checkNumber", o.get("checkNumber"));
            if (c != null) c.put("status", "3");
            return "审核成功";
        });

        // 商品库存查询（库存没有日期，searchDateBegin/End 不参与过滤）
        on("goods/goodsBrand/listbycom", r -> rows("brands"));
        on("system/goodtype/listbycom", r -> new JSONArray().fluentAdd(new JSONObject(true).fluentPut("list", state.get("goodsTypes"))));
        on("storage/stock/listByPage", r -> {
            Set<String> types = r.str("typeCode").isEmpty() ? null : new HashSet<>(Arrays.asList(r.str("typeCode").split(",")));
            return slice(r, rows("goods").stream().filter(g -> g.getString("goodsName").contains(r.str("goodsName")) && eq(r, "brandCode", g.get("brandCode"))
                    && (types == null || types.contains(g.getString("typeCode")))).map(g -> {
                int[] q = new int[3];
                for (JSONObject o : rows("stock"))
                    if (g.getString("goodsCode").equals(o.getString("goodsCode"))) {
                        q[find("storages", "id", o.get("storageId")).getIntValue("storageType") == 1 ? 0 : 1] += o.getIntValue("quantity");
                        q[2] += o.getIntValue("reserve");
                    }
                return line(g).fluentRemove("id").fluentPut("barCode", g.get("barCode")).fluentPut("totalQuantity", q[0] + q[1])
                        .fluentPut("mainQuantity", q[0]).fluentPut("vehicleQuantity", q[1]).fluentPut("reserve", q[2]);
            }).collect(Collectors.toList()));
        });
        on("storage/stock/list", r -> rows("stock").stream().filter(o -> o.getString("goodsCode").equals(r.str("goodsCode")))
                .map(o -> new JSONObject(true).fluentPut("storageName", storage(o, "storageId").get("storageName"))
                        .fluentPut("manageName", userName(manager(o, "storageId"))).fluentPut("quantity", o.get("quantity")).fluentPut("reserve", o.get("reserve")))
                .collect(Collectors.toList()));
    }
}
