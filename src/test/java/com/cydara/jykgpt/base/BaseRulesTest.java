package com.cydara.jykgpt.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.application.query.pojo.StorageQueryBean;
import com.cydara.jykgpt.application.query.pojo.StorageQueryPojo;
import com.cydara.jykgpt.application.query.ui.activity.QueryDetailActivity;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.JsonUtils;
import com.cydara.jykgpt.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseRulesTest extends AppTest {

    /** 记下 JsonUtils 回调了什么 */
    static class Heard<T> implements OnServerListener<T> {
        T data;
        String said = "";

        public void onSuccess(T t) {
            data = t;
            said += "ok;";
        }

        public void onFail(String msg) {
            said += "fail;";
        }

        public void onError(String msg) {
            said += "error " + msg + ";";
        }
    }

    @Test
    public void jsonUtilsFollowsTheEnvelope() {
        Heard<StorageQueryPojo> page = new Heard<>();
        JsonUtils.jsonObject("{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"pageNo\":2,\"data\":[{\"goodsCode\":\"G001\",\"totalQuantity\":444}]}}",
                StorageQueryPojo.class, page);
        assertEquals("ok;", page.said);
        assertEquals(2, page.data.getPageNo());
        assertEquals(444, page.data.getData().get(0).getTotalQuantity());

        Heard<List<BrandBean>> brands = new Heard<>();
        JsonUtils.jsonArray("{\"code\":200,\"msg\":\"操作成功\",\"data\":[{\"brandCode\":\"B01\",\"brandName\":\"清泉\"}]}", BrandBean.class, brands);
        assertEquals("清泉", brands.data.get(0).getBrandName());
        Heard<String> simple = new Heard<>();
        JsonUtils.jsonSimple("{\"code\":200,\"msg\":\"密码修改成功\",\"data\":null}", simple);
        assertEquals("密码修改成功", simple.data);

        String nothing = "{\"code\":200,\"msg\":\"操作成功\",\"data\":null}";
        String refused = "{\"code\":401,\"msg\":\"登录已失效，请重新登录\",\"data\":null}";
        String[] bodies = {nothing, refused, "{oops}", "{\"code\":200,\"msg\":\"操作成功\",\"data\":\"x\"}"};
        String[] said = {"ok;", "error 登录已失效，请重新登录;", "fail;", "fail;"};
        for (int i = 0; i < bodies.length; i++) {
            Heard<StorageQueryPojo> one = new Heard<>();
            JsonUtils.jsonObject(bodies[i], StorageQueryPojo.class, one);
            Heard<List<BrandBean>> many = new Heard<>();
            JsonUtils.jsonArray(bodies[i], BrandBean.class, many);
            assertEquals(bodies[i], said[i], one.said);
            assertEquals(bodies[i], said[i], many.said);
            assertNull(one.data);
            assertNull(many.data);
        }
        Heard<String> refusal = new Heard<>();
        JsonUtils.jsonSimple(refused, refusal);
        assertEquals("error 登录已失效，请重新登录;", refusal.said);
        Heard<String> broken = new Heard<>();
        JsonUtils.jsonSimple("{oops}", broken);
        assertEquals("fail;", broken.said);
    }

    @Test
    public void logoutClearsOnlyTheUser() {
        SPUtils.setBoolen("first_in", true);
        SPUtils.setString("userName", "admin");
        UserBean user = login("admin", "123456");
        assertEquals(user.getRealName(), SPUtils.getUserInfo().getRealName());
        assertEquals(user.getVerifyToken(), SPUtils.getUserInfo().getVerifyToken());
        SPUtils.clearUserInfo();
        assertNull(SPUtils.getUserInfo());
        assertTrue(SPUtils.getBoolean("first_in", false));
        assertEquals("admin", SPUtils.getString("userName", ""));
    }

    @Test
    public void activityUtilsPutsExtrasAndANewTaskOutsideActivities() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.startActivityForData(app, AllotDetailActivity.class, "7");   // 如推送广播
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("7", intent.getStringExtra("data"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StorageQueryBean bean = new StorageQueryBean();
        bean.setGoodsCode("G001");
        ActivityUtils.startActivityForSerializable(activity, QueryDetailActivity.class, bean);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("G001", ((StorageQueryBean) intent.getSerializableExtra("Serializable")).getGoodsCode());
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
