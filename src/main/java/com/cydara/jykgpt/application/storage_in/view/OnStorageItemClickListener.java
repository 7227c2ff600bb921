/*
 * Callback that hands the bean of a tapped storage-in list row to the caller.
 */
package com.cydara.jykgpt.application.storage_in.view;

import com.cydara.jykgpt.application.storage_in.pojo.StorageBean;

public interface OnStorageItemClickListener {
    void onClick(StorageBean storageBean);
}
