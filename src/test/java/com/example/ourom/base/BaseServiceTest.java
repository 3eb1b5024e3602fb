package com.example.ourom.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.example.ourom.utils.DateCountDown;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

/** What every job service gets from BaseService: EventBus while it lives, nothing held after onDestroy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseServiceTest {

    public static class JobService extends BaseService {
        @Override
        public boolean useEventBus() {
            return true;
        }

        @Subscribe
        public void onEvent(String event) {
        }
    }

    @Test
    public void onDestroyUnregistersStopsTheCountDownAndReleasesTheWakeLock() {
        ServiceController<JobService> controller = Robolectric.buildService(JobService.class).create();
        JobService service = controller.get();
        assertTrue(EventBus.getDefault().isRegistered(service));
        service.initWakeLock("JobService", 0L);
        service.initWakeLock("JobService", 10 * 60 * 1000L);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        DateCountDown countDown = new DateCountDown(0, 0, 1, 0);
        service.dateCountDown = countDown;
        countDown.startRun();

        controller.destroy();

        assertFalse(EventBus.getDefault().isRegistered(service));
        assertFalse(wakeLock.isHeld());
        assertNull(service.dateCountDown);
        // A stopped count-down's timer takes no new run.
        assertThrows(IllegalStateException.class, countDown::startRun);
    }
}
