/*
 * Drives the stock-query screens through Robolectric against the test server's seeded data. open()
 * enters the list from the home screen and waits for rows. filter() makes one trip to the filter
 * screen and hands its result back to the list. count(), codes(), texts() and find() read what is
 * on screen. Tests that need other data change SERVER.state() before opening the screen, so the
 * first load already sees the change. Most checks go through waitFor because replies arrive after
 * the click that asked for them.
 */
package com.cydara.jykgpt.application.query;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;
import com.cydara.jykgpt.application.query.ui.activity.FilterActivity;
import com.cydara.jykgpt.application.query.ui.activity.QueryActivity;
import com.cydara.jykgpt.application.query.ui.activity.QueryDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QueryTest extends AppTest {

    @Test
    public void stockListShowsGoodsLoadsMoreRefreshesAndRetries() {
        // The 15 added goods plus the eight an unfiltered list shows in the other tests make 23
        // lines, so the first page stops at 20 and paging must reach 23.
        JSONArray goods = SERVER.state().getJSONArray("goods");
        for (int i = 1; i <= 15; i++) {
            goods.add(new JSONObject().fluentPut("goodsCode", "X" + i).fluentPut("barCode", "69" + i)
                    .fluentPut("goodsName", "样品" + i).fluentPut("brandCode", "B03").fluentPut("typeCode", "T0301"));
        }
        QueryActivity q = open();
        RecyclerView list = q.findViewById(R.id.recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first line's stock adds up: 420 in main warehouses plus 24 in the car gives the
        // total of 444, matching the detail test's 300 + 120 and 24.
        assertEquals(Arrays.asList("1", "G001", "6930000000011", "清泉饮用水550ml", "444", "420", "24", "24"), texts(first,
                R.id.number_tv, R.id.coding_tv, R.id.code_tv, R.id.name_tv, R.id.total_storage_tv, R.id.main_storage_tv,
                R.id.car_storage_tv, R.id.lock_storage_tv));
        assertNotNull(((ImageView) first.findViewById(R.id.cover_iv)).getDrawable());

        // The change made before the refresh must lift the first line's total by 10, from 444 to
        // 454, which shows the rows were reloaded rather than kept.
        checkPaging(list, 23, () -> ((JSONObject) SERVER.state().getJSONArray("stock").get(0)).put("quantity", 310),
                R.id.total_storage_tv, "454");
    }

    @Test
    public void goodsLineOpensItsStockPerWarehouse() {
        QueryActivity q = open();
        ((RecyclerView) q.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.item_layout).performClick();
        QueryDetailActivity d = next(QueryDetailActivity.class, q);
        View root = d.getWindow().getDecorView();
        assertEquals(Arrays.asList("清泉饮用水550ml", "G001", "6930000000011", "444", "24"),
                texts(root, R.id.name_tv, R.id.coding_tv, R.id.code_tv, R.id.all_tv, R.id.lock_tv));
        RecyclerView lines = d.findViewById(R.id.recycler_view);
        // The per-warehouse lines come from a reply after the detail screen opens, so the test
        // waits for all three rows before reading them.
        waitFor(() -> lines.getChildCount() == 3);
        List<List<String>> seen = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            seen.add(texts(lines.getChildAt(i), R.id.storage_tv, R.id.persion_tv, R.id.count_tv, R.id.lock_tv));
        }
        assertEquals(Arrays.asList(Arrays.asList("一号主仓", "张伟", "300", "24"), Arrays.asList("二号主仓", "李娜", "120", "0"),
                Arrays.asList("一号配送车", "张伟", "24", "0")), seen);
    }

    @Test
    public void searchByNameShowsMatchesAndEmptySearchClearsIt() {
        QueryActivity q = open();
        filter(q, f -> search(f, "苏打"));
        // Only two goods match, so both are bound children and codes() sees the whole result.
        waitFor(() -> codes(q).equals(Arrays.asList("G002", "G007")));
        filter(q, f -> search(f, "咖啡"));
        // A search with no match swaps the list for the empty view, where count() would report -1,
        // so the check looks for the empty text instead.
        waitFor(() -> find(q.findViewById(R.id.mu_view), "暂无数据") != null);
        RecyclerView list = q.findViewById(R.id.recycler_view);
        pullDown(list);   // the empty reply ends the pull too
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        // An empty search brings back the full list of eight.
        filter(q, f -> search(f, ""));
        waitFor(() -> count(q) == 8);
    }

    @Test
    public void brandAndGoodsTypesFilterTheListAndCancelKeepsIt() {
        QueryActivity q = open();
        filter(q, f -> {
            // Tapping 清泉 after 丰禾 leaves only 清泉 chosen, and 纸品 tapped twice ends unselected,
            // which is why the result is the pair G001 and G002.
            find(f.findViewById(R.id.id_flowlayout), "丰禾").performClick();
            find(f.findViewById(R.id.id_flowlayout), "清泉").performClick();
            View recycler = f.findViewById(R.id.recyclerView);
            for (String type : new String[]{"饮用水", "纸品", "饼干", "纸品"}) {
                find(recycler, type).performClick();
            }
            f.findViewById(R.id.btn_confirm).performClick();
        });
        // 清泉 且 (饮用水 或 饼干)
        waitFor(() -> codes(q).equals(Arrays.asList("G001", "G002")));
        filter(q, f -> {
            find(f.findViewById(R.id.id_flowlayout), "金穗").performClick();
            // Cancel, the return arrow and back each close the filter screen without a new query,
            // so the two filtered lines must still be there afterwards.
            f.findViewById(R.id.btn_cancel).performClick();
        });
        filter(q, f -> f.findViewById(R.id.view_return).performClick());
        filter(q, f -> f.onBackPressed());
        assertEquals(2, count(q));   // 没有重新加载
        assertEquals(Arrays.asList("G001", "G002"), codes(q));
        filter(q, f -> search(f, ""));   // 空搜索清掉品牌和品类
        waitFor(() -> count(q) == 8);
    }

    @Test
    public void typeWithoutSubtypesShowsNoTagsOfARecycledRow() {
        // Emptying the third goods type's subtype list lets the test bind that type into a row
        // that already shows the tags of another type.
        SERVER.state().getJSONArray("goodsTypes").getJSONObject(2).put("list", new JSONArray());
        filter(open(), f -> {
            RecyclerView types = f.findViewById(R.id.recyclerView);
            RecyclerView.ViewHolder first = types.findViewHolderForAdapterPosition(0);
            types.getAdapter().onBindViewHolder(first, 2);   // 饮料's row view reused for 日用品
            // A reused row must drop the previous type's tags when the new type has none.
            assertEquals(0, ((ViewGroup) first.itemView.findViewById(R.id.id_flowlayout)).getChildCount());
            // filter() asserts that the screen is finishing, so the test closes it with back.
            f.onBackPressed();
        });
    }

    /** 首页的库存查询入口，等到列表出来 */
    private static QueryActivity open() {
        login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.query_btn).performClick();
        QueryActivity q = next(QueryActivity.class, main);
        // count() gives -1 while the list is hidden and 0 before the reply, so this check passes
        // only once rows are shown.
        waitFor(() -> count(q) > 0);
        return q;
    }

    /** 点工具栏的筛选图标，在筛选页里操作，再把它的结果交回列表页 */
    private static void filter(QueryActivity q, Consumer<FilterActivity> act) {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife 的防连点到下一帧才放开
        q.findViewById(R.id.action_img_right).performClick();
        // The test builds the filter screen from the intent the list started, and receiveResult
        // also takes that intent to match the result to the request.
        Intent started = shadowOf(q).getNextStartedActivity();
        FilterActivity f = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        RecyclerView types = f.findViewById(R.id.recyclerView);
        // The filter screen is usable once its scroll view shows and all three goods types are
        // bound; typeWithoutSubtypes relies on that count of three.
        waitFor(() -> f.findViewById(R.id.mNestedScrollView).isShown() && types.getChildCount() == 3);
        act.accept(f);
        // Every act must end by closing the filter screen, or this assertion fails.
        assertTrue(f.isFinishing());
        shadowOf(q).receiveResult(started, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    private static void search(FilterActivity f, String name) {
        ((EditText) f.findViewById(R.id.et_filter_search)).setText(name);
        // Submits with the toolbar's right text; the filter() calls above then find the screen
        // finishing.
        f.findViewById(R.id.action_text_right).performClick();
    }

    /** 列表显示着时的行数，否则-1 */
    private static int count(QueryActivity q) {
        RecyclerView list = q.findViewById(R.id.recycler_view);
        return list.isShown() ? list.getAdapter().getItemCount() : -1;
    }

    /** 屏上显示的商品编码 */
    private static List<String> codes(QueryActivity q) {
        RecyclerView list = q.findViewById(R.id.recycler_view);
        List<String> codes = new ArrayList<>();
        // Reads bound children, not adapter items, so on a long list it gives only the rows laid
        // out; a hidden list gives an empty list.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            codes.add(text(list.getChildAt(i), R.id.coding_tv));
        }
        return codes;
    }

    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(root, id));
        }
        return texts;
    }

    /** 显示着的、文字为text的View */
    private static View find(View view, String text) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched depth first in order, so the first match wins when two views show
        // the same text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
