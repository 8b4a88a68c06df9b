/*
 * Runs the main earning screen, where a wheel spin, a timer reward, a video reward and a daily
 * check-in each start an interstitial load, and the listener on that ad decides whether points are
 * added. Points live under the "Balance" key of PreferenceManager: each crediting path reads it,
 * adds its amount, writes the sum back and mirrors it into pointsText. The timer reward also saves
 * an end time under "TIMER_END" and starts countdown, and onCreate resumes that cooldown from the
 * saved time. onCreate calls PreferenceManager.init before its first preference read, wires the
 * buttons, and restores the 30-second lock dialog when its flag was left set.
 */
package com.example.dhavalpanchani.spintoearn.spinwheel.Layout;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.example.dhavalpanchani.spintoearn.CircularTextView;
import com.example.dhavalpanchani.spintoearn.Debug;
import com.example.dhavalpanchani.spintoearn.R;
import com.example.dhavalpanchani.spintoearn.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdListener;
import com.onesignal.OneSignal;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Main screen: the spinning wheel, the point balance kept under the "Balance" preference, and
 * buttons whose rewards depend on interstitial ad callbacks. Each spin and each video reward loads
 * an interstitial of its own; the timer reward uses the interstitialAd field.
 */
public class SpinActivity extends AppCompatActivity {

    /**
     * Opens the instruction dialog with no network check, unlike the reward buttons.
     */
    class InstructionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showDialogInstruction();
        }
    }

    /**
     * Grants the 50-point timer reward once the ad loads and showInterstitialTimer runs, which
     * also shows the success dialog. On a load error nothing is credited or shown.
     */
    class RewardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Offline taps only get a warning; no listener is attached and no load starts.
            if (isNetworkAvailable()) {


                // Replaces any listener already on the shared ad, so whichever button set it last
                // decides what happens when the load finishes.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e(tag, "onInterstitialDisplayed: ");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e(tag, "onInterstitialDismissed: ");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(tag, "onError: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
                        // The 50 points are credited inside showInterstitialTimer, and only if
                        // isAdLoaded still reports true there; onError credits nothing.
                        showInterstitialTimer();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d(tag, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(tag, "Interstitial ad impression logged!");
                    }
                });
                interstitialAd.loadAd();


            } else {
                new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("No Internet")
                        .setContentText("Please Check Internet Connection..!!")
                        .show();
            }
        }
    }


    private SpinningWheelView wheelView;
    TextView pointsText;
    Button checkinButton;
    Button inviteButton;
    /**
     * Shared by the timer reward and the check-in listeners, each of which sets its own listener
     * right before loading; both showInterstitial overloads show it only when isAdLoaded is true.
     */
    InterstitialAd interstitialAd;
    /**
     * Log tag, also read by the check-in listeners through their activity reference.
     */
    String tag = "SpinActivity";
    ArrayList<Integer> colorList = new ArrayList<>();
    ArrayList<String> itemList = new ArrayList<>();
    ArrayList<Integer> imageList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    /**
     * Holds the "DATE" preference in MM/dd/yyyy form after dateOpration runs.
     */
    String date;
    ImageButton menuButton;
    /**
     * Set by alarm() and handed to AlarmManager there.
     */
    private PendingIntent pendingIntent;
    Button videoButton;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Preference key of the 30-second lock flag, read in onCreate and written in showDialog. The
     * key itself is the text "false".
     */
    public static final String IS_LIMIT = "false";
    ImageView profileImage;

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Static, so it is shared by every instance; when true, alarm() schedules nothing.
     */
    public static boolean IS_CHEKCIN;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer touch this screen's views. The end time stays under
        // TIMER_END, so the next onCreate resumes the cooldown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Appends four reward images in a fixed order; a second call would append them again.
     */
    public void gambar() {
        imageList.add(R.drawable.coin);
        imageList.add(R.drawable.money);
        imageList.add(R.drawable.lotsmoney);
        imageList.add(R.drawable.thanks);
    }


    public void color() {
        colorList.add(-131840);
        colorList.add(-9374096);
    }

    /**
     * Name of the SharedPreferences file this class uses only for the IS_LIMIT flag; points and
     * dates go through PreferenceManager.
     */
    public static final String mypreference = "mypref";
    int minPoints = 100;

    /**
     * nextInt's bound is exclusive and one is added to it, so the result runs from 0 to
     * itemList.size() inclusive. With an empty list the only result is 0.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(itemList.size() + 1);
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * gives false. This checks connectivity only, not whether an ad will load.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Called from the check-in listeners' onAdLoaded; the isAdLoaded guard turns a failed or
     * unfinished load into a no-op.
     */
    final void showInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Credits a wheel result through the shared ad. "THANKS" adds nothing, and any other result is
     * parsed as an integer and added to Balance. Nothing happens at all unless the ad is loaded.
     */
    private void showInterstitial(String result) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            if (result.equals("THANKS")) {

            } else {
                // Any result other than "THANKS" must be a decimal integer string, or
                // Integer.valueOf throws NumberFormatException. Example: result "50" with Balance
                // 120 stores and shows 170.
                Integer points = Integer.valueOf(result);
                Log.e("Point", "===========>" + points);
                int total = PreferenceManager.getValueInt("Balance") + points;
                pointsText.setText("Current Point : " + total);
                PreferenceManager.putValueInt("Balance", total);
                celebrate();
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Good job!")
                        .setContentText("You get " + points + " Point")
                        .show();
            }
        }
    }


    private void showInterstitialTimer() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // Adds timerReward (50), so a balance of 170 becomes 220. The dialog text below spells
            // out 50 as literal text rather than reading timerReward.
            int total = PreferenceManager.getValueInt("Balance") + timerReward;
            pointsText.setText("Current Point : " + total);
            PreferenceManager.putValueInt("Balance", total);
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Rewards")
                    .setContentText("Congratulations You have get 50 point !!")
                    .show();
            celebrate();
            // Saves an absolute end time of now plus 3,600,000 ms (one hour) so onCreate can work
            // out what is left. Example: reopening 600,000 ms later leaves 3,000,000 ms.
            PreferenceManager.putValue("TIMER_END", String.valueOf(System.currentTimeMillis() + 3600000));
            // countdown hides the invite button, so this reward cannot be claimed again until the
            // hour ends.
            countdown(3600000);
        }
    }

    /**
     * Records today under "DATE" the first time. After that, once ten or more whole days separate
     * the stored date from today, it shows dateDialog and resets DATE to today, which starts a new
     * ten-day wait.
     */
    public void dateOpration() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        date = PreferenceManager.getValue("DATE");
        Debug.e(tag, "format: " + date);
        if (date == "") {
            date = sdf.format(new Date());
            PreferenceManager.putValue("DATE", date);
        }
        Date oldDate = null;
        try {
            // Both dates are parsed from MM/dd/yyyy text, so each sits at local midnight and their
            // difference counts whole days.
            oldDate = sdf.parse(PreferenceManager.getValue("DATE"));

            Date currentDate = sdf.parse(sdf.format(new Date()));

            long diff = currentDate.getTime() - oldDate.getTime();
            Debug.e(tag, "dateOpration: " + diff);
            // toDays truncates, so a difference of 9 days and 23 hours counts as 9. A stored date
            // ten days back gives 864,000,000 ms, which counts as 10 and opens the dialog.
            long day = TimeUnit.MILLISECONDS.toDays(diff);
            Debug.e(tag, "dateOpration: " + day);
            if (day >= 10) {
                dateDialog();
                PreferenceManager.putValue("DATE", sdf.format(new Date()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loaded from "NEVEROPEN" in onCreate; when true, dateOpration is not run.
     */
    boolean neverOpen =false;

    public void dateDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);



        builder1.setTitle("Switch Color Ball Game 2018");
        builder1.setMessage("Do you want to check out our new app 'Switch Color Ball Game 2018' ?");
        builder1.setPositiveButton(
                "Check It",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.colorballgame.colorswitch");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the VIEW intent.
                        startActivity(goToMarket);
                        dialog.dismiss();

                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.setNeutralButton(
                "Never",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Persists the opt-out so later onCreate calls skip dateOpration entirely.
                        // Cancel, by contrast, leaves the ten-day check running.
                        PreferenceManager.putValueBoolean("NEVEROPEN",true);
                        dialog.cancel();
                    }
                });
        builder1.show();

    }

    int timerReward = 50;
    /**
     * Assigned in onCreate before showDialog can run, since showDialog edits it.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        // Comes before the NEVEROPEN read below, the first PreferenceManager use in onCreate.
        PreferenceManager.init(this);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        neverOpen = PreferenceManager.getValueBoolean("NEVEROPEN");
        if (!neverOpen) {
            dateOpration();
        }


        // Created before any listener can use it; the timer reward and check-in listeners all load
        // this same object.
        interstitialAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");

        pointsText = findViewById(R.id.txt_point);
        menuButton = findViewById(R.id.img_menu);

        Utils.bannerAds(this, findViewById(R.id.adlayout));
        checkinButton = findViewById(R.id.btn_checkin);
        inviteButton = findViewById(R.id.btn_invt);
        videoButton = findViewById(R.id.btn_vidads);
        Button instButton = findViewById(R.id.btn_instruction);
        profileImage = findViewById(R.id.img_profile);
        // The profile image opens the payment form, the invite button runs the 50-point timer
        // reward, and the video button runs the 100-point reward.
        profileImage.setOnClickListener(new PaymentClickListener());
        instButton.setOnClickListener(new InstructionClickListener());
        inviteButton.setOnClickListener(new RewardClickListener());
        videoButton.setOnClickListener(new AdRewardClickListener());
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh popup on every tap, anchored to the menu button.
                PopupMenu popupMenu = new PopupMenu(SpinActivity.this, menuButton);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.poupup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.rateus:

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                return true;
                            case R.id.moreapp:

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                                return true;
                            case R.id.shareapp:
                                // Starts the share intent directly, unlike shareText, which wraps
                                // it in a chooser.
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.putExtra(Intent.EXTRA_SUBJECT, "Spin To Earn");
                                share.putExtra(Intent.EXTRA_TEXT, "I use this app to earn money you should try it too download \n\n https://play.google.com/store/apps/details?id=" + getPackageName());
                                share.setType("text/plain");
                                startActivity(share);
                                return true;
                            default:
                                // Every branch returns true, so unknown ids are consumed as well.
                                return true;
                        }

                    }
                });

                popupMenu.show();
            }
        });


        // The listener gets this activity through its constructor and loads the shared
        // interstitialAd on each tap.
        checkinButton.setOnClickListener(new DailyCheckinClickListener(this));

        wheelView = findViewById(R.id.wheel);

        // onStopRotation receives the landing segment's text, which the reward code treats as
        // either "THANKS" or a number.
        wheelView.setItems(R.array.item);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {
            }

            @Override
            public void onStopRotation(final String result) {

                // A new ad per stop keeps the credit tied to this spin's captured result rather
                // than to the shared ad's listener.
                final InterstitialAd spinAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
                spinAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e(tag, "onInterstitialDisplayed: ");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e(tag, "onInterstitialDismissed: ");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(tag, "onError2: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
                        // Points are credited as soon as the ad loads and shows, not when it is
                        // dismissed; a load error credits nothing.
                        spinAd.show();
                        if (result.equals("THANKS")) {

                        } else {
                            // Non-numeric text other than "THANKS" throws here. Example: "25" with
                            // Balance 200 stores and shows 225.
                            Integer points = Integer.valueOf(result);
                            Log.e("Point", "===========>" + points);
                            int total = PreferenceManager.getValueInt("Balance") + points;
                            pointsText.setText("Current Point : " + total);
                            PreferenceManager.putValueInt("Balance", total);
                            celebrate();
                            new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Good job!")
                                    .setContentText("You get " + points + " Point")
                                    .show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d(tag, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(tag, "Interstitial ad impression logged!");
                    }
                });
                spinAd.loadAd();


            }
        });
        // The wheel is disabled straight away; spins in this class start from the play button's
        // rotate call.
        wheelView.setEnabled(false);

        // "true" under IS_LIMIT means the 30-second lock dialog was still running when the
        // activity went away, so it is shown again here.
        preferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        // A missing key returns the default given here, which fails the equals test, so no lock
        // dialog appears.
        String is_limit = preferences.getString(IS_LIMIT, "");

        if (is_limit.equals("true")) {
            showDialog();
        }
        pointsText.setText("Current Point : " + PreferenceManager.getValueInt("Balance"));
        // A cooldown that was still running when the last screen went away goes on from where it is.
        String timerEnd = PreferenceManager.getValue("TIMER_END");
        // TIMER_END holds epoch milliseconds written by showInterstitialTimer. An empty value or
        // an end already passed gives no countdown. Example: an end 120,000 ms ahead resumes a
        // two-minute countdown.
        long timerLeft = timerEnd.isEmpty() ? 0 : Long.parseLong(timerEnd) - System.currentTimeMillis();
        if (timerLeft > 0) {
            countdown(timerLeft);
        }


        gambar();
        color();
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isNetworkAvailable()) {
                    // The result arrives later in onStopRotation; offline taps get the warning
                    // instead and the wheel stays still.
                    wheelView.rotate(60, 5000, 60);
                } else {
                    new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("No Internet")
                            .setContentText("Please Check Internet Connection..!!")
                            .show();
                }
            }
        });


    }

    public void alarm() {
        // Skips scheduling while the static flag is set.
        if (IS_CHEKCIN) {

        } else {
            // Request code 0 with an equal intent returns the same PendingIntent, so a repeat call
            // replaces the existing alarm rather than adding another one.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SpinActivity.class), PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Inexact repeating RTC_WAKEUP alarm starting now with a 5000 ms interval; each firing
            // starts this activity.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5000, pendingIntent);
        }
    }

    /**
     * Streams confetti for 1000 ms at 300 particles a second from a band 50 px above the view that
     * extends 50 px past each side. Each particle lives up to 2000 ms and fades out.
     */
    public void celebrate() {
        int green = 0xFF00FF00;
        int pink = 0xFFFF00FF;
        int red = Color.RED;
        final KonfettiView viewKonfetti = findViewById(R.id.viewKonfetti);
        viewKonfetti.build()
                .addColors(red, green, pink, Color.WHITE, Color.YELLOW)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 1000L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Wraps a plain-text send in a chooser titled "Share"; the payment form uses it to hand off
     * its request.
     */
    public void shareText(String subject, String bodyText) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }


    /**
     * IS_LIMIT is set to "true" before the dialog shows, and only the countdown's end sets it back
     * to "false". If the activity goes away mid-count, the next onCreate shows the dialog again
     * starting from a full 30 seconds. commit writes synchronously, so the flag is stored before
     * the dialog appears.
     */
    public void showDialog() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(IS_LIMIT, "true");
        editor.commit();

        final Dialog dialog = new Dialog(SpinActivity.this);
        dialog.setTitle("Validasi");

        dialog.setContentView(R.layout.counttdown_dialog);
        CountdownView countdownView = dialog.findViewById(R.id.countdown);
        countdownView.start(30000);
        dialog.show();
        // Back and outside touches cannot close it; only onEnd dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // Reuses the captured editor, clearing the lock for later launches.
                editor.putString(IS_LIMIT, "false");
                editor.commit();
                dialog.dismiss();
            }
        });
    }

    public void showDialogInstruction() {
        final Dialog dialog = new Dialog(SpinActivity.this);

        dialog.setContentView(R.layout.instruction_dialog);

        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Validates the form on the send button and forwards a request text through shareText only
     * when the balance is at least 1,000,000.
     */
    public void showDialogPayment() {
        final Dialog dialog = new Dialog(SpinActivity.this);
        dialog.setTitle("Validasi");

        dialog.setContentView(R.layout.payment_dialog);

        final EditText name = dialog.findViewById(R.id.edt_name);
        final EditText email = dialog.findViewById(R.id.edt_address);
        final EditText paymentdetail = dialog.findViewById(R.id.edt_paymentdetail);

        Button sendbtn = dialog.findViewById(R.id.btn_send);

        sendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getEmail = email.getText().toString();

                // The checks run in order (email, name, payment detail, balance) and stop at the
                // first failure, so one error shows per tap. Example: valid fields with Balance
                // 999,999 get the Sorry dialog.
                if (!isValidEmail(getEmail)) {
                    email.setError("Invalid Email");
                } else if (name.getText().toString().isEmpty()) {
                    name.setError("Enter Your Name");
                } else if (paymentdetail.getText().toString().isEmpty()) {
                    paymentdetail.setError("Enter Payment Detail");
                } else if (PreferenceManager.getValueInt("Balance") >= 1000000) {
                    String send = "Hello i want to send my payment Request,here is my detail \n" +
                            "Name : " + name.getText().toString() + "\n" +
                            "Address : " + email.getText().toString() + "\n" +
                            "Payment Detail : " + paymentdetail.getText().toString();
                    // The success dialog shows right after the chooser opens, whether or not the
                    // user finishes the share.
                    shareText("Payment Request", send);
                    new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Payment Request")
                            .setContentText("Thank you for your payment request. We will process your request within 7 working days!")
                            .show();
                } else {
                    new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Sorry")
                            .setContentText("You cannot send your request payment \n until your point is " + "1000000")
                            .show();
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showDialogReferall() {
        final Dialog dialog = new Dialog(SpinActivity.this);
        dialog.setTitle("Validasi");

        dialog.setContentView(R.layout.referralcode_dialog);

        final EditText edtreferral = dialog.findViewById(R.id.edt_refferal);

        Button referralbtn = dialog.findViewById(R.id.btn_refferal);

        referralbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // minPoints is 100 and this class never changes it, so the test holds and every
                // tap shows the error dialog.
                if (minPoints < 120000) {

                    new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Sorry")
                            .setContentText("You cannot send your request payment \n until your point is " + "100000")
                            .show();
                }
            }
        });
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Accepts a local part of letters, digits, _, - or + in dot-separated groups, then @, a host
     * of dot-separated labels, and a final dot followed by two or more letters. Text lacking that
     * final part fails. The pattern is compiled on each call.
     */
    private boolean isValidEmail(String email) {
        String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(email);
        return mat.matches();
    }

    class AdRewardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // Offline taps only get the warning and no ad is created.
            if (isNetworkAvailable()) {
                // Each tap builds its own ad, so the shared interstitialAd and its listener stay
                // untouched.
                final InterstitialAd videoAd = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
                videoAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e(tag, "onInterstitialDisplayed: ");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e(tag, "onInterstitialDismissed: ");




                        // Credit happens on dismissal, after the ad has shown, so a load error
                        // never reaches it. Example: Balance 220 becomes 320.
                        int total = PreferenceManager.getValueInt("Balance") + 100;
                        pointsText.setText("Current Point : " + total);
                        PreferenceManager.putValueInt("Balance", total);

                        new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Rewards")
                                .setContentText("Congratulations You have get 100 point !!")
                                .show();
                        celebrate();


                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(tag, "onError2: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
                        videoAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d(tag, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(tag, "Interstitial ad impression logged!");
                    }
                });
                videoAd.loadAd();


            } else {
                new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("No Internet")
                        .setContentText("Please Check Internet Connection..!!")
                        .show();
            }
        }
    }

    /**
     * Google Mobile Ads listener whose callbacks do nothing, apart from onAdOpened passing to the
     * base class.
     */
    class AdListenerStub extends AdListener {

        /**
         * Called when an ad is loaded.
         */
        @Override
        public void onAdLoaded() {
        }

        /**
         * Called when an ad request failed.
         */
        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        /**
         * Called when an ad opens an overlay that covers the screen.
         */
        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }


        /**
         * Called when an ad is clicked and going to start a new Activity that will leave the application
         * (e.g. breaking out to the Browser or Maps application).
         */
        @Override
        public void onAdLeftApplication() {
        }

        /**
         * Called when a user is about to return to the application after clicking on an ad.
         */
        @Override
        public void onAdClosed() {
        }

    }

    /**
     * A network is required only to open the form; the request itself leaves through the share
     * chooser.
     */
    class PaymentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            if (isNetworkAvailable()) {
                showDialogPayment();

            } else {
                new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("No Internet")
                        .setContentText("Please Check Internet Connection..!!")
                        .show();
            }
        }
    }

    private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

    private static final String CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNOPQRSTUVWXYZ234567890!@#$";

    private static final Random random = new Random();

    /**
     * Holds the latest cooldown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Cooldown after the 50-point reward: one hour, or what is left of it when the screen is made
     * again. The invite button is hidden and an H:M:S display counts down once per second; when it
     * ends, the button returns and the display hides. onDestroy cancels it.
     */
    private void countdown(long millisInFuture) {
        inviteButton.setVisibility(View.INVISIBLE);

        final CircularTextView tvHour = findViewById(R.id.txt_hour);
        final CircularTextView tvMinute = findViewById(R.id.txt_minute);
        final CircularTextView tvSecond = findViewById(R.id.txt_second);
        final TextView txtColon1 = findViewById(R.id.txt_colon1);
        final TextView txtColon2 = findViewById(R.id.txt_colon2);

        tvHour.setStrokeWidth(1);
        tvHour.setStrokeColor("#fbc02d");
        tvHour.setSolidColor("#FFB98800");

        tvMinute.setStrokeWidth(1);
        tvMinute.setStrokeColor("#fbc02d");
        tvMinute.setSolidColor("#FFB98800");

        tvSecond.setStrokeWidth(1);
        tvSecond.setStrokeColor("#fbc02d");
        tvSecond.setSolidColor("#FFB98800");

        tvHour.setVisibility(View.VISIBLE);
        tvMinute.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.VISIBLE);
        txtColon1.setVisibility(View.VISIBLE);
        txtColon2.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms. CountDownTimer calls onTick right after start, so the display fills
        // at once.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {

                // Each field keeps only its own unit by subtracting the next larger one: hours
                // minus whole days, minutes minus whole hours, seconds minus whole minutes.
                // Example: 3,725,000 ms shows 1, 2 and 5, unpadded.
                tvHour.setText("" + (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                        TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))));
                tvMinute.setText("" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        (TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))));
                tvSecond.setText("" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Reverses the setup, bringing back the invite button and hiding the display.
            // TIMER_END is left as it is, and since it now lies in the past, onCreate starts no
            // countdown from it.
            public void onFinish() {
                inviteButton.setVisibility(View.VISIBLE);
                tvHour.setVisibility(View.INVISIBLE);
                tvMinute.setVisibility(View.INVISIBLE);
                tvSecond.setVisibility(View.INVISIBLE);
                txtColon1.setVisibility(View.INVISIBLE);
                txtColon2.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

}
