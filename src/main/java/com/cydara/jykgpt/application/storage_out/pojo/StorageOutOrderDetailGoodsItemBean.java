package com.cydara.jykgpt.application.storage_out.pojo;

import com.cydara.jykgpt.application.storage_in.pojo.StorageInOrderDetailGoodsItemBean;

/**
 * 出库单的一行商品，字段与入库单的一行相同。
 */
public class StorageOutOrderDetailGoodsItemBean extends StorageInOrderDetailGoodsItemBean {
}
