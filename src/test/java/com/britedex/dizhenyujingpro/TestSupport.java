package com.britedex.dizhenyujingpro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.britedex.dizhenyujingpro.util.ApiClient;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;

import org.robolectric.Robolectric;

/** Shared test steps: the stand-in data server, background fetches, navigation and layout. */
final class TestSupport {
    private static Path feedDir;
    private static int port;

    /**
     * Starts stubs/feed/FeedServer once (per Robolectric sandbox) on a free port and points the
     * app at it.
     */
    static Path feed() throws Exception {
        if (feedDir == null) {
            feedDir = Files.createTempDirectory("feed");
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Class.forName("FeedServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {
                    String.valueOf(port), feedDir.resolve("dizhen.json").toString(), feedDir.resolve("zaihai.json").toString()});
        }
        System.setProperty(ApiClient.SERVER_KEY, "http://localhost:" + port);
        return feedDir;
    }

    /** Writes the records the server gives at /name; null takes the file away (404). */
    static void serve(String name, String json) throws Exception {
        Path file = feed().resolve(name + ".json");
        if (json == null) {
            Files.deleteIfExists(file);
        } else {
            Files.writeString(file, json);
        }
    }

    /** Waits until MainActivity's queued fetches are done and their results are on screen. */
    static void settle(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("executorService");
        field.setAccessible(true);
        ((ExecutorService) field.get(activity)).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The class of the next activity that this one started. */
    static Class<?> next(Activity activity) throws Exception {
        return Class.forName(started(activity).getComponent().getClassName());
    }

    /** Starts the next activity that this one started, from its intent, as the system would. */
    static Activity follow(Activity activity) throws Exception {
        Intent intent = started(activity);
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}
