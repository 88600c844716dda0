/*
 * Sends GET, POST and multipart requests through NetWorkStringRequest and CallServer to a
 * ShopServer, then checks which callback fired, what came back and what the server kept. The
 * recorder turns each NetWorkStringRequest callback into one line in events, and each successful
 * answer also goes into answers. The send helper waits on the number of events. The requests name
 * several hosts, and the server's sections show they reached it. The last test points
 * ShopServer.SETTING at a closed port to force the network-error path of CallServer.
 */
package com.miririo.smallprogramapplication.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miririo.base.nohttp.CallServer;
import com.miririo.base.nohttp.HttpListener;
import com.miririo.smallprogramapplication.Screens;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** The app's request path (NetWorkStringRequest, CallServer over the NoHttp replacement) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStringRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** What the callbacks received: "success", "codeError" or "failed", and the answer. */
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> answers = new ArrayList<>();

    /**
     * Every callback adds exactly one event, which is what send counts on; only onSuccess parses
     * the body, and a body that is not JSON would make parseObject throw.
     */
    private final NetWorkStringRequest.OnNetWorkResponse recorder = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            events.add("success " + what);
            answers.add(JSON.parseObject(response.get()));
        }

        @Override
        public void onFailed(int what, Object tag, Exception exception, int responseCode, long networkMillis) {
            events.add("failed " + what + " " + exception.getClass().getSimpleName());
        }

        @Override
        public void onResponseCodeError(int what, int responseCode, Response<String> response) {
            events.add("codeError " + what + " " + responseCode);
        }
    };

    /**
     * The request's what doubles as the number of events to wait for, so a test numbers its sends
     * 1, 2, 3 in order. If that send ended in an error callback, the answer from an earlier
     * success is returned.
     */
    private JSONObject send(int what, String url, Map<String, String> params, RequestMethod method) {
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, what, url, params, method, recorder);
        Screens.waitUntil(() -> events.size() == what);
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    @Test
    public void getSendsItsParametersAndSignsInWithTheCodeSent() {
        ShopServer server = Screens.server();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        params.put("type", "1");
        assertEquals("00000", send(1, "https://api.app-service.example/easy_applet_app/user/sendCode", params, RequestMethod.GET).getString("code"));
        // sendCode keeps the code under the mobile number in the sentCodes section, so the login
        // can send it back.
        String code = Screens.section(server, "sentCodes").getString("13800138000");
        assertNotNull(code);

        // Removing "type" and adding the stored code turns the same map into the login parameters.
        params.remove("type");
        params.put("mobileCode", code);
        JSONObject answer = send(2, "https://api.app-service.example/easy_applet_app/user/login", params, RequestMethod.GET);
        assertEquals("success 2", events.get(1));
        JSONObject userInfo = answer.getJSONObject("data").getJSONObject("userInfo");
        assertEquals("10001", userInfo.getString("userId"));
        assertEquals("20001", userInfo.getString("shopId"));
        assertEquals(Screens.section(server, "owner").getString("loginIdentifier"), userInfo.getString("loginIdentifier"));
        // After the login, the code is gone from sentCodes.
        assertNull("a code serves once", Screens.section(server, "sentCodes").getString("13800138000"));
    }

    @Test
    public void postSendsItsParametersAndTheServerKeepsThem() {
        ShopServer server = Screens.server();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        // The ampersand and the non-ASCII text check that the POST body reaches the server
        // unchanged.
        params.put("content", "希望能多上几款零食 & 饮料");
        assertEquals("00000", send(1, "https://api.shop.example/easy_applet_app/system/feedback", params, RequestMethod.POST).getString("code"));
        JSONObject feedback = Screens.section(server, "messages").getJSONArray("feedback").getJSONObject(0);
        assertEquals("希望能多上几款零食 & 饮料", feedback.getString("content"));
        assertEquals("10001", feedback.getString("userId"));
    }

    @Test
    public void refusalsReachOnSuccessWithTheirCodeAndOtherStatusCodesReachOnResponseCodeError() {
        ShopServer server = Screens.server();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        params.put("mobileCode", "000000");
        // A wrong code still gets an HTTP success, so the refusal arrives in onSuccess with code
        // 10003 in the body.
        JSONObject refused = send(1, "https://api.app-service.example/easy_applet_app/user/login", params, RequestMethod.GET);
        assertEquals("10003", refused.getString("code"));
        assertEquals("验证码错误", refused.getString("info"));

        send(2, "https://api.app-service.example/easy_applet_app/user/noSuchCall", params, RequestMethod.GET);
        // An unknown path gets status 404, which goes to onResponseCodeError instead of onSuccess.
        assertEquals("codeError 2 404", events.get(1));
        // The server recorded both calls, the refused one and the missing one.
        assertEquals(2, Screens.calls(server).size());
    }

    @Test
    public void aPictureGoesAsMultipartAndIsKeptAtTheAddressAnswered() throws Exception {
        ShopServer server = Screens.server();
        Request<String> request = NoHttp.createStringRequest("https://img.avatar-cdn.example/img_upload/user_icon_upload?project=applet_app&quality=1", RequestMethod.POST);
        // A 4×4 bitmap is added under "image2" as a binary part, which makes the request
        // multipart.
        request.add("image2", new BitmapBinary(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "userHead.jpg"));
        final List<JSONObject> uploaded = new ArrayList<>();
        CallServer.getRequestInstance().add(context, 6, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                uploaded.add(JSON.parseObject(response.get()));
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        }, false, false);
        Screens.waitUntil(() -> !uploaded.isEmpty());

        assertEquals("00000", uploaded.get(0).getString("error_code"));
        String address = uploaded.get(0).getString("user_image");
        // The path of the address answered finds the bytes the server kept; fetching the full
        // address must return the same bytes.
        byte[] kept = Screens.file(server, new URL(address).getPath());
        assertTrue(kept.length > 0);
        try (InputStream in = new URL(address).openStream()) {
            assertArrayEquals(kept, readAll(in));
        }
    }

    @Test
    public void anUnreachableServerReachesTheErrorPathOfHttpResponseListener() throws Exception {
        Screens.server();
        int closedPort;
        // Binding to port 0 takes a free port; closing the socket leaves that port with no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // All later requests then go to the closed port, so the connection fails.
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:" + closedPort);
        final List<Exception> failures = new ArrayList<>();
        CallServer.getRequestInstance().add(context, 0, NoHttp.createStringRequest("https://api.shop.example/easy_applet_app/system/feedback", RequestMethod.POST),
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        failures.add(exception);
                    }
                }, true, false);
        Screens.waitUntil(() -> !failures.isEmpty());

        assertTrue(failures.get(0) instanceof NetworkError);
        // On this failure, the listener gets a NetworkError and the check-the-network string is
        // shown as a toast.
        assertEquals(context.getString(com.miririo.xunkubase.R.string.check_the_network), ShadowToast.getTextOfLatestToast());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at end of stream; with a 4096-byte buffer, read never
        // returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
