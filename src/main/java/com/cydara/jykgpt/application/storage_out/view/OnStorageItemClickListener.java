/*
 * Callback that receives the StorageOutBean of a tapped stock-out list item.
 */
package com.cydara.jykgpt.application.storage_out.view;

import com.cydara.jykgpt.application.storage_out.pojo.StorageOutBean;

public interface OnStorageItemClickListener {

    public void onClick(StorageOutBean outBean);
}
