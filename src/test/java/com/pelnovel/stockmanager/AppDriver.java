package com.pelnovel.stockmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens in tests: waits for the app's worker threads and main-thread posts,
 * runs Room work off the main thread (Room refuses it), signs in through the Auth stand-in and
 * follows the activity a screen starts.
 */
public final class AppDriver {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private AppDriver() {}

    /** Runs the main looper until the condition holds; the app works on threads of its own. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app's pending work settle: a short quiet period of the main looper. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T onWorker(Callable<T> work) {
        try {
            return WORKER.submit(work).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    /** The process-wide RoomDb, emptied: it outlives each test's Application. */
    public static RoomDb freshRoom() {
        RoomDb db = RoomDb.getInstance(RuntimeEnvironment.getApplication());
        onWorker(() -> {
            db.clearAllTables();
            return null;
        });
        return db;
    }

    public static RoomDb room() {
        return RoomDb.getInstance(RuntimeEnvironment.getApplication());
    }

    public static String signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret");
        settle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static FirebaseFirestore store() {
        return FirebaseFirestore.getInstance();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent started() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity the app starts and creates it with that intent. */
    public static <A extends Activity> A next(Class<A> expected) {
        Intent started = started();
        assertNotNull(started.getComponent());
        if (!expected.getName().equals(started.getComponent().getClassName())) {
            fail("started " + started.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Signs in from LoginActivity to the home screen, once it has cached the Shop account's items in Room. */
    public static MainActivity home(RoomDb db, int items) {
        start(LoginActivity.class);
        MainActivity main = next(MainActivity.class);
        waitFor(() -> onWorker(() -> Item.getList(db, "Shop")).size() == items);
        return main;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnResult(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Signs in on the launcher screen with the given e-mail. */
    public static LoginActivity signInThroughLogin(String email) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "secret");
        click(login, R.id.b_sign_in);
        return login;
    }

    public static <A extends Activity> A start(Class<A> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    public static <A extends Activity> A start(Class<A> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view of the dialog on top (option menus and confirmations are dialogs). */
    public static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Lays the list out off screen, so that its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    public static Date daysAgo(int days) {
        return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days));
    }

    /** A stored document's fields as they are kept, for documents the app writes but never reads back. */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, Object> fields(com.google.firebase.firestore.DocumentSnapshot snapshot) {
        try {
            java.lang.reflect.Field data = com.google.firebase.firestore.DocumentSnapshot.class.getDeclaredField("data");
            data.setAccessible(true);
            return (java.util.Map<String, Object>) data.get(snapshot);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * FileProvider keeps the storage roots it first saw in a static cache; each test has its own
     * storage folder, so a test that shares a file through it starts by forgetting them.
     */
    public static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
