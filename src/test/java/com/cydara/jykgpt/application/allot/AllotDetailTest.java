/*
 * Tests the transfer detail screen, opened from a list tab, from a push notification, or directly
 * by an intent whose "data" extra is the transfer id. detail waits until the header and lines of a
 * given transfer are on screen. lines and shows flatten the lines, the header and the action
 * button into strings the tests compare whole. Approve, refuse and receive are checked by the
 * server rows they change and by the lists that AllotBase's tab reloads.
 */
package com.cydara.jykgpt.application.allot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.dialog.EditCountDialog;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllotDetailTest extends AllotBase {

    /** The detail once the given transfer and its lines are shown. */
    private static <T extends Activity> T detail(T d, String number) {
        // Three conditions must all hold: the header shows this number, at least one line row is
        // laid out, and the content list is visible rather than the loading view. When a push
        // replaces the transfer, the number check keeps the previous one from passing.
        waitFor(() -> number.equals(at(d, R.id.number_tv)) && !rows(d.findViewById(R.id.mu_view)).isEmpty()
                && d.findViewById(R.id.recycler_view).isShown());
        return d;
    }

    private static String at(Activity d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The goods lines: number/name/count. */
    private static String lines(Activity d) {
        StringBuilder b = new StringBuilder();
        for (View r : rows(d.findViewById(R.id.mu_view))) {
            // Each line reads number/name/count. The totals row has an empty name, for example
            // "合计//30".
            b.append(text(r, R.id.number_tv)).append('/').append(text(r, R.id.name_tv)).append('/').append(text(r, R.id.allot_tv)).append(' ');
        }
        return b.toString().trim();
    }

    /** What the header and button show: audit row, operator row, button text or "-". */
    private static String shows(Activity d) {
        View ok = d.findViewById(R.id.ok_btn);
        // Three parts joined by spaces, each hidden part written "-". For example, "张伟 - 调  拨"
        // means the auditor shows, the operator row is hidden, and the button reads 调  拨.
        return (d.findViewById(R.id.audit_layout).getVisibility() == View.VISIBLE ? at(d, R.id.audit_perison_tv) : "-")
                + " " + (d.findViewById(R.id.operator_layout).getVisibility() == View.VISIBLE ? at(d, R.id.operator_perison_tv) : "-")
                + " " + (ok.getVisibility() == View.VISIBLE ? ((TextView) ok).getText() : "-");
    }

    private AllotDetailActivity fromList(AllotActivity a, int tab, String number) {
        // tab turns to the tab and waits for its load; row fails if the number is not on screen.
        row(tab(a, tab), number).performClick();
        return detail(next(AllotDetailActivity.class, a), number);
    }

    /** JPush tells MyReceiver that a notification was opened; returns the intent it started. */
    @Test
    public void detailFromTheListShowsHeaderLinesAndTheUsersButton() {
        AllotActivity a = open("admin");
        AllotDetailActivity d = fromList(a, 0, "DB0001");
        assertEquals("调拨单详情", at(d, R.id.title_center));
        assertEquals("一号主仓", at(d, R.id.storage_out_tv));
        assertEquals("二号主仓", at(d, R.id.storage_in_tv));
        // The stub seeds this transfer's time relative to today.
        assertEquals(LocalDate.now().minusDays(1) + " 11:00:00", at(d, R.id.date_tv));
        // The total is 20 + 10 = 30.
        assertEquals("1/清泉饮用水550ml/20 2/金穗红烧牛肉面/10 合计//30", lines(d));
        // 调出仓负责人审核
        assertEquals("- - 审  核", shows(d));
        // 调入仓负责人对待审核的单子无事可做
        assertEquals("- - -", shows(fromList(a, 0, "DB0002")));
    }

    @Test
    public void pushOpensTheTransferAndAnotherPushReplacesIt() {
        login("lina", "123456");
        // push sends type 2 with code "4" and asserts that the detail was started; the same intent
        // builds the screen.
        ActivityController<AllotDetailActivity> c = Robolectric.buildActivity(AllotDetailActivity.class, push(AllotDetailActivity.class, 2, "4")).setup();
        AllotDetailActivity d = detail(c.get(), "DB0004");
        assertEquals("1/清泉抽纸三层/5 合计//5", lines(d));
        assertEquals("张伟 - 调  拨", shows(d));
        // 详情开着时又来推送：同一页面换成新单子，明细不叠加
        c.newIntent(push(AllotDetailActivity.class, 7, "6"));
        detail(d, "DB0006");
        assertEquals("1/清泉饮用水550ml/30 合计//30", lines(d));
        assertEquals("李娜 张伟 -", shows(d));
        c.newIntent(push(AllotDetailActivity.class, 3, "5"));
        detail(d, "DB0005");
        assertEquals("1/金穗酸菜牛肉面/8 合计//8", lines(d));
        assertEquals("张伟 - -", shows(d));
        // 单子已不存在
        c.newIntent(push(AllotDetailActivity.class, 2, "99"));
        waitFor(() -> "加载失败，点击重试".equals(seen(d.findViewById(R.id.mu_view))));
        assertEquals("调拨单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approveInTheDetailReloadsTheLists() {
        AllotActivity a = open("admin");
        // Turns to the passed tab first, so its list already exists when the approval's reload
        // comes.
        tab(a, 1);
        AllotDetailActivity d = fromList(a, 0, "DB0001");
        d.findViewById(R.id.ok_btn).performClick();
        // Item 0 is 通过; the server then sets approveStatus 2.
        choose(0);
        waitFor(d::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, row("allots", 1).getIntValue("approveStatus"));
        assertEquals("DB0002", seen(tab(a, 0)));
        assertEquals("DB0001 DB0004 DB0003", seen(tab(a, 1)));
    }

    @Test
    public void refuseInTheDetailReloadsTheLists() {
        AllotActivity a = open("lina");
        AllotDetailActivity d = fromList(a, 0, "DB0002");
        d.findViewById(R.id.ok_btn).performClick();
        choose(1);
        waitFor(d::isFinishing);
        // Refusing (item 1) sets approveStatus 3 and moves DB0002 to the refused tab.
        assertEquals(3, row("allots", 2).getIntValue("approveStatus"));
        assertEquals("DB0001", seen(tab(a, 0)));
        assertEquals("DB0002 DB0005", seen(tab(a, 2)));
    }

    @Test
    public void receiveInTheDetailReloadsTheListsAndHomeCounts() {
        AllotActivity a = open("admin");
        TextView count = main.findViewById(R.id.goods_count_tv);
        waitFor(() -> count.length() > 0);
        // The count is blanked after its first load, so the final wait shows that receiving
        // reloaded it.
        count.setText("");
        AllotDetailActivity d = fromList(a, 1, "DB0003");
        d.findViewById(R.id.ok_btn).performClick();
        waitFor(d::isFinishing);
        assertEquals("调拨成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("allots", 3).getIntValue("approveStatus"));
        assertEquals("张伟", row("allots", 3).getString("operatorName"));
        assertEquals("DB0004", seen(tab(a, 1)));
        assertEquals("DB0003 DB0006", seen(tab(a, 3)));
        waitFor(() -> count.length() > 0);
    }

    @Test
    public void receiveWithoutQuantitiesIsRefusedOnTheScreen() {
        // Zeroes every line quantity of DB0003; the screen then refuses to receive and stays open.
        row("allots", 3).getJSONArray("goods").forEach(l -> ((JSONObject) l).put("quantity", 0));
        login("admin", "123456");
        AllotDetailActivity d = detail(Robolectric.buildActivity(AllotDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllotDetailActivity.class).putExtra("data", "3")).setup().get(), "DB0003");
        d.findViewById(R.id.ok_btn).performClick();
        assertEquals("您未设置入库数量", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
    }

    @Test
    public void editCountInAuditModeUpdatesTheTotals() {
        AllotActivity a = open("admin");
        AllotDetailActivity d = fromList(a, 0, "DB0001");
        // In audit mode, tapping a line's count opens EditCountDialog preset to that count.
        rows(d.findViewById(R.id.mu_view)).get(0).findViewById(R.id.allot_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditCountDialog);
        EditText et = dialog.findViewById(R.id.count_et);
        assertEquals("20", et.getText().toString());
        et.setText("15");
        dialog.findViewById(R.id.count_confirm).performClick();
        // A condition that always holds just runs the main looper once, so posted updates apply.
        waitFor(() -> true);
        // 15 + 10 gives the new total of 25.
        assertEquals("1/清泉饮用水550ml/15 2/金穗红烧牛肉面/10 合计//25", lines(d));
        // 收货模式不能改
        AllotDetailActivity receive = fromList(a, 1, "DB0003");
        rows(receive.findViewById(R.id.mu_view)).get(0).findViewById(R.id.allot_tv).performClick();
        // In receive mode the tap opens no dialog, so the latest dialog is still the one from
        // audit mode.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
