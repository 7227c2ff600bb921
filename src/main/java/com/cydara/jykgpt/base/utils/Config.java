/*
 * Builds every server endpoint URL the app uses as a static string constant. The base comes from
 * the JVM system property base.service, with a built-in default when it is unset. Each endpoint is
 * that base with a relative path appended. All values are fixed once, when the class is
 * initialised, so the property must be set before Config is first touched; later changes have no
 * effect. Several constants share one path: ALLOT_GET_INFO and GET_ALLOT_BY_ID,
 * ALLOT_GET_GOODS_BY_ALLOTID and GET_GOODS_BY_ID, and ALLOT_DO_ALLOT and GO_ALLOT.
 */
package com.cydara.jykgpt.base.utils;

/**
 * Config Apk服务地址配置
 */
public class Config {

    /**
     * Paths are joined by plain concatenation with no separator, so an overriding base must end in
     * a slash: a base ending in /api/ plus login gives /api/login, while a base ending in /api
     * would give /apilogin. System.getProperty reads the JVM property table, not an Android
     * resource.
     */
    public static final String BASE_SERVICE = System.getProperty("base.service", "https://api.storage.example/");
    /**
     * Alias of BASE_SERVICE; every endpoint below is built from this name, so changing it moves
     * all of them together.
     */
    public static final String SERVER_HOME = BASE_SERVICE;
    // 登录接口
    public static final String LOGIN_SERVER = SERVER_HOME + "login";

    // 配货管理
    public static final String ALLOT_LIST = SERVER_HOME + "storage/allot/getList";

    // 配货单详情
    public static final String ALLOT_GET_INFO = SERVER_HOME + "storage/allot/getById";

    // 配货单 订单商品
    public static final String ALLOT_GET_GOODS_BY_ALLOTID = SERVER_HOME + "storage/allot/getGoodsByAllotId";

    // 配货出库 确认
    public static final String ALLOT_DO_ALLOT= SERVER_HOME + "storage/allot/doInStorage";

    // 反馈
    public static final String FEEDBACK = SERVER_HOME + "system/evaluate/save";

    // 版本号控制
    public static final String UPDATE = SERVER_HOME + "app/version/getMaxAppInfo";

    // 修改密码
    public static final String MODIFY_PWD = SERVER_HOME + "system/user/resetPassword";

    // 首页
    public static final String HOME = SERVER_HOME + "storage/homepage/getHomePage";

    // 配货
    public static final String GET_ALLOT_BY_ID = SERVER_HOME + "storage/allot/getById";
    // 配货
    public static final String GET_GOODS_BY_ID = SERVER_HOME + "storage/allot/getGoodsByAllotId";
    // 配货
    public static final String GO_ALLOT = SERVER_HOME + "storage/allot/doInStorage";

    //配货审核
    public static final String ALLORT_AUDIT = SERVER_HOME + "storage/allot/approve";

    //库存盘点
    //列表
    public static final String INVENTORY_VERIFICATION_LIST =  SERVER_HOME + "storage/storageStockCheck/listByPage";
    //列表-单个商倍列表
    public static final String INVENTORY_VERIFICATION_GOODS_LIST =  SERVER_HOME + "storage/storageStockCheckGoods/list";
    //列表-单个商品列表-确认修改
    public static final String INVENTORY_VERIFICATION_CONFIRM =  SERVER_HOME + "storage/storageStockCheck/saveCheck";

    //入库管理界面
    public static final String STORAGE_IN_MANAGE_LIST =  SERVER_HOME + "storage/in/getList";
    //入库单详情  商品列表
    public static final String STORAGE_IN_ORDER_DETAIL_GOODS_LIST =  SERVER_HOME + "storage/in/getGoodsByInId";
    //入库单详情  获取入库信息
    public static final String STORAGE_IN_ORDER_DETAIL_GET_STORAGE_LIST = SERVER_HOME + "system/storage/selectList";
    //入库单详情  确认入库
    public static final String STORAGE_IN_ORDER_DETAIL_CONFIRM =  SERVER_HOME + "storage/in/doInStorage";


    //出库管理界面
    public static final String STORAGE_OUT_MANAGE_LIST =  SERVER_HOME + "storage/out/getList";
    //出库单详情 订单商品列表
    public static final String STORAGE_OUT_ORDER_DETAIL_GOODS_LIST =  SERVER_HOME + "storage/out/getGoodsByOutId";
    //出库单详情 确认出库
    public static final String STORAGE_OUT_ORDER_DETAIL_CONFIRM =  SERVER_HOME + "storage/out/doOutStorage";
    //出库单详情
    public static final String STORAGE_OUT_INFO = SERVER_HOME + "storage/out/getById";

    //商品库存查询
    //筛选器（商品类型列表）
    public static final String QUERY_FILTER_GET_GOOD_TYPE = SERVER_HOME + "system/goodtype/listbycom";
    //筛选器（品牌列表）
    public static final String QUERY_FILTER_GET_BRAND = SERVER_HOME + "goods/goodsBrand/listbycom";
    //商品库存查询列表
    public static final String QUERY_LIST = SERVER_HOME + "storage/stock/listByPage";
    //商品库存查询列表 详细
    public static final String QUERY_DETAIL = SERVER_HOME + "storage/stock/list";

    //库存调整 列表
    public static final String INVENTORY_ADJUST_LIST = SERVER_HOME + "storage/storageStockAdjust/listByPage";
    //库存调整 商品列表 （包含详情头消息）
    public static final String INVENTORY_ADJUST_GOODS_LIST = SERVER_HOME + "storage/storageStockAdjust/getAdjustById";

    //库存调整 商品列表 确认调整
    public static final String INVENTORY_ADJUST_CONFIRM = SERVER_HOME + "storage/storageStockAdjust/auditAdjust";
    //员工列表
    public static final String STAFF = SERVER_HOME + "system/user/selectList";
}
