package com.solnerel.eutzclryk.jiakao.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.db.CollectDb;
import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnOFFListener;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.AnswerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the tests: the app's singletons start empty, and the app asks a stub server that serves
 * the shipped data plus 94 subject-1 questions for model "a2": with its 7 shipped ones, a bank of 101.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static StubServer server;

    @Before
    public void resetApp() throws Exception {
        if (server == null) {
            Path dir = Paths.get("target/stub-data");
            Files.createDirectories(dir.resolve("img"));
            Path shipped = Paths.get("stubs/server/data");
            List<String> lines = new ArrayList<>(Files.readAllLines(shipped.resolve("questions.tsv")));
            for (int i = 1; i <= 94; i++) {
                lines.add("1\ta2\t大题库第" + i + "题\t1\t甲\t乙\t丙\t丁\t解析" + i + "\t");
            }
            Files.write(dir.resolve("questions.tsv"), lines);
            try (java.util.stream.Stream<Path> images = Files.list(shipped.resolve("img"))) {
                for (Path image : (Iterable<Path>) images::iterator) {
                    Files.copy(image, dir.resolve("img").resolve(image.getFileName()),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
            server = StubServer.start(0, dir.resolve("questions.tsv"), shipped.resolve("news.tsv"), 1);
        }
        RequestManager.BASE_URL = "http://127.0.0.1:" + server.port();
        // The singletons below are dropped, not closed: no warning for their databases.
        dalvik.system.CloseGuard.setEnabled(false);
        clear(DrivingDb.class, "mDrivingDb");
        clear(CollectDb.class, "mCollectDB");
        clear(AnswerActivity.class, "mDrivingDb");
        clear(EventBus.class, "defaultInstance");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until done holds, as network answers arrive from other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until every request asked so far has been answered: they are answered in turn. */
    static void awaitAnswers() throws InterruptedException {
        final boolean[] answered = {false};
        RequestManager.getInstance().requestOFF(new OnOFFListener() {
            @Override
            public void onOffSuccess(int value) {
                answered[0] = true;
            }

            @Override
            public void onOffFail(int error, String msg) {
                answered[0] = true;
            }
        });
        waitFor(() -> answered[0]);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + screen.getSimpleName());
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** The next screen that the activity started, started in its turn. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /**
     * Taps a view, in touch mode as a finger puts the screen, and lets the tap's work (and
     * ButterKnife's debounce reset) run.
     */
    static void click(View view) {
        Object root = ReflectionHelpers.callInstanceMethod(view, "getViewRootImpl");
        if (root != null) {
            ReflectionHelpers.callInstanceMethod(root, "ensureTouchModeLocally",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The label of the ad placeholder in a container, "" when it holds none. */
    static String adIn(View container) {
        ViewGroup group = (ViewGroup) container;
        return group.getChildCount() == 0 ? "" : ((TextView) group.getChildAt(0)).getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
