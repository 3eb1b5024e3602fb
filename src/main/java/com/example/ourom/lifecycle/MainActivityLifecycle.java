/*
 * Runs the main screen's startup probing off the main thread and registers Shizuku listeners once
 * it finishes. onCreate first sets root, by-name and related flags, then starts four parallel
 * tasks that fill static Constants fields, counted by a four-count latch. After all four finish,
 * it may queue loading of sector info, runs an unmount command when existRtempi is set, and then
 * on the UI thread registers the listeners and either opens InitModelActivity or posts
 * InitModelActivityOkBean. startCheckKaiin has a separate two-count latch, fed by the kaiin
 * observer and by the device ID task. The three listeners are removed in onDestroy.
 */
package com.example.ourom.lifecycle;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.ourom.R;
import com.example.ourom.activity.InitModelActivity;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.databinding.ActivityMainBinding;
import com.example.ourom.eventbusbean.InitModelActivityOkBean;
import com.example.ourom.eventbusbean.ShizukuAuthorizationSucceedsBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.ThreadUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import rikka.shizuku.Shizuku;

/**
 * The listener fields are final so that onDestroy removes the same instances the UI-thread block
 * registered.
 */
public class MainActivityLifecycle implements DefaultLifecycleObserver {
    public final Shizuku.OnRequestPermissionResultListener onRequestPermissionResultListener;
    public final Shizuku.OnBinderReceivedListener onBinderReceivedListener;
    public final Shizuku.OnBinderDeadListener onBinderDeadListener;
    public ActivityMainBinding binding;
    public Pan123ViewModel viewModel;
    public MainActivity mainActivity;

    public MainActivityLifecycle(
            ActivityMainBinding binding,
            Pan123ViewModel viewModel,
            MainActivity mainActivity
    ) {
        // On a grant it shows a snackbar and posts ShizukuAuthorizationSucceedsBean. On a denial
        // it only shows a snackbar. mainActivity is read when the callback runs, not captured at
        // construction.
        onRequestPermissionResultListener = (requestCode, grantResult) -> {
            if (grantResult == PackageManager.PERMISSION_GRANTED)
            {
                MainActivity activity = this.mainActivity;
                MethodUtils.showSnackbar(activity, activity.getResources().getString(R.string.show1228), 0, null);
                EventBus.getDefault().post(new ShizukuAuthorizationSucceedsBean());
            } else
            {
                MainActivity activity = this.mainActivity;
                MethodUtils.showSnackbar(activity, activity.getResources().getString(R.string.show1229), 0, null);
            }
        };
        // Binder state is mirrored into Constants.shizukuServiceState. When the binder dies, the
        // cached iUserService is also cleared, so it is not reused against the dead binder.
        onBinderReceivedListener = () -> Constants.shizukuServiceState = true;
        onBinderDeadListener = () -> {
            Constants.shizukuServiceState = false;
            Constants.iUserService = null;
        };
        this.binding = binding;
        this.viewModel = viewModel;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The listeners are removed before mainActivity is nulled. If destroy comes before
        // registration, the UI block sees the null and never registers them.
        Shizuku.removeRequestPermissionResultListener(onRequestPermissionResultListener);
        Shizuku.removeBinderReceivedListener(onBinderReceivedListener);
        Shizuku.removeBinderDeadListener(onBinderDeadListener);

        binding = null;
        viewModel = null;
        mainActivity = null;
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(
            @NonNull LifecycleOwner owner
    ) {
        DefaultLifecycleObserver.super.onCreate(owner);

        // Each kaiin emission calls startCheckKaiin, and each call counts down kaiinLatch once.
        viewModel.getKaiin().observe(
                owner,
                kaiin -> BaseApplication.executorService.execute(this::startCheckKaiin)
        );

        BaseApplication.executorService.execute(() -> {

            {
                // Sets Constants.isRannki from whether a file under Constants.fileDir exists.
                var isRannki = new File(
                        Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getRannkitesuto())
                ).exists();
                Constants.isRannki = isRannki;
            }

            MethodStatusUtils.echoAssetsFile();
            // The temporaryProductionPermission flag is reset to false on every create.
            MMKVStorageUtils.put("temporaryProductionPermission", Boolean.FALSE);

            // Root is checked only while not yet known. Once true, it is not checked again.
            if (!Constants.isRoot)
                Constants.isRoot = MethodStatusUtils.checkRoot();

            // byName must be set before the latch tasks, because two of them add partition names
            // to it. It is /dev/block/by-name/ if that exists, otherwise the bootdevice path.
            if (TextUtils.isEmpty(Constants.byName))
            {
                if (new SuFile("/dev/block/by-name/").exists())
                {
                    Constants.byName = "/dev/block/by-name/";
                } else
                {
                    Constants.byName = "/dev/block/bootdevice/by-name/";
                }
            }

            // One count per task below. Each task counts down only at its end.
            var latch = new CountDownLatch(4);

            // After the device and CPU IDs are read, this task adds one count toward kaiinLatch.
            BaseApplication.executorService.execute(() -> {
                MethodStatusUtils.getDeviceID();
                MethodStatusUtils.getDeviceID2();
                MethodStatusUtils.getCPUID();

                startCheckKaiin();

                latch.countDown();
            });

            BaseApplication.executorService.execute(() -> {
                // handanBootctl runs only when the slot comes back empty and root is available.
                Constants.slot = NativeMethodUtils.getCurrentSlot();
                if (TextUtils.isEmpty(Constants.slot))
                {
                    if (Constants.isRoot)
                    {
                        MethodStatusUtils.handanBootctl();
                    }
                }

                latch.countDown();
            });

            BaseApplication.executorService.execute(() -> {
                // With root, a dynamic partition layout is detected by a super entry under byName.
                // Without root, the native check decides.
                if (!Constants.isDynamic)
                {
                    if (Constants.isRoot)
                    {
                        Constants.isDynamic = new SuFile(Constants.byName + "super").exists();
                    } else
                    {
                        Constants.isDynamic = NativeMethodUtils.isDynamicPartition();
                    }
                }

                latch.countDown();
            });

            BaseApplication.executorService.execute(() -> {
                // These existence flags are sticky: each is recomputed only while false.
                if (!Constants.existBunku)
                {
                    Constants.existBunku = new SuFile(NativeMethodUtils.lsSgdisk()).exists() || new SuFile(NativeMethodUtils.lsSgdisk2()).exists();
                }

                if (!Constants.existRannki)
                {
                    Constants.existRannki = new SuFile(Constants.byName + NativeMethodUtils.getRannkiStr()).exists();
                }

                if (!Constants.existRtempi)
                {
                    Constants.existRtempi = new SuFile(Constants.byName + NativeMethodUtils.getRtempiStr()).exists();
                }

                // The Rtempi partition is mounted before the status, system name and image reads,
                // and unmounted only after the latch. So those reads and the existSystem checks
                // run while it is mounted.
                if (Constants.existRtempi)
                {
                    MethodStatusUtils.mountRtempi();
                }

                MethodStatusUtils.getSystemStatus();

                MethodStatusUtils.getRtempiSystemName();
                MethodStatusUtils.getRtempiSystemImage();

                if (Constants.existRtempi)
                {
                    if (!Constants.existSystem3)
                    {
                        Constants.existSystem3 = new SuFile(StringUtils.decodeBase64(NativeMethodUtils.getCheckSitia())).exists();
                    }

                    if (!Constants.existSystem4)
                    {
                        Constants.existSystem4 = new SuFile(StringUtils.decodeBase64(NativeMethodUtils.getCheckKu())).exists();
                    }

                    if (!Constants.existSystem5)
                    {
                        Constants.existSystem5 = new SuFile(StringUtils.decodeBase64(NativeMethodUtils.getCheckJyuiti())).exists();
                    }
                }

                // devices takes the first line of the listing command's output, and only while it
                // is still empty.
                if (Constants.existRtempi && TextUtils.isEmpty(Constants.devices))
                {
                    var lsDevices = NativeMethodUtils.lsDevices();
                    var result = Shell.cmd(lsDevices).exec();
                    List<String> out = result.getOut();

                    if (!out.isEmpty())
                    {
                        Constants.devices = out.get(0);
                    }
                }



                if (Constants.existRtempi && !TextUtils.isEmpty(Constants.devices))
                {
                    // isOld is true when the systemVersion path does not exist.
                    Constants.isOld = !new SuFile(NativeMethodUtils.systemVersion()).exists();
                }

                MethodStatusUtils.getCpuInfo();

                MethodStatusUtils.getSectorsKibo();

                latch.countDown();
            });

            try
            {
                // An interrupt ends the wait early and startup goes on without waiting further.
                latch.await();
            } catch (InterruptedException ignored)
            {

            }

            // Loading sector info is queued only with root and is not awaited. It is skipped once
            // sectorsInfoAllMapSuccessful is set.
            if (Constants.isRoot)
            {
                BaseApplication.executorService.execute(() -> {
                    if (!Constants.sectorsInfoAllMapSuccessful)
                    {
                        MethodUtils.getAllSectorInfo();
                    }
                });
            }

            if (
                    Constants.existRtempi
            )
            {
                Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
            }

            // The null check covers onDestroy running while the background work was in progress.
            // In that case no listeners are registered and no navigation happens.
            ThreadUtils.runOnUiThread(() -> {
                if (mainActivity == null)
                {
                    return;
                }
                Shizuku.addRequestPermissionResultListener(onRequestPermissionResultListener);
                Shizuku.addBinderReceivedListenerSticky(onBinderReceivedListener);
                Shizuku.addBinderDeadListener(onBinderDeadListener);

                // When isShowWorkingMode is set, InitModelActivity opens. Otherwise
                // InitModelActivityOkBean is posted directly.
                if (
                        Constants.isShowWorkingMode
                )
                {
                    mainActivity.startActivity(new Intent(mainActivity, InitModelActivity.class));
                } else
                {
                    EventBus.getDefault().post(new InitModelActivityOkBean());
                }
            });
        });
    }

    /**
     * Reaches zero after any two calls to startCheckKaiin, for example one kaiin emission plus the
     * device ID task, or two emissions.
     */
    public CountDownLatch kaiinLatch = new CountDownLatch(2);

    public final AtomicBoolean isProcessed = new AtomicBoolean(false);

    // Runs the check once, after both callers have counted down.
    public final void startCheckKaiin() {
        kaiinLatch.countDown();

        // Later calls keep the count at zero. Concurrent callers may both see zero, but
        // compareAndSet lets only the first run checkIsKaiin, so it runs at most once per
        // instance.
        if (kaiinLatch.getCount() == 0)
        {
            if (isProcessed.compareAndSet(false, true))
            {
                MethodStatusUtils.checkIsKaiin();
            }
        }
    }

}
