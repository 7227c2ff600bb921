// Stand-in for Umeng's UMConfigure: analytics are not rebuilt here, so it does nothing.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
