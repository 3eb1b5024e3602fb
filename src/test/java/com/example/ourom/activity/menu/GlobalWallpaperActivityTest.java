/*
 * Checks GlobalWallpaperActivity, reached from the device-tools list. A PNG is written to public
 * Pictures and returned through ImagePickerActivity's ACTION_PICK request. It must be copied byte
 * for byte under Constants.fileDir. Turning the switch on starts GlobalWallpaperService, whose
 * floating widget is an application overlay. Its alpha follows the transparency slider both before
 * and after the service runs. Without a picture, the switch stays off and a snackbar asks for one.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.view.WindowManager;

import com.example.ourom.AppFlow;
import com.example.ourom.Gallery;
import com.example.ourom.R;
import com.example.ourom.service.GlobalWallpaperService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** A picked picture laid over the screen (GlobalWallpaperService) with its opacity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BinderActivityManager.class)
public class GlobalWallpaperActivityTest {

    /**
     * Overlay drawing is allowed and battery optimisation is ignored for the package. Both are set
     * before any test touches the switch, so neither permission stands in the way.
     */
    private static GlobalWallpaperActivity open() {
        ShadowSettings.setCanDrawOverlays(true);
        GlobalWallpaperActivity wallpaper = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_about_board, GlobalWallpaperActivity.class);
        shadowOf((PowerManager) wallpaper.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(wallpaper.getPackageName(), true);
        return wallpaper;
    }

    @Test
    public void thePickedPictureCoversTheScreenAtTheChosenOpacity() throws IOException {
        GlobalWallpaperActivity wallpaper = open();
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sky.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 36 by 80 ARGB bitmap is enough; the test compares only file bytes, not the
            // image content.
            Bitmap.createBitmap(36, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.holding(picture.getPath());

        AppFlow.click(wallpaper.binding.tvSelect);
        ImagePickerActivity picker = AppFlow.follow(ImagePickerActivity.class);
        // The picker's pending request is answered as if a gallery returned a content URI. The
        // looper must then be idled so the copy and the label update run.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wallpaper.getString(R.string.GlobalWallpaperActivity_selected), wallpaper.binding.tvShow.getText().toString());
        // The picked file and the app's copy at globalWallpaper/globalWallpaper.png must hold
        // identical bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(Constants.fileDir + "/globalWallpaper/globalWallpaper.png").toPath()));

        // The slider is set before the switch, so the service starts with progress 25. That
        // becomes alpha 0.25, i.e. progress divided by 100.
        wallpaper.binding.sbTransparency.setProgress(25);
        AppFlow.click(wallpaper.binding.swhStart);
        assertTrue(wallpaper.binding.swhStart.isChecked());
        GlobalWallpaperService service = AppFlow.runService(GlobalWallpaperService.class);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.floatingWidget.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(0.25f, params.alpha, 0.001f);

        // The slider moves while the picture is shown.
        wallpaper.binding.sbTransparency.setProgress(70);
        // Idling lets the slider listener run. For progress 70 it sets the label to the opacity
        // text plus "70%" and the widget's alpha to 0.7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wallpaper.getString(R.string.GlobalWallpaperActivity_opacity) + "70%", wallpaper.binding.tvTransparency.getText().toString());
        assertEquals(0.7f, ((WindowManager.LayoutParams) service.floatingWidget.getLayoutParams()).alpha, 0.001f);
        service.onDestroy();
    }

    @Test
    public void startingWithoutAPictureAsksForOne() {
        GlobalWallpaperActivity wallpaper = open();
        AppFlow.click(wallpaper.binding.swhStart);
        assertEquals(wallpaper.getString(R.string.GlobalWallpaperActivity_choose_picture), AppFlow.snackbar(wallpaper));
        assertFalse(wallpaper.binding.swhStart.isChecked());
    }
}
