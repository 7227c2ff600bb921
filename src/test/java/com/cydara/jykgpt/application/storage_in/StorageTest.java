package com.cydara.jykgpt.application.storage_in;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the storage-in and storage-out tests share: the home screen's entries, the tabbed lists, dialogs. */
public abstract class StorageTest extends AppTest {
    protected MainActivity main;

    /** Logs admin in, opens the home screen and taps one of its entries: the screen that entry starts. */
    protected <T extends Activity> T open(int entry, Class<T> type) {
        login("admin", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, entry);
        return next(type, main);
    }

    /** Selects top tab `top` and its sub tab `sub` (全部/待/已完成) as the user does; the list shown there. */
    protected static View tab(FragmentActivity a, int top, int sub) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(top).select();
        quiet();
        Fragment f = child(a.getSupportFragmentManager().getFragments(), top);
        ((TabLayout) f.getView().findViewById(R.id.tab_layout)).getTabAt(sub).select();
        quiet();
        return child(f.getChildFragmentManager().getFragments(), top * 4 + (sub == 2 ? 3 : sub)).getView();
    }

    private static Fragment child(List<Fragment> fragments, int key) {
        for (Fragment f : fragments) {
            if (f.getArguments().getInt("key") == key) {
                return f;
            }
        }
        throw new AssertionError("no tab " + key);
    }

    protected static RecyclerView rv(View list) {
        return list.findViewById(R.id.recycler_view);
    }

    protected static int count(View list) {
        return rv(list).getAdapter().getItemCount();
    }

    /** Row i of a list, scrolled into view. */
    protected static View item(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        quiet();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The order numbers of all rows, joined by commas. */
    protected static String numbers(View list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            b.append(i > 0 ? "," : "").append(text(item(rv(list), i), R.id.number_tv));
        }
        return b.toString();
    }

    /** Adds n stored orders of type "1" dated today to the server's in- or out-orders, numbered prefix + 100.. */
    protected static void addOrders(String table, String prefix, int n) {
        JSONArray orders = SERVER.state().getJSONArray(table);
        for (int i = 0; i < n; i++) {
            orders.add(new JSONObject().fluentPut("id", 1000 + orders.size()).fluentPut("number", prefix + (100 + i)).fluentPut("inType", "1")
                    .fluentPut("outType", "1").fluentPut("isIn", 1).fluentPut("isOut", 1).fluentPut("createTimeStr", LocalDate.now() + " 08:00:00").fluentPut("goods", new JSONArray()));
        }
    }

    /** Taps the amount cell of goods line i and enters the count in EditCountDialog. */
    protected static void editCount(Activity order, int i, int cell, int count) {
        item(order.findViewById(R.id.recyclerView), i).findViewById(cell).performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.count_et)).setText(String.valueOf(count));
        d.findViewById(R.id.count_confirm).performClick();
        quiet();
    }

    /** Taps the warehouse field and chooses the i-th warehouse in the picker. */
    protected static void chooseWarehouse(Activity order, int field, int i) {
        tap(order, field);
        shadowOf((AlertDialog) dialog()).clickOnItem(i);
    }

    /** The confirm question's text; answers it with the right button (确定). */
    protected static String confirmHint() {
        Dialog d = dialog();
        String text = text(d.getWindow().getDecorView(), R.id.hint_content);
        d.findViewById(R.id.hint_right).performClick();
        quiet();
        return text;
    }

    /** The dialog shown last, which must be showing. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        return d;
    }
}
