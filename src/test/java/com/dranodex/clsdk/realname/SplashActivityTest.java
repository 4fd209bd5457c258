/*
 * Robolectric tests that launch SplashActivity against a loopback GameService and check whether
 * the game activity starts. Each launch runs the SDK's background work inline, routes HTTP through
 * the proxy properties to that server, and can seed stored real-name data. The at helper shifts
 * the default time zone so the clock reads a chosen weekday and hour.
 */
package com.dranodex.clsdk.realname;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.os.Process;

import com.dranodex.clsdk.SplashActivity;
import com.dranodex.clsdk.utils.ResourceUtil;

import gameservice.GameService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String ADULT = "11010119900307123X";
    static final Looper MAIN = Looper.getMainLooper();
    /**
     * Server for the current test, stopped after each test. Launches without switches keep
     * reaching it because the proxy port property persists.
     */
    GameService service;

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Same file and keys the SDK reads, so tests can seed and inspect stored real-name data.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("P_F_PRI", Context.MODE_PRIVATE);
    }

    /**
     * Switches go to GameService in the order real_name, anti_addiction, holiday,
     * real_name_use_api. The inline executor makes the init task finish inside setupActivity, and
     * idle then runs posted main-thread work. commit stores the seed before the activity reads it.
     */
    SplashActivity launch(String storedIdCard, int... switches) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (switches.length > 0) {
            service = new GameService(switches[0], switches[1], switches[2], switches[3], Map.of("张三", ADULT));
            System.setProperty("http.proxyPort", "" + service.port());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        if (storedIdCard != null) prefs().edit().putBoolean("khrn", true).putString("kic", storedIdCard).commit();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(MAIN).idle();
        return activity;
    }

    /**
     * Entering shows up as a started intent for the game class; the splash activity must be
     * finishing either way.
     */
    static void assertEntered(boolean entered, SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(entered ? "com.example.game.GameActivity" : null, next == null ? null : next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * ID number whose holder turns 18 in the given number of days: 0 gives age 18 today, and 1
     * gives 17 by TimeUtil.
     */
    static String turns18In(int days) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DATE, days);
        return "110101" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "1234";
    }

    static void at(int weekday, int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Days ahead to the wanted weekday, 0–6. The zone offset then moves UTC there: going from
        // UTC Monday 10:xx to Wednesday 20 gives (2*24+20-10)h = 58h.
        int days = (weekday - utc.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        TimeZone.setDefault(new SimpleTimeZone((days * 24 + hour - utc.get(Calendar.HOUR_OF_DAY)) * 3600000, "T"));
    }

    static void click(String view) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceUtil.getId(dialog.getContext(), view)).performClick();
        shadowOf(MAIN).idle();
    }

    /**
     * Fills in and submits the latest dialog, then returns the newest toast, which is the
     * validation message when one was shown.
     */
    static String submit(String name, String idCard, boolean agreed) {
        RealNameDialog dialog = (RealNameDialog) ShadowDialog.getLatestDialog();
        dialog.nameInput.setText(name);
        dialog.idCardInput.setText(idCard);
        dialog.protocolCheck.setChecked(agreed);
        click("cl_single_btn_submit");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void noRealNameNeededEntersGame() {
        assertEntered(true, launch(null, 0, 1, 0, 0));
    }

    /**
     * Starting and then stopping a server leaves a port nothing listens on, so init fails and the
     * dialog still appears.
     */
    @Test
    public void unreachableServerKeepsDefaultsAndAsksForRealName() {
        service = new GameService(0, 0, 0, 0, Map.of());
        service.stop();
        System.setProperty("http.proxyPort", "" + service.port());
        launch(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("JSON解析异常"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogChecksInputAndClearsFields() {
        launch(null, 1, 1, 0, 0);
        // Each rule is hit in turn: empty name, non-Chinese name, empty ID, impossible month and
        // unticked agreement.
        assertEquals("姓名不能为空", submit("", ADULT, true));
        assertEquals("姓名不合法", submit("Zhang San", ADULT, true));
        assertEquals("身份证不能为空", submit("张三", "", true));
        assertEquals("身份证不合法", submit("张三", "11010119901301123X", true));
        assertEquals("请阅读并同意\"认证服务协议\"", submit("张三", ADULT, false));
        RealNameDialog dialog = (RealNameDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.clearNameButton.isShown());
        click("cl_single_iv_real_name_clear");
        assertEquals("", dialog.nameInput.getText().toString());
        assertFalse(dialog.clearNameButton.isShown());
        click("cl_single_tv_protocol");
        assertEquals("认证服务协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void offlineAdultIsStoredAndEnters() {
        SplashActivity activity = launch(null, 1, 1, 0, 0);
        submit("李四", ADULT, true);
        // An offline adult submit stores exactly these four keys.
        assertEquals("{khrn=true, kia=true, kic=" + ADULT + ", krn=李四}", new TreeMap<>(prefs().getAll()).toString());
        assertEntered(true, activity);
    }

    /**
     * With real_name_use_api on, the failed request and the mismatched pair both leave the dialog
     * open; only the pair GameService knows enters.
     */
    @Test
    public void onlineVerificationNeedsAKnownPair() {
        SplashActivity activity = launch(null, 1, 1, 0, 1);
        System.setProperty("http.proxyPort", "1");
        submit("张三", ADULT, true);
        System.setProperty("http.proxyPort", "" + service.port());
        assertEquals("姓名和身份证不匹配，请重新输入", submit("李四", ADULT, true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        submit("张三", ADULT, true);
        assertEntered(true, activity);
    }

    /**
     * A birthday tomorrow makes the user a minor, and the warning's quit button finishes without
     * starting the game.
     */
    @Test
    public void minorSeesNoticeAndMayQuit() {
        SplashActivity activity = launch(null, 1, 1, 0, 0);
        submit("张三", turns18In(1), true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(MAIN).idle();
        assertEntered(false, activity);
    }

    /**
     * Exactly 18 today counts as adult, so no dialog is shown.
     */
    @Test
    public void storedAdultEntersWithoutDialog() {
        assertEntered(true, launch(turns18In(0), 1, 1, 0, 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * With anti-addiction switched off, a stored minor gets in without the time check.
     */
    @Test
    public void storedMinorEntersWithoutAntiAddiction() {
        assertEntered(true, launch(turns18In(1), 1, 0, 0, 0));
    }

    @Test
    public void storedMinorPlaysOnlyOnWeekendEvenings() {
        // Wednesday fails on the weekday, Saturday 21 fails on the hour and Sunday 20 passes; the
        // later launches reuse the first server.
        at(Calendar.WEDNESDAY, 20);
        assertEntered(false, launch(turns18In(1), 1, 1, 0, 0));
        at(Calendar.SATURDAY, 21);
        assertEntered(false, launch(turns18In(1)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未成年人仅可在"));
        at(Calendar.SUNDAY, 20);
        assertEntered(true, launch(turns18In(1)));
    }

    /**
     * Holiday lets the minor in on a Wednesday. The minute check keeps the process alive during
     * hour 20 and kills it once the hour is 21.
     */
    @Test
    public void holidayHourLetsMinorInUntilItEnds() {
        at(Calendar.WEDNESDAY, 20);
        assertEntered(true, launch(turns18In(1), 1, 1, 1, 0));
        shadowOf(MAIN).idleFor(Duration.ofMinutes(1));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        at(Calendar.WEDNESDAY, 21);
        shadowOf(MAIN).idleFor(Duration.ofMinutes(1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
