/*
 * Callback that receives the StorageQueryBean of a clicked query list item.
 */
package com.cydara.jykgpt.application.query.view;

import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;

public interface OnQueryItemClickListener {

    void onClick(StorageQueryBean storageQueryBean);
}
