// Stand-in for the jzxiang pickerview Type: which fields the picker asks for.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
