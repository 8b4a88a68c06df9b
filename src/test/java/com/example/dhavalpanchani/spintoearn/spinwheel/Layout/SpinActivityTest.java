/*
 * Robolectric tests that start SpinActivity through the package's launch intent and drive it by
 * clicking views and moving the paused main looper's clock. Results are read from the shared
 * preferences file the activity uses, from the latest dialog and from the next started intent.
 * Tests seed keys such as Balance or DATE before calling launch() so the activity reads them on
 * creation, then read the same keys back afterwards. Small helpers turn dialogs, intents and
 * confetti state into plain strings, intents and booleans for assertions.
 */
package com.example.dhavalpanchani.spintoearn.spinwheel.Layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.dhavalpanchani.spintoearn.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** SpinActivity from the launcher entry: a test for each thing it offers, then its rules. */
@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same named preferences file that PreferenceManager reads, so values committed here
     * before launch() are what the activity sees.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(SpinActivity.mypreference, Context.MODE_PRIVATE);

    private SpinActivity launch() {
        // Asserts that the manifest's launcher entry is SpinActivity before building it. setup()
        // runs create, start and resume, and idle(0) then runs the tasks already due without
        // moving the clock.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SpinActivity.class.getName(), intent.getComponent().getClassName());
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls due
        // within it, such as timer ticks and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void offline(Context context) {
        // With no active network info the activity's connectivity check sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Title and content of the newest dialog if it is a SweetAlert, else null. */
    private static String alert() {
        // The latest dialog may be an earlier or non-SweetAlert one, so callers reset ShadowDialog
        // first. A null result then means that no SweetAlert was shown, and a shown alert reads
        // like "Good job!: You get 50 Point".
        Dialog latest = ShadowDialog.getLatestDialog();
        if (!(latest instanceof SweetAlertDialog)) {
            return null;
        }
        return ((SweetAlertDialog) latest).getTitleText() + ": " + ((SweetAlertDialog) latest).getContentText();
    }

    private String daysAgo(int days) {
        // Uses the month/day/year pattern that the activity stores under DATE, so the strings
        // compare equal in the assertions on DATE.
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }

    private Intent started(SpinActivity activity) {
        // Each call removes the intent it returns, so the next call gives the following intent or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean confetti(SpinActivity activity) {
        return ((KonfettiView) activity.findViewById(R.id.viewKonfetti)).isActive();
    }

    private int balance() {
        return prefs.getInt("Balance", 0);
    }

    @Test
    public void launchShowsBalanceBannerAndWheel() {
        // With Balance 120 the points text shows it. The ad layout holds exactly one child, the
        // banner, and no prompt appears when DATE is unset.
        prefs.edit().putInt("Balance", 120).commit();
        SpinActivity activity = launch();

        assertEquals("Current Point : 120", activity.pointsText.getText().toString());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adlayout)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tenDayPromptOpensTheStorePage() {
        // A DATE ten days back triggers the prompt, and its positive button opens a store page and
        // resets DATE to today.
        prefs.edit().putString("DATE", daysAgo(10)).commit();
        SpinActivity activity = launch();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.colorballgame.colorswitch",
                started(activity).getDataString());
        assertEquals(daysAgo(0), prefs.getString("DATE", ""));
    }

    @Test
    public void promptWaitsTenDaysAndNeverStopsIt() {
        // Walks the prompt's rules in turn. With no DATE it stores today and shows nothing, and at
        // 9 days it still shows nothing. At 11 days the negative button only closes the prompt,
        // while at 12 days the neutral button sets NEVEROPEN. After that even 20 days shows
        // nothing and leaves DATE as it was.
        launch();
        assertEquals(daysAgo(0), prefs.getString("DATE", ""));
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putString("DATE", daysAgo(9)).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putString("DATE", daysAgo(11)).commit();
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("NEVEROPEN", false));

        prefs.edit().putString("DATE", daysAgo(12)).commit();
        launch();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(prefs.getBoolean("NEVEROPEN", false));

        prefs.edit().putString("DATE", daysAgo(20)).commit();
        // Without the reset the dialog from the previous launch would still be the latest one and
        // the null check would fail.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(daysAgo(20), prefs.getString("DATE", ""));
    }

    /** Spins until the wheel has paid a number and has stopped once on THANKS, which pays nothing. */
    @Test
    public void spinPaysTheLabelAndThanksPaysNothing() {
        SpinActivity activity = launch();
        List<String> labels = Arrays.asList(activity.getResources().getStringArray(R.array.item));
        boolean paid = false;
        boolean thanks = false;
        // Stops as soon as both outcomes have been seen, or after 60 spins. Each spin resets the
        // dialogs so that alert() only sees this spin's result, and gets six seconds of looper
        // time to stop.
        for (int spin = 0; spin < 60 && !(paid && thanks); spin++) {
            int before = balance();
            ShadowDialog.reset();
            activity.findViewById(R.id.play).performClick();
            idle(6);
            String alert = alert();
            if (alert == null) {
                thanks = true;
                assertEquals(before, balance());
            } else {
                paid = true;
                // The payout is the change in Balance and must equal a wheel label. For example, a
                // stop on "50" raises the balance by 50 and shows "You get 50 Point".
                int points = balance() - before;
                assertTrue(labels.contains(String.valueOf(points)));
                assertEquals("Good job!: You get " + points + " Point", alert);
                assertEquals("Current Point : " + balance(), activity.pointsText.getText().toString());
                assertTrue(confetti(activity));
            }
        }
        assertTrue(paid);
        assertTrue(thanks);
    }

    @Test
    public void offlineButtonsWarnAndPayNothing() {
        SpinActivity activity = launch();
        offline(activity);
        // Each of the four buttons must show exactly one dialog, the no-internet alert, and none
        // of them may change the balance from 0.
        for (int id : new int[] {R.id.play, R.id.btn_invt, R.id.btn_vidads, R.id.img_profile}) {
            ShadowDialog.reset();
            activity.findViewById(id).performClick();
            idle(6);
            assertEquals("No Internet: Please Check Internet Connection..!!", alert());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
        assertEquals(0, balance());
    }

    @Test
    public void timerRewardPaysFiftyAndHidesTheButtonForAnHour() {
        SpinActivity activity = launch();
        // One second after the click the 50-point reward is paid and the button is hidden. The
        // countdown reads 0:59:59, that is hour 0 with 59 minutes and 59 seconds left. After a
        // further 3600 s the button is back and the hour text is hidden.
        activity.findViewById(R.id.btn_invt).performClick();
        idle(1);

        assertEquals("Rewards: Congratulations You have get 50 point !!", alert());
        assertEquals(50, balance());
        assertEquals("Current Point : 50", activity.pointsText.getText().toString());
        assertTrue(confetti(activity));
        assertEquals(View.INVISIBLE, activity.inviteButton.getVisibility());
        assertEquals("0:59:59", ((TextView) activity.findViewById(R.id.txt_hour)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.txt_minute)).getText() + ":"
                + ((TextView) activity.findViewById(R.id.txt_second)).getText());
        idle(3600);
        assertEquals(View.VISIBLE, activity.inviteButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txt_hour).getVisibility());
    }

    @Test
    public void videoRewardPaysHundredWhenTheAdCloses() {
        prefs.edit().putInt("Balance", 7).commit();
        SpinActivity activity = launch();
        activity.findViewById(R.id.btn_vidads).performClick();
        // Right after the click the balance is still 7; the 100 points arrive only once the looper
        // has run the ad's callbacks, giving 7 + 100 = 107.
        assertEquals(7, balance());
        idle(1);

        assertEquals(107, balance());
        assertEquals("Current Point : 107", activity.pointsText.getText().toString());
        assertEquals("Rewards: Congratulations You have get 100 point !!", alert());
        assertTrue(confetti(activity));
    }

    @Test
    public void dailyCheckinShowsSuccessAndPaysNothing() {
        SpinActivity activity = launch();
        // Check-in shows the success alert, adds no points and leaves interstitialAd not loaded.
        activity.checkinButton.performClick();
        idle(1);
        assertEquals("Good job!: Daily Checkin Success", alert());
        assertEquals(0, balance());
        assertFalse(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void alreadyCheckedInShowsNotice() {
        SpinActivity activity = launch();
        // A new CheckinClickListener with its activity set, called directly rather than through
        // checkinButton, takes the already-checked-in path.
        CheckinClickListener listener = new CheckinClickListener();
        listener.activity = activity;
        listener.onClick(activity.checkinButton);
        idle(1);
        assertEquals("Already Checkin: Please Comeback Tomorrow", alert());
        assertFalse(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void instructionsOpen() {
        SpinActivity activity = launch();
        activity.findViewById(R.id.btn_instruction).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The instructions dialog's first content view is a TextView, and its text names the
        // 1000000-point payout threshold.
        assertTrue(((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString().contains("1000000"));
    }

    private Dialog paymentForm(SpinActivity activity, String email, String name, String detail) {
        // Each call opens a new form from the profile image, fills the three fields and presses
        // send, then returns the form so that its field errors can be read.
        activity.profileImage.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_address)).setText(email);
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_paymentdetail)).setText(detail);
        form.findViewById(R.id.btn_send).performClick();
        return form;
    }

    @Test
    public void paymentRequestIsSharedWithEnoughPoints() {
        // A balance of exactly 1000000 is enough. Send starts a chooser around an ACTION_SEND
        // whose text holds the name, address and detail, and shows the thank-you alert.
        prefs.edit().putInt("Balance", 1000000).commit();
        SpinActivity activity = launch();
        paymentForm(activity, "ann@example.com", "Ann", "IBAN 1");

        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hello i want to send my payment Request,here is my detail \nName : Ann\n"
                + "Address : ann@example.com\nPayment Detail : IBAN 1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(alert().startsWith("Payment Request: Thank you"));
    }

    @Test
    public void paymentChecksFieldsInOrderThenTheLimit() {
        // 999999 is one point short of the limit, so valid fields must still be refused.
        prefs.edit().putInt("Balance", 999999).commit();
        SpinActivity activity = launch();

        // Only the first invalid field gets an error: with a bad email the name is not checked
        // yet. No alert appears until all three fields pass.
        Dialog form = paymentForm(activity, "ann@example", "", "");
        assertEquals("Invalid Email", ((EditText) form.findViewById(R.id.edt_address)).getError());
        assertNull(((EditText) form.findViewById(R.id.edt_name)).getError());
        form = paymentForm(activity, "ann@example.com", "", "");
        assertEquals("Enter Your Name", ((EditText) form.findViewById(R.id.edt_name)).getError());
        assertNull(((EditText) form.findViewById(R.id.edt_paymentdetail)).getError());
        form = paymentForm(activity, "ann@example.com", "Ann", "");
        assertEquals("Enter Payment Detail", ((EditText) form.findViewById(R.id.edt_paymentdetail)).getError());
        assertNull(alert());

        paymentForm(activity, "ann@example.com", "Ann", "IBAN 1");
        // Once all fields pass, the point limit is checked; it shows the Sorry alert and starts no
        // intent.
        assertEquals("Sorry: You cannot send your request payment \n until your point is 1000000", alert());
        assertNull(started(activity));
    }

    @Test
    public void popupMenuOpensStorePagesAndSharesTheApp() {
        SpinActivity activity = launch();
        Intent[] intents = new Intent[3];
        // Popup items 0, 1 and 2 open this app's store page, the developer's page and a share
        // intent, in that order. The share text ends with item 0's address.
        for (int item = 0; item < 3; item++) {
            activity.menuButton.performClick();
            ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
            intents[item] = started(activity);
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dhavalpanchani.spintoearn",
                intents[0].getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intents[1].getDataString());
        assertEquals(Intent.ACTION_SEND, intents[2].getAction());
        assertTrue(intents[2].getStringExtra(Intent.EXTRA_TEXT).endsWith(intents[0].getDataString()));
    }

    @Test
    public void lockDialogRunsThirtySecondsAndShowsAgainAfterRestart() {
        SpinActivity activity = launch();
        // showDialog shows a non-cancelable dialog and stores IS_LIMIT as "true". Relaunching
        // while it is "true" shows a new dialog, and after 31 s the first one is closed and
        // IS_LIMIT becomes "false".
        activity.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("true", prefs.getString(SpinActivity.IS_LIMIT, ""));

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != dialog);

        idle(31);
        assertFalse(dialog.isShowing());
        assertEquals("false", prefs.getString(SpinActivity.IS_LIMIT, ""));
    }

    @Test
    public void referralCodeButtonShowsSorry() {
        SpinActivity activity = launch();
        activity.showDialogReferall();
        // The referral button shows the Sorry alert with the 100000 figure.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refferal).performClick();
        assertEquals("Sorry: You cannot send your request payment \n until your point is 100000", alert());
    }

    @Test
    public void shareTextWrapsASendIntentInAChooser() {
        SpinActivity activity = launch();
        // shareText wraps a text/plain ACTION_SEND carrying the subject and body in a chooser.
        activity.shareText("Subject", "Body");
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alarmOpensTheAppUnlessCheckedIn() throws Exception {
        SpinActivity activity = launch();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // When IS_CHEKCIN is true, alarm() schedules nothing. When it is false, the scheduled
        // alarm's PendingIntent starts SpinActivity when sent.
        SpinActivity.IS_CHEKCIN = true;
        activity.alarm();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        SpinActivity.IS_CHEKCIN = false;
        activity.alarm();
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        Intent fired = shadowOf(app).getNextStartedActivity();
        assertEquals(SpinActivity.class.getName(), fired.getComponent().getClassName());
    }

    @Test
    public void celebrateStreamsConfetti() {
        SpinActivity activity = launch();
        // celebrate() alone starts the confetti view emitting.
        activity.celebrate();
        assertTrue(confetti(activity));
    }
}
