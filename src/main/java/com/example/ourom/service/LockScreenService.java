/*
 * Shows a small round button in a floating overlay window and turns taps, double taps, long
 * presses and four-way swipes on it into root shell commands, screenshots or stopping the service.
 * onStartCommand builds the window once, sizes the dot from stored settings and wires a click, a
 * long-click and a touch listener that share the flags movingWindow, movingDot and doubleClicked.
 * The touch listener drags either the whole window or just the dot inside it, and on release
 * decides which swipe (if any) fired. Shell work runs on BaseApplication.executorService, and
 * results come back through EventBus to eventBusMap on the main thread. While touched the window
 * is fully opaque; setAlpha restores the stored opacity 3000 ms after release by posting it back
 * through the same bus.
 */
package com.example.ourom.service;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockScreenService extends BaseService {

    /**
     * Created once in onStartCommand and used by onDestroy to remove the overlay; null means no
     * overlay was ever added.
     */
    public WindowManager windowManager;
    /**
     * Root of the inflated overlay layout; its being non-null is what stops a second start from
     * adding a second window.
     */
    public View floatingWidget;
    /**
     * The tappable dot; every gesture listener sits on this view and swipes move it by changing
     * its margins.
     */
    public CardView cardViewDot;
    /**
     * Ring behind the dot, always sized 10 dp larger than the dot.
     */
    public CardView cardViewDotGray;
    /**
     * Overlay window parameters, shared by the drag code (x, y) and the opacity code (alpha), and
     * pushed to the window with updateViewLayout after each change.
     */
    public WindowManager.LayoutParams params;
    /**
     * Set by a long press when the long-press option is move_window; while true, ACTION_MOVE moves
     * the whole window instead of the dot, and ACTION_UP clears it.
     */
    public boolean movingWindow;
    /**
     * Set once the dot has been dragged past 5 dp; the long-click listener checks it so a drag
     * does not also count as a long press. Cleared on ACTION_UP.
     */
    public boolean movingDot;
    /**
     * Set by a second tap inside the double-tap window; the delayed first-tap worker reads it and,
     * if set, skips the single-tap action.
     */
    public boolean doubleClicked;
    /**
     * Time of the first tap of the current double-tap window in milliseconds, or 0 once the
     * single-tap action has run.
     */
    public long mExitTime;
    /**
     * Opacity saved as a percentage (0.4 window alpha is kept as 40) while the window is forced
     * opaque during a touch; 0 means nothing is saved.
     */
    public float alpha;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Repeated starts of the service reach this point again; the guard keeps them from
        // inflating and adding another overlay.
        if (floatingWidget == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            //Inflate the floating view layout we created
            floatingWidget = LayoutInflater.from(this).inflate(R.layout.layout_lock_screen, null);


            // Both cards are looked up by id in the inflated layout, so the layout must contain
            // both ids and they must sit in a FrameLayout for the casts below.
            cardViewDotGray = floatingWidget.findViewById(R.id.cardView_dot_gray);
            cardViewDot = floatingWidget.findViewById(R.id.cardView_dot);

            //Overlay window parameters.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);

            //stored percentage -> alpha, two decimals, half up
            BigDecimal bigDecimal1 = new BigDecimal(MMKVStorageUtils.getInt("LevitatedSphereActivity_progress", 100));
            // Example: a stored 37 gives 37 / 100 = 0.37; the default 100 gives 1.00, a fully
            // opaque window.
            BigDecimal bigDecimal2 = new BigDecimal(100);
            BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);
            params.alpha = bigDecimal3.floatValue();


            // The size setting is in dp and defaults to 25; at a density of 2 the dot becomes 50
            // px and the ring below 70 px.
            int dotSizePx = (int) DisplayUtil.dp2px(this, MMKVStorageUtils.getInt("LevitatedSphereActivity_size", 25));

            FrameLayout.LayoutParams layoutParams_dotGray = (FrameLayout.LayoutParams) cardViewDotGray.getLayoutParams();
            layoutParams_dotGray.width = (int) (dotSizePx + DisplayUtil.dp2px(this, 10));
            layoutParams_dotGray.height = (int) (dotSizePx + DisplayUtil.dp2px(this, 10));
            cardViewDotGray.setLayoutParams(layoutParams_dotGray);

            FrameLayout.LayoutParams layoutParams_dot = (FrameLayout.LayoutParams) cardViewDot.getLayoutParams();
            layoutParams_dot.width = dotSizePx;
            layoutParams_dot.height = dotSizePx;
            cardViewDot.setLayoutParams(layoutParams_dot);

            // The window is added before any listener is set, so a touch right after creation is
            // ignored until the listeners are in place.
            windowManager.addView(floatingWidget, params);


            // A tap plays a quick press animation and then, after 500 ms on a worker thread, runs
            // either the single-tap or the double-tap action.
            cardViewDot.setOnClickListener(v -> {

                // Shrinks the dot to 70% over 50 ms and grows it back over another 50 ms as tap
                // feedback.
                v.animate().scaleX(0.7f).scaleY(0.7f).setDuration(50).withEndAction(() ->
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start()).start();

                // The double-tap window counts from the first tap and closes after 1000 ms or once
                // the single-tap action has run. Any further tap inside that window takes the
                // double-tap path.
                boolean firstTap;
                // The worker threads below read and write mExitTime and doubleClicked too, so both
                // sides lock on the service instance. Example: a tap at 5000 ms with mExitTime 0
                // gives 5000 > 1000, a first tap; a tap at 5300 ms gives 300 ≤ 1000 and sets
                // doubleClicked.
                synchronized (LockScreenService.this) {
                    firstTap = System.currentTimeMillis() - mExitTime > 1000;
                    if (firstTap) {
                        mExitTime = System.currentTimeMillis();
                    } else {
                        doubleClicked = true;
                    }
                }
                if (firstTap) {

                    // The worker waits out the double-tap window before choosing an action, so the
                    // UI thread never blocks on the sleep or the shell.
                    BaseApplication.executorService.execute(() -> {

                        try {
                            // An interrupted sleep just ends the wait early; the doubleClicked
                            // check still runs.
                            Thread.sleep(500);
                        } catch (Exception ignored) {
                        }

                        // Continuing the example, the worker wakes at 5500 ms, finds doubleClicked
                        // set by the 5300 ms tap, clears it and returns, so only the double-tap
                        // action runs.
                        synchronized (LockScreenService.this) {
                            if (doubleClicked) {
                                doubleClicked = false;
                                return;
                            }
                            // The single-tap action runs now, so the next tap starts a new window.
                            mExitTime = 0;
                        }


                        // The single-tap choice is stored as the display string of the chosen
                        // action, so it is compared with resource strings; a value matching none
                        // of them does nothing. The default is the back action.
                        String valueSelect = MMKVStorageUtils.getString("LevitatedSphereActivity_select0", getResources().getString(R.string.action_back));
                        if (valueSelect.equals(getResources().getString(R.string.action_back))) {
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeBack())).exec();
                        } else if (valueSelect.equals(getResources().getString(R.string.action_lock_screen))) {
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                        } else if (valueSelect.equals(getResources().getString(R.string.action_recents_activities))) {
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                        }
                    });
                } else {


                    // The double-tap action starts at once on its own worker and does not wait for
                    // the first-tap worker.
                    BaseApplication.executorService.execute(() -> {

                        // Same string matching as the single tap, read from its own key with the
                        // lock-screen action as default.
                        String valueSelect = MMKVStorageUtils.getString("LevitatedSphereActivity_select1", getResources().getString(R.string.action_lock_screen));
                        if (valueSelect.equals(getResources().getString(R.string.action_lock_screen))) {
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                        } else if (valueSelect.equals(getResources().getString(R.string.action_expanded_notifications))) {
                            // This option runs a literal command string rather than one decoded
                            // from NativeMethodUtils.
                            Shell.cmd("service call statusbar 1").exec();
                        } else if (valueSelect.equals(getResources().getString(R.string.action_recents_activities))) {
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                        }
                    });
                }

            });

            // Returning false lets the view's own long-press handling go on, so a release that the
            // touch listener does not consume can still be delivered as a click.
            cardViewDot.setOnLongClickListener(v -> {
                // A press that has already dragged the dot past 5 dp is a swipe, not a long press.
                if (movingDot) {
                    return false;
                }

                String valueSelectLong = MMKVStorageUtils.getString("LevitatedSphereActivity_select2", getResources().getString(R.string.action_move_window));
                if (valueSelectLong.equals(getResources().getString(R.string.action_close))) {
                    // Stopping the service runs onDestroy, which removes the overlay; the posted
                    // string lets any subscriber learn the button was closed from here.
                    stopService(new Intent(this, LockScreenService.class));
                    EventBus.getDefault().post("LevitatedSphereActivity_close_lock_screen");
                } else if (valueSelectLong.equals(getResources().getString(R.string.action_move_window))) {
                    // Only arms the drag; the next ACTION_MOVE events move the window and
                    // ACTION_UP clears the flag.
                    movingWindow = true;
                }


                return false;
            });

            cardViewDot.setOnTouchListener(new View.OnTouchListener() {
                //These variables are used to store the x,y position of view that we are moving.
                private int initialX;
                // Window position at ACTION_DOWN, so a window drag adds the finger's travel to
                // where the window started.
                private int initialY;
                // Raw screen position of the finger at ACTION_DOWN, used to measure travel for
                // window drags.
                private float initialTouchX;
                private float initialTouchY;
                // Finger position minus the dot's margins at ACTION_DOWN; margins are 0 after each
                // release, so these make X - xDelta the finger's travel since the press.
                private int xDelta;
                private int yDelta;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // moving becomes the return value; true consumes the event so the view's click
                    // handling never sees it.
                    boolean moving = false;
                    boolean eventResult = false;
                    FrameLayout.LayoutParams layoutParams;


                    final int X = (int) event.getRawX();
                    final int Y = (int) event.getRawY();

                    // Half the dot's measured width; it limits how far the dot may slide, with the
                    // same value used for both axes.
                    int dpTemp2 = cardViewDot.getWidth() / 2;

                    // Masking drops the pointer index bits so multi-touch codes match the plain
                    // cases.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

                            // Example: a press at raw X 300 with leftMargin 0 gives xDelta 300; a
                            // later move to 320 yields x = 20.
                            xDelta = X - layoutParams.leftMargin;
                            yDelta = Y - layoutParams.topMargin;



                            initialX = params.x;
                            initialY = params.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();


                            // Only the first press saves the opacity; while the restore timer is
                            // pending alpha is non-zero and params.alpha is already 1, so saving
                            // again would store 100.
                            if (alpha == 0) {
                                alpha = params.alpha * 100;
                            }
                            // The window is made fully opaque for the length of the touch.
                            params.alpha = 1;

                            windowManager.updateViewLayout(floatingWidget, params);

                            // Returning false on press lets the view start its own press, click
                            // and long-press tracking.
                            return false;
                        case MotionEvent.ACTION_UP:

                            // The margins read here are the dot's offset from the last
                            // ACTION_MOVE, which never sets both axes at once, so at most one
                            // swipe branch below fires.
                            layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

                            int leftMargin = layoutParams.leftMargin;
                            int topMargin = layoutParams.topMargin;
                            int width = layoutParams.width;
                            int height = layoutParams.height;

                            // A swipe counts once the dot has moved a third of its own width.
                            // Example: a 50 px dot needs 50 / 3 = 16 px; a move clamps to at most
                            // 25 px, so with that size only the last 9 px of travel trigger it.
                            if (leftMargin > 0 && leftMargin >= width / 3) {
                                //向右滑了

                                BaseApplication.executorService.execute(() -> {

                                    // Right swipe reads its own key, with the min_volume option as
                                    // default, and matches the stored display string against each
                                    // action.
                                    String valueSelectSwipeRight = MMKVStorageUtils.getString("LevitatedSphereActivity_select6", getResources().getString(R.string.action_min_volume));
                                    if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_lock_screen))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_home))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeHome())).exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_expanded_notifications))) {
                                        Shell.cmd("service call statusbar 1").exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_recents_activities))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_screencap))) {
                                        // The file name is the current time in milliseconds under
                                        // the external storage root, so two captures in the same
                                        // millisecond would share a path.
                                        String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
                                        // The decoded command prefix has the output path appended
                                        // directly, so it must end in a form that accepts a path.
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getScreencap()) + imagePath).exec();
                                        SuFile suFile = new SuFile(imagePath);
                                        // A missing or empty file counts as a failed capture;
                                        // either way a message is posted that eventBusMap shows as
                                        // a toast on the main thread.
                                        if (suFile.exists() && suFile.length() > 0) {
                                            // On success this branch also hands the file name,
                                            // path and this context to
                                            // MethodStatusUtils.insertImage.
                                            MethodStatusUtils.insertImage(suFile.getName(), suFile.getAbsolutePath(), LockScreenService.this);

                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_save_path) + imagePath);
                                            EventBus.getDefault().post(hashMap);
                                        } else {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_error));
                                            EventBus.getDefault().post(hashMap);
                                        }
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_min_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeUp())).exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_max_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeDown())).exec();
                                    } else if (valueSelectSwipeRight.equals(getResources().getString(R.string.action_close))) {
                                        stopService(new Intent(LockScreenService.this, LockScreenService.class));
                                        EventBus.getDefault().post("LevitatedSphereActivity_close_lock_screen");
                                    }
                                });
                                // Consuming the release keeps a swipe from also producing a click.
                                eventResult = true;

                            } else if (leftMargin < 0 && Math.abs(leftMargin) >= width / 3) {
                                //向左滑了
                                BaseApplication.executorService.execute(() -> {

                                    // Left swipe reads its own key, with the screencap option as
                                    // default, using the same matching as the other swipes.
                                    String valueSelectLeftSwipe = MMKVStorageUtils.getString("LevitatedSphereActivity_select5", getResources().getString(R.string.action_screencap));
                                    if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_lock_screen))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_home))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeHome())).exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_expanded_notifications))) {
                                        Shell.cmd("service call statusbar 1").exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_recents_activities))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_screencap))) {
                                        String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
                                        // As in the right swipe, the capture path is appended to
                                        // the decoded command and the result is checked before a
                                        // toast message is posted.
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getScreencap()) + imagePath).exec();
                                        SuFile suFile = new SuFile(imagePath);
                                        if (suFile.exists() && suFile.length() > 0) {

                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_save_path) + imagePath);
                                            EventBus.getDefault().post(hashMap);
                                        } else {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_error));
                                            EventBus.getDefault().post(hashMap);
                                        }
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_min_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeUp())).exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_max_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeDown())).exec();
                                    } else if (valueSelectLeftSwipe.equals(getResources().getString(R.string.action_close))) {
                                        stopService(new Intent(LockScreenService.this, LockScreenService.class));
                                        EventBus.getDefault().post("LevitatedSphereActivity_close_lock_screen");
                                    }
                                });
                                eventResult = true;

                            } else if (topMargin < 0 && Math.abs(topMargin) >= height / 3) {

                                // An upward swipe (negative top margin past a third of the height)
                                // uses its own key, defaulting to the home option, and has no
                                // expanded-notifications choice.
                                BaseApplication.executorService.execute(() -> {

                                    // Any stored value that matches none of these strings leaves
                                    // the swipe with no action, though the release is still
                                    // consumed.
                                    String valueSelectUpSwipe = MMKVStorageUtils.getString("LevitatedSphereActivity_select3", getResources().getString(R.string.action_home));
                                    if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_lock_screen))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_home))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeHome())).exec();
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_recents_activities))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_screencap))) {
                                        String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getScreencap()) + imagePath).exec();
                                        SuFile suFile = new SuFile(imagePath);
                                        if (suFile.exists() && suFile.length() > 0) {

                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_save_path) + imagePath);
                                            EventBus.getDefault().post(hashMap);
                                        } else {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_error));
                                            EventBus.getDefault().post(hashMap);
                                        }
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_min_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeUp())).exec();
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_max_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeDown())).exec();
                                    } else if (valueSelectUpSwipe.equals(getResources().getString(R.string.action_close))) {
                                        stopService(new Intent(LockScreenService.this, LockScreenService.class));

                                        EventBus.getDefault().post("LevitatedSphereActivity_close_lock_screen");

                                    }
                                });
                                eventResult = true;


                            } else if (topMargin > 0 && topMargin >= height / 3) {

                                // A downward swipe uses its own key and defaults to the
                                // expanded-notifications option.
                                BaseApplication.executorService.execute(() -> {

                                    // Same matching as the other swipes; an unmatched string does
                                    // nothing.
                                    String valueSelectBottomSwipe = MMKVStorageUtils.getString("LevitatedSphereActivity_select4", getResources().getString(R.string.action_expanded_notifications));
                                    if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_lock_screen))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getLockScreen())).exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_home))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeHome())).exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_expanded_notifications))) {
                                        Shell.cmd("service call statusbar 1").exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_recents_activities))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeAppSwitch())).exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_screencap))) {
                                        String imagePath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getScreencap()) + imagePath).exec();
                                        SuFile suFile = new SuFile(imagePath);
                                        if (suFile.exists() && suFile.length() > 0) {

                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_save_path) + imagePath);
                                            EventBus.getDefault().post(hashMap);
                                        } else {
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("LockScreenService_Screencap", getResources().getString(R.string.screencap_error));
                                            EventBus.getDefault().post(hashMap);
                                        }
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_min_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeUp())).exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_max_volume))) {
                                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getKeyCodeVolumeDown())).exec();
                                    } else if (valueSelectBottomSwipe.equals(getResources().getString(R.string.action_close))) {
                                        stopService(new Intent(LockScreenService.this, LockScreenService.class));

                                        EventBus.getDefault().post("LevitatedSphereActivity_close_lock_screen");
                                    }
                                });
                                eventResult = true;

                            }


                            // Zeroing every margin snaps the dot back to centre and makes the next
                            // press measure travel from zero again.
                            layoutParams.leftMargin = 0;
                            layoutParams.topMargin = 0;
                            layoutParams.rightMargin = 0;
                            layoutParams.bottomMargin = 0;
                            v.setLayoutParams(layoutParams);

                            // consume the event when the window was dragged or a swipe action fired
                            moving = movingWindow || eventResult;

                            // Both drag flags end with the gesture so the next press starts as a
                            // plain tap.
                            movingWindow = false;
                            movingDot = false;

                            // Called on every release, so the restore timer always counts from the
                            // latest release.
                            setAlpha();



                            break;
                        // Extra fingers are ignored; only the first pointer drives the gesture.
                        case MotionEvent.ACTION_POINTER_DOWN:
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Finger travel since the press, in raw pixels.
                            int x = X - xDelta;
                            int y = Y - yDelta;

                            int vWidth = v.getWidth();
                            int vHeight = v.getHeight();

                            // Clamps travel to between minus and plus half the dot's width; for a
                            // 50 px dot, x stays in -25..25.
                            x = Math.min(Math.max(-vWidth + dpTemp2, x), dpTemp2);
                            y = Math.min(Math.max(-vHeight + dpTemp2, y), dpTemp2);

                            // Window drags use unclamped travel from the raw press position, so
                            // the window follows the finger fully.
                            int intOffsetX = (int) (event.getRawX() - initialTouchX);
                            int intOffsetY = (int) (event.getRawY() - initialTouchY);

                            if (movingWindow) {
                                params.x = initialX + intOffsetX;
                                params.y = initialY + intOffsetY;
                                // The new window position is pushed on every move event.
                                windowManager.updateViewLayout(floatingWidget, params);

                            } else {
                                layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                                // Only the axis with the larger travel moves the dot and the other
                                // margin is reset, which gives a single swipe direction.
                                if (Math.abs(x) > Math.abs(y)) {
                                    layoutParams.leftMargin = x;
                                    layoutParams.topMargin = 0;

                                    // 5 dp of travel marks the press as a drag, which blocks the
                                    // long-press action from then on.
                                    if (Math.abs(x) > DisplayUtil.dp2px(LockScreenService.this, 5)) {
                                        movingDot = true;
                                    }
                                } else {
                                    layoutParams.leftMargin = 0;
                                    layoutParams.topMargin = y;

                                    if (Math.abs(y) > DisplayUtil.dp2px(LockScreenService.this, 5)) {
                                        movingDot = true;
                                    }
                                }

                                layoutParams.rightMargin = 0;
                                layoutParams.bottomMargin = 0;
                                // Setting the params again makes the dot lay out at its new
                                // offset.
                                v.setLayoutParams(layoutParams);
                            }


                            break;
                    }


                    // Only ACTION_UP can set moving, and only after a window drag or a fired
                    // swipe; every other event returns false.
                    return moving;
                }
            });
        }


        // If the system kills the service it is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay must be removed here or it would stay on screen without the service that
        // handles it.
        if (windowManager != null && floatingWidget != null)
            windowManager.removeView(floatingWidget);
        // Cancels a pending opacity restore so it cannot post after the service is gone.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Holds the pending opacity restore; setAlpha replaces it on each release.
     */
    public Timer timer;
    /**
     * Delay in milliseconds from release to restoring the saved opacity.
     */
    public long longTime = 3000;

    /**
     * Cancels any earlier restore and schedules a new one, so quick repeated touches keep the
     * window opaque until 3000 ms after the last release.
     */
    private void setAlpha() {
        if (timer != null)
            timer.cancel();

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<>();
                // Posts the saved percentage under the same key as a settings change, so
                // eventBusMap restores it on the main thread. Example: 0.29f saved as 28.999998
                // divides to 0.28999998 and rounds half up to 0.29.
                hashMap.put("LevitatedSphereActivity_progress", alpha);
                EventBus.getDefault().post(hashMap);
                // Clearing the saved value lets the next press save the current opacity again;
                // with a stored opacity of 0 the field stays 0 and the restore posts 0.
                alpha = 0;
            }
        };

        timer.schedule(timerTask, longTime);
    }




    /**
     * Runs on the main thread so window and view updates are allowed even when posts come from the
     * timer or worker threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap<String, Object> hashMap) {

        // Accepts any value whose toString reads as a number; the timer posts a Float and other
        // posters may use an Integer.
        Object progressValue = hashMap.get("LevitatedSphereActivity_progress");
        if (progressValue != null) {
            //percentage -> alpha, two decimals, half up
            BigDecimal bigDecimal1 = new BigDecimal(progressValue.toString());
            BigDecimal bigDecimal2 = new BigDecimal(100);
            BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);

            params.alpha = bigDecimal3.floatValue();

            // The new opacity takes effect at once, even mid-touch, when the window is otherwise
            // held at 1.
            windowManager.updateViewLayout(floatingWidget, params);

        }

        // Carries either a success message with the saved path or an error message from a capture
        // branch.
        Object errorObject = hashMap.get("LockScreenService_Screencap");
        if (errorObject != null) {
            Toast.makeText(LockScreenService.this, errorObject.toString(), Toast.LENGTH_SHORT).show();
        }


        // Resizes the dot and its ring the same way onStartCommand does, keeping the ring 10 dp
        // larger.
        Object objectProgress = hashMap.get("LevitatedSphereActivity_progress_size");
        if (objectProgress != null) {
            // The cast needs an Integer value under this key; any other boxed type throws a
            // ClassCastException here.
            int dp = (int) DisplayUtil.dp2px(this, (int) objectProgress);

            FrameLayout.LayoutParams layoutParams_dotGray = (FrameLayout.LayoutParams) cardViewDotGray.getLayoutParams();
            layoutParams_dotGray.width = (int) (dp + DisplayUtil.dp2px(this, 10));
            layoutParams_dotGray.height = (int) (dp + DisplayUtil.dp2px(this, 10));
            cardViewDotGray.setLayoutParams(layoutParams_dotGray);

            FrameLayout.LayoutParams layoutParams_dot = (FrameLayout.LayoutParams) cardViewDot.getLayoutParams();
            layoutParams_dot.width = dp;
            layoutParams_dot.height = dp;
            cardViewDot.setLayoutParams(layoutParams_dot);

        }
    }
}
