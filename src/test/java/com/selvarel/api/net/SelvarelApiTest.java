/*
 * Calls SelvarelApi.loginPhone directly with an anonymous BaseResponseCallback that keeps what it
 * receives, then settles the Phone so the request runs and the callback fires before the asserts.
 * A success fills bean and leaves error null. A refusal fills error with the server's message, and
 * because onError also calls super.onError, the same message is expected as a toast.
 */
package com.selvarel.api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.aaa.start.Phone;
import com.selvarel.api.net.response.BaseResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network path every job rests on: SelvarelApi -> server's {code,msg,data} -> BaseResponseCallback. */
@RunWith(RobolectricTestRunner.class)
public class SelvarelApiTest {
    private Phone phone;
    private LoginBean bean;
    private Throwable error;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private BaseResponseCallback<LoginBean> callback() {
        return new BaseResponseCallback<LoginBean>() {
            // Keeps the parsed bean for the asserts; msg, code and gson go unused.
            @Override
            public void success(LoginBean entity, String msg, int code, Gson gson) {
                bean = entity;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                error = ex;
                // Handing on to the base handler keeps its own handling, including the toast that
                // the second test expects.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void finished() {
            }
        };
    }

    @Test
    public void dataIsParsedIntoTheBean() {
        // This password value matches the seeded user, so the data parses into a bean with the
        // seeded nickname and sex 1.
        SelvarelApi.loginPhone("13800000000", "e14fcd72fc01736928c70c08a0328de5", callback());
        phone.settle();
        assertNull(error);
        assertEquals("小明", bean.getNickname());
        assertEquals(1, bean.getSex());
    }

    @Test
    public void nonZeroCodeGoesToOnErrorWithTheServersMessage() {
        SelvarelApi.loginPhone("13800000000", "wrong", callback());
        phone.settle();
        assertNull(bean);
        assertEquals("密码错误", error.getMessage());
        assertEquals("密码错误", phone.newToasts().get(0));
    }
}
