package cn.gardavan.memore;

import android.os.Looper;

import backend.Backend;

import cn.valrarix.lib.utils.PreferenceHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stubs/ backend once and points the app at it (set before the Application is made). */
public final class TestBackend {
    /**
     * All test classes in the JVM share this one backend; URLs use BACKEND.port(), not the 0
     * passed here.
     */
    public static final Backend BACKEND = Backend.start(0);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static int sPhones;

    static {
        System.setProperty("memore.api", "http://127.0.0.1:" + BACKEND.port());
    }

    public static void init() {
    }

    /** posts a form to the backend as the app would; args are name, value pairs */
    public static JSONObject post(String path, String token, String... args) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments must come in name/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < args.length; i += 2) {
            form.add(args[i], args[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + BACKEND.port() + path).post(form.build());
        // A null token sends no BodeAuth header, as for requests made before sign-in.
        if (token != null) {
            request.header("BodeAuth", token);
        }
        try (okhttp3.Response response = CLIENT.newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    public static String newPhone() {
        // Counter starts at 1, so the first number is 13900000001; numbers stay unique for the
        // whole JVM run.
        return String.format("139%08d", ++sPhones);
    }

    /** registers a new user through the backend and returns its User JSON */
    public static JSONObject register(String phone, String password) throws Exception {
        // The SMS code is requested first, then read back from the backend rather than received.
        post("/Api/Account/GetSmsCode", null, "codeType", "1", "phoneNo", phone);
        JSONObject r = post("/Api/Account/ValidateRegister", null, "UserName", phone,
                "validateCode", BACKEND.smsCode(phone, 1), "Password", password, "device", "1");
        return JSON.parseObject(r.getString("returnData"));
    }

    /** signs in with a password through the backend and returns its returnCode */
    public static int login(String phone, String password) throws Exception {
        return post("/Api/Account/Login", null, "UserName", phone, "password", password, "loginDevice", "1",
                "clientVersion", "2.2.1").getIntValue("returnCode");
    }

    /** registers a user and signs the app in with its token, as LoginPresenter stores it */
    public static String signIn() throws Exception {
        JSONObject user = register(newPhone(), "secret123");
        PreferenceHelper.commitString("userToken", user.getString("Token"));
        PreferenceHelper.commitString("user_json", user.toJSONString());
        return user.getString("Token");
    }

    /** runs the main looper until the condition holds (network calls answer on io threads) */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 10 second limit. Each round advances the main looper by 20 ms and sleeps 5 ms so io
        // threads can answer.
        long end = System.currentTimeMillis() + 10000;
        // A condition that is already true passes at once; exceptions from it fail the test.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // One more idle after success so work posted by the awaited step also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
