package com.cydara.jykgpt.application.allot;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.main.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the allot tests share: the list screen opened from home, its tabs, and what a list shows (a tall screen). */
@Config(qualifiers = "h1000dp")
abstract class AllotBase extends AppTest {
    MainActivity main;

    /** Logs in and taps 库存调拨 on the home screen. */
    AllotActivity open(String user) {
        login(user, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.allot_btn).performClick();
        return next(AllotActivity.class, main);
    }

    /** Tab i (0 pending, 1 passed, 2 refused, 3 done), turned to and loaded. */
    static View tab(AllotActivity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(i, false);
        View[] v = new View[1];
        waitFor(() -> {
            v[0] = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
            return v[0] != null && !"loading".equals(seen(v[0]));
        });
        return v[0];
    }

    /** The status text a list shows, or the numbers of its rows on screen, in order. */
    static String seen(View root) {
        String s = said(root);
        if (s != null) return s;
        StringBuilder b = new StringBuilder();
        for (View row : rows(root)) b.append(' ').append(text(row, R.id.number_tv));
        return b.toString().trim();
    }

    /** The rows on screen, leaving out those animating away. */
    static java.util.List<View> rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        java.util.List<View> l = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) != RecyclerView.NO_POSITION) l.add(rv.getChildAt(i));
        return l;
    }

    /** The row of the given number. */
    static View row(View tab, String number) {
        for (View r : rows(tab)) if (number.equals(text(r, R.id.number_tv))) return r;
        throw new AssertionError(number + " not shown");
    }

    /** What a tab's list announced wrongly from now on: a removal before its rows shrank, a change past their end. */
    static java.util.List<String> watch(View tab) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter();
        java.util.List<String> faults = new java.util.ArrayList<>();
        int[] count = {ad.getItemCount()};
        ad.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0] = ad.getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int start, int n) {
                if (ad.getItemCount() != count[0] - n) faults.add("removed " + start + " before the rows shrank");
                count[0] = ad.getItemCount();
            }

            @Override
            public void onItemRangeChanged(int start, int n) {
                if (start + n > ad.getItemCount()) faults.add("changed " + start + "+" + n + " of " + ad.getItemCount());
            }
        });
        return faults;
    }

    /** Picks an item of the dialog shown last (是否通过审核？ 0 通过, 1 拒绝). */
    static void choose(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
    }
}
