/*
 * Callback for a download: onUpdate gets progress, onComplete the finished file.
 */
package com.cydara.jykgpt.application.main.view;

import java.io.File;

public interface DownLoadListener {
    void onUpdate(int progress);
    void onComplete(File file);
}
