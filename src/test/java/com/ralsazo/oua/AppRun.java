package com.ralsazo.oua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;

import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared harness of the job tests: extend it, and each test runs the app (its manifest's
 * application, SplashActivity first) under Robolectric against the stand-in backend.
 * <ul>
 * <li>{@link #backend}: the stand-in, started before the app loads its URLs, emptied before each test.</li>
 * <li>{@link Login}: a saved login, as OtpFragment saves it after a good OTP.</li>
 * <li>{@link #start()}: opens the launcher activity and follows the activities the app starts to where it lands;
 * {@link #current()} is the activity on top. Started activities are created, resumed, and the one below paused and
 * stopped; a finished one is destroyed and the one below comes back, as on a device.</li>
 * <li>{@link #waitFor(String, BooleanSupplier)}: runs the main looper (Robolectric's is paused) until a condition
 * holds, for answers that arrive on background threads; {@link #advance(long)} moves the clock for delayed posts.</li>
 * <li>{@link #click(String)}, {@link #click(int)}, {@link #type(int, String)}, {@link #texts()}, {@link #toast()},
 * {@link #screen()}: what a user does and sees.</li>
 * </ul>
 * Example:
 * <pre>
 * public class LogoutTest extends AppRun {
 *     &#64;Test
 *     public void logoutOpensLogin() {
 *         backend.answer("POST /users/mobileLogout", "{\"responseMessage\":\"ok\"}");
 *         new Login("role_del", "ZGTR").save();
 *         start();
 *         click("Logout");
 *         waitFor("login", () -&gt; current() instanceof LoginActivity);
 *         assertNotNull(backend.last("POST /users/mobileLogout"));
 *     }
 * }
 * </pre>
 * The app reads the stand-in's URLs from system properties: the REST base once per Robolectric sandbox, when its
 * classes load, the AppSync URL when its client is built (each test): every test class that starts the app should
 * extend this class, so the stand-in is up first. Each sandbox (class loader) has its own stand-in, and all share
 * the JVM's properties, so each test points them at its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    /** Longest wait of {@link #waitFor(String, BooleanSupplier)}. */
    public static final long TIMEOUT_MS = 30_000;

    /** The stand-in backend: give it answers before {@link #start()}, read its requests after. */
    protected static StandInBackend backend;

    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Intent> outside = new ArrayList<>();

    /** Starts the stand-in before the app's application object (and with it the app's URLs) is made. */
    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.get();
    }

    /**
     * Prepares the device as for a fresh install the user has allowed: empties the stand-in, sets ANDROID_ID, grants
     * the manifest's permissions, resets the start path's process-wide flags and AppSync client, and creates the
     * manifest's content providers (as the platform does at process start; Robolectric does not). -Doua.log=true
     * prints the app's log.
     */
    @Before
    public void resetRun() throws Exception {
        if (Boolean.getBoolean("oua.log")) {
            ShadowLog.stream = System.out;
            ReflectionHelpers.setStaticField(MyLog.class, "isLog", true);
        }
        backend.reset();
        // The dealer home's order page asks for its end users as it opens; left unanswered, its 404 toast could land
        // at any later step, after the toast a test reads.
        backend.answer("GET /mobile/master/orders/endUserMaterials", 200, "{\"responseMessage\":\"ok\",\"endUsersList\":[]}");
        stack.clear();
        outside.clear();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5c0ffee0d00dfeed");
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
        if (info.requestedPermissions != null) {
            shadowOf(app()).grantPermissions(info.requestedPermissions);
        }
        ShadowRootBeer.rooted = false;
        AppConstants.FINGER = true;
        AppConstants.CALLBACK = "";
        AppConstants.isDeepLink = false;
        FirebaseApp.clearInstancesForTest();
        // A fresh process: the AppSync client (its URL, cache and token interceptor) is made anew for this test's
        // application, not kept from an earlier test's activity.
        ReflectionHelpers.setStaticField(ClientFactory.class, "client", null);
        // External storage holds the public Downloads, as on a device; FileProvider reads its roots anew (its static
        // cache would hold an earlier test's directories).
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /** Closes the test's activities; the next test's application gets a fresh process lifecycle. */
    @After
    public void endRun() {
        // An answer still on its way lands on this test's screens, not on the next test's (where its fragment is gone).
        waitFor("the stand-in's last answers", () -> backend.quiet(200));
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1) {
                stack.get(i).pause().stop();
            }
            stack.get(i).destroy();
        }
        stack.clear();
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
    }

    /** The application under test. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the manifest's launcher activity, lets the splash delay pass and follows what the app opens.
     *
     * @return the activity the app lands on
     */
    public static Activity start() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        open(launcher);
        advance(1_000);
        return current();
    }

    /** Opens an activity as the platform would for this intent, over the current one. */
    public static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class " + intent.getComponent().getClassName(), e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        if (below != null) {
            below.stop();
        }
        settle();
        return current();
    }

    /** The activity on top, or null before {@link #start()}. */
    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The implicit intents (browser, dialer, share, ...) the app started, oldest first. */
    public static List<Intent> outsideIntents() {
        return new ArrayList<>(outside);
    }

    /** The app's REST client's calls, running and waiting. */
    public static Dispatcher calls() {
        return ((OkHttpClient) RetrofitClient.getClient().callFactory()).dispatcher();
    }

    /** True when the app's REST client has no call running or waiting. */
    public static boolean callsDone() {
        return calls().runningCallsCount() == 0 && calls().queuedCallsCount() == 0;
    }

    /**
     * Runs what is due on the main looper now, opens the activities the app started and closes the finished ones,
     * until nothing changes. The clicks and waits of this class call it.
     */
    public static void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                started.add(0, next); // Robolectric hands out the latest first
            }
            for (Intent intent : started) {
                if (intent.getComponent() == null) {
                    outside.add(intent);
                } else {
                    open(intent);
                }
            }
            if (!started.isEmpty()) {
                continue;
            }
            if (!closeFinished()) {
                return;
            }
        }
    }

    /** Destroys the finished activities (the top one paused and stopped first) and resumes the one then on top. */
    private static boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                if (top) {
                    controller.pause().stop();
                }
                controller.destroy();
                stack.remove(i);
                closed = true;
                if (top && !stack.isEmpty()) {
                    deliverResult(controller, current());
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        return closed;
    }

    /** Hands a finished activity's result to the one below when that one started it for a result, as the platform does. */
    private static void deliverResult(ActivityController<? extends Activity> finished, Activity below) {
        try {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished.get()).getResultCode(),
                    shadowOf(finished.get()).getResultIntent());
        } catch (RuntimeException startedWithoutResult) {
            // started with startActivity: no result to hand on
        }
    }

    /** Moves the main looper's clock on in small steps (for delayed posts such as the splash's), settling after each. */
    public static void advance(long millis) {
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - step)));
            settle();
        }
    }

    /** The user leaves the app (home button) for a few seconds and comes back to the same screen. */
    public static void leaveAndReturn() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        advance(5_000);
        top.restart().resume();
        advance(1_000);
    }

    /**
     * Waits (real time, at most {@link #TIMEOUT_MS}) until the condition holds, running the main looper meanwhile,
     * e.g. for a Retrofit, OkHttp or AppSync answer. Fails with the screen when it does not come.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "\n" + screen());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in has had a request of this route, and returns the latest one. */
    public static StandInBackend.Request request(String route) {
        waitFor("a request " + route, () -> backend.last(route) != null);
        return backend.last(route);
    }

    /** Keeps running the main looper for this much real time (lets pending answers come in). */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("nothing", () -> System.currentTimeMillis() >= end);
    }

    /** The current activity's window and the shown dialogs of it or of no activity (top last): what the user sees. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == current())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void collect(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static List<TextView> shownTexts() {
        List<TextView> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return out;
    }

    /** The texts shown now: the current activity's, then those of open dialogs. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTexts()) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * The shown view with this text (a dialog's before the activity's; an exact match before one that contains it).
     */
    public static TextView view(String text) {
        List<TextView> views = shownTexts();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).getText().toString().trim().equals(text)) {
                return views.get(i);
            }
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).getText().toString().contains(text)) {
                return views.get(i);
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"\n" + screen());
    }

    /** The current activity's view of this id (or an open dialog's). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + "\n" + screen());
    }

    /** Clicks the view showing this text (or its nearest clickable parent) and settles. */
    public static void click(String text) {
        click(view(text));
    }

    /** Clicks the view of this id and settles. */
    public static void click(int id) {
        click(view(id));
    }

    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isShown() || !target.isEnabled()) {
            throw new AssertionError("not clickable: " + view + "\n" + screen());
        }
        target.performClick();
        settle();
    }

    /** Types into the text field of this id (replacing its text), as the keyboard would, and settles. */
    public static void type(int id, String text) {
        TextView field = view(id);
        field.setText(text);
        settle();
    }

    /** Text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether a toast with this text was shown in this test (a later toast hides an earlier one from {@link #toast()}). */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Simple names of the current activity's visible fragments, nested ones included. */
    public static List<String> fragments() {
        List<String> names = new ArrayList<>();
        if (current() instanceof FragmentActivity) {
            addFragments(((FragmentActivity) current()).getSupportFragmentManager().getFragments(), names);
        }
        return names;
    }

    private static void addFragments(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                names.add(fragment.getClass().getSimpleName());
                addFragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The screen as text: activity, fragments, visible texts and the latest toast. */
    public static String screen() {
        return "activity:  " + (current() == null ? "none" : current().getClass().getName())
                + "\nfragments: " + fragments()
                + "\ntexts:     " + texts()
                + "\ntoast:     " + toast();
    }

    /**
     * A saved login, written to AppSharedPreferences as OtpFragment writes it after a good OTP (and after "No" to the
     * quick-login offer, or with {@link #lock(String)} after a PIN was set on SetPinActivity), so the app starts
     * logged in. Example: {@code new Login("role_del", "ZGTR").sapCode("1000123").save();}
     */
    public static class Login {
        private final String role;
        private final String memberType;
        private String mobile = "9876543210";
        private String sapCode = "1000123";
        private String firstName = "Test";
        private String lastName = "Dealer";
        private String pin = "";

        /**
         * @param role       the OTP answer's scope: role_del, role_ret, role_inf, role_marketing, role_bpd, ...
         * @param memberType ZGTR (Trade), ZBPD (BPD) or ZUMN (RMC)
         */
        public Login(String role, String memberType) {
            this.role = role;
            this.memberType = memberType;
        }

        /** The mobile number the user logged in with (default 9876543210). */
        public Login mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /** The SAP code (default 1000123). */
        public Login sapCode(String sapCode) {
            this.sapCode = sapCode;
            return this;
        }

        /** First and last name (default "Test Dealer"). */
        public Login name(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
            return this;
        }

        /** An app lock PIN, saved as SetPinActivity saves it (lock on). */
        public Login lock(String pin) {
            this.pin = pin;
            return this;
        }

        /** Writes the login into the app's preferences. */
        public void save() {
            AppSharedPreferences preferences = new AppSharedPreferences(app());
            boolean rmc = "ZUMN".equalsIgnoreCase(memberType);
            boolean bpd = "ZBPD".equalsIgnoreCase(memberType);
            preferences.setUserName(mobile);
            preferences.setisParent(false);
            preferences.setAccessToken("access-token");
            preferences.setRefreshToken("refresh-token");
            preferences.setEmail("test@example.com");
            preferences.setSapCode(sapCode);
            preferences.setCompanyName(firstName + " " + lastName);
            preferences.setisScpi(false);
            preferences.setIsRetailerSales(false);
            preferences.setisReverseParchi(false);
            preferences.setParchi(false);
            preferences.setSto(false);
            preferences.setisRmc(rmc);
            preferences.setisBPD(bpd);
            preferences.setObjectValue("pref_key_member_code", new MemberCodeListItem(sapCode, "",
                    rmc ? "ZUMN" : bpd ? "ZBPD" : "ZGTR", rmc ? "RMC" : bpd ? "BPD" : "Trade", ""));
            preferences.setSapCodeSelectedMemberType(sapCode);
            preferences.setFirstTimeLanguage(false);
            preferences.setLanguageCode("en");
            preferences.setUserRole(role.equalsIgnoreCase("role_family") ? "role_del" : role);
            preferences.setUserScope(role);
            preferences.setisADDealer(true);
            preferences.setLocationCode("L001");
            preferences.setFirstName(firstName);
            preferences.setLastName(lastName);
            preferences.setUbsFlag("0"); // a number, as the OTP answer gives it (an Int in the GraphQL model); 0: cement
            preferences.setmobileNo(mobile);
            preferences.setPinLock(pin);
            preferences.setPatternLock("");
            preferences.setFingerPrintFlag(pin.isEmpty() ? "0" : "1");
            preferences.isLockEnable(!pin.isEmpty());
            preferences.isBetween(false);
        }
    }
}
