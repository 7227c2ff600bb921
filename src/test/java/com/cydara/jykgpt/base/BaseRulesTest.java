/*
 * Checks that JsonUtils reports onFail when a reply is not JSON or when a code-200 envelope
 * carries data of the wrong shape. The single-object, array and simple readers are each checked.
 * Heard records each callback as text, so one assertEquals checks both which callbacks came and
 * how many.
 */
package com.cydara.jykgpt.base;

import com.cydara.jykgpt.AppTest;
import com.cydara.jykgpt.application.query.pojo.BrandBean;
import com.cydara.jykgpt.application.query.pojo.StorageQueryPojo;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.utils.JsonUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class BaseRulesTest extends AppTest {

    /** 记下 JsonUtils 回调了什么 */
    static class Heard<T> implements OnServerListener<T> {
        /**
         * Starts empty; each callback appends a token, and onError also appends its message.
         */
        String said = "";

        public void onSuccess(T t) {
            said += "ok;";
        }

        public void onFail(String msg) {
            said += "fail;";
        }

        public void onError(String msg) {
            said += "error " + msg + ";";
        }
    }

    /** 服务器不会这样答，界面测试走不到：不是 json 的回复，形状不对的 data；其余信封规则界面测试都走过 */
    @Test
    public void jsonUtilsFailsOnWhatItCannotRead() {
        // The first body is not JSON; the second has code 200 but a plain string as data, where an
        // object or an array is read.
        for (String body : new String[]{"{oops}", "{\"code\":200,\"msg\":\"操作成功\",\"data\":\"x\"}"}) {
            Heard<StorageQueryPojo> one = new Heard<>();
            JsonUtils.jsonObject(body, StorageQueryPojo.class, one);
            Heard<List<BrandBean>> many = new Heard<>();
            JsonUtils.jsonArray(body, BrandBean.class, many);
            // The body is the assertion message, so a failure names the reply; each reader must
            // call onFail once and nothing else.
            assertEquals(body, "fail;fail;", one.said + many.said);
        }
        Heard<String> simple = new Heard<>();
        // Only the non-JSON body is tried with jsonSimple.
        JsonUtils.jsonSimple("{oops}", simple);
        assertEquals("fail;", simple.said);
    }
}
