/*
 * Test helper that drives the API server used by the screen tests. start launches the server once
 * per run and publishes its base URL as a system property. settle runs the main looper until
 * OkHttp has no calls left, so callbacks have updated the screens. signUp, addCubeTank and sensors
 * call the API synchronously through the app's own Retrofit client, while feed posts a sensor
 * reading straight to the device route. The account helpers use the email and token kept in
 * Constants, so signUp must come first.
 */
package activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import model.Constants;
import model.beans.ResponseData;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import retrofit.NetworkingManger;
import retrofit.RetrofitClient;

/**
 * Starts the API stand-in once per run, points the app at it, and waits for the app's calls. The app
 * reads its base URL once, so every test class that opens a screen calls start() before it.
 */
public class ApiStandIn {
    /**
     * Counts sign-ups in this run so that each one gets a new email, since the server lives for
     * the whole run.
     */
    private static int users;

    public static void start() throws Exception {
        if (System.getProperty("ralsavan.api.url") == null) {
            // Port 0 lets the system choose a free port, which is then read back into the URL.
            ApiServer server = ApiServer.start(0);
            System.setProperty("ralsavan.api.url", "http://127.0.0.1:" + server.port() + "/API/");
        }
    }

    /** Runs the main looper until every call has been answered and its callback has run. */
    public static void settle() throws Exception {
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        // At most 500 rounds with 10 ms sleeps, about five seconds, before the helper fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both checks are needed: a call still in flight will post its callback later, and a
            // callback that has run may have queued another call.
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the stand-in did not answer");
    }

    /** Signs a new user up and keeps the email and token as a logged-in user's. */
    public static String signUp(String password) throws Exception {
        String email = "user" + (++users) + "@example.com";
        ResponseData answer = NetworkingManger.getRetrofitInstance()
                .signUp(email, Constants.MD5(password), "Name", "555", "KEY").execute().body();
        Constants.userEmail = email;
        Constants.auth = answer.getData().getData1();
        return email;
    }

    /** Adds a cube tank of the given side to the logged-in user's tanks; returns its id. */
    public static int addCubeTank(String hardwareKey, String name, int sideCm, int offlineMinutes,
                                  double lowLevel, double highLevel) throws Exception {
        // The side goes in as all three dimensions, and data1 of the answer is the new id as text.
        return Integer.parseInt(NetworkingManger.getRetrofitInstance().addSensor(Constants.userEmail, Constants.auth,
                hardwareKey, name, "Yard", "note", offlineMinutes, "cube", 1, sideCm, sideCm, sideCm,
                lowLevel, 0, 0, 0, 0, 0, highLevel, 0).execute().body().getData().getData1());
    }

    /** The logged-in user's tanks as the server lists them. */
    public static JSONArray sensors() throws Exception {
        return new JSONArray(NetworkingManger.getRetrofitInstance().getSensors(Constants.userEmail, Constants.auth)
                .execute().body().getData().getData1());
    }

    /** A reading of the tank's level sensor, sent to the stand-in's device route. */
    public static void feed(String hardwareKey, double levelCm, long time) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(NetworkingManger.BASE_URL + "Device/reading").openConnection();
        // Enabling output turns the request into a POST that carries the form body below; the
        // values are not URL-encoded, so they must not contain & or =.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("hardwareKey=" + hardwareKey + "&level=" + levelCm + "&time=" + time).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) throw new AssertionError("reading refused");
        // The answer is read and closed to finish the exchange.
        connection.getInputStream().close();
    }
}
