package com.cydara.jykgpt.application.allot.pojo;

/**
 * 列表调拨入库提交的一行商品，与详情页的一行相同（fastjson 按 getter 输出）。
 */
public class GoAllotSubBean extends GoAllotGoodsBean {
}
