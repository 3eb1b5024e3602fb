/*
 * Static helpers for a root-based partition and dual-system tool: they build UI overlays and input
 * filters, run shell commands through a root shell or a Shizuku user service, and read battery,
 * storage and boot-slot state. Many probes cache their results in static fields of Constants and
 * in MMKV storage, so a later call returns early. getDeviceID, getDeviceID2 and getCPUID need to
 * run before checkIsKaiin, which looks up the identifiers they fill in the local database. The
 * partition checks list /sdcard/Rannki and compare the listing against an AES-encrypted
 * fileList.txt or against fixed counts. Only after that do they run the merge and install scripts
 * decoded from NativeMethodUtils. Many commands call busybox and other binaries that
 * echoAssetsFile copies into fileDir/nitiFile.
 */
package com.example.ourom.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.activity.InitModelActivity;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.bean.SerialNumberEntityInfoBeanList;
import com.example.ourom.bean.SystemNameBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.receiver.ShutdownReceiver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.PermissionLists;
import com.qq.e.comm.managers.GDTAdSdk;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rikka.shizuku.Shizuku;

/**
 * Declared abstract, so it cannot be instantiated directly. It has no fields and every method is
 * static, so the state these methods share lives in Constants, in MMKV storage and in files on
 * disk.
 */
public abstract class MethodStatusUtils {

    public static View createLayoutEmptyPage(BaseActivity baseActivity, String strEmpty) {
        // Inflating with a null parent drops any layout params from the XML root, so MATCH_PARENT
        // FrameLayout params are set just below; checkNetWork adds the result to the
        // android.R.id.content FrameLayout, where it fills the screen.
        View viewEmptyPage = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_empty_page, null);
        ((TextView) viewEmptyPage.findViewById(R.id.tv_desc)).setText(strEmpty);
        FrameLayout.LayoutParams layoutParamsEmptyPage = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewEmptyPage.setLayoutParams(layoutParamsEmptyPage);
        // An empty click listener still makes the view clickable, so taps on the overlay are
        // consumed instead of reaching the views underneath.
        viewEmptyPage.setOnClickListener(v -> {
        });
        viewEmptyPage.setVisibility(View.VISIBLE);
        return viewEmptyPage;
    }

    /**
     * Shows the no-network overlay only when three things hold: MethodUtils reports no network,
     * Constants.isKaiin is false and Constants.PRIVACY_POLICY is true. Each call adds a fresh
     * overlay to the content view.
     */
    public static void checkNetWork(BaseActivity baseActivity) {
        //判断网络连接
        if (!MethodUtils.isNetworkAvailable(baseActivity) && !Constants.isKaiin && Constants.PRIVACY_POLICY) {
            //没有网络
            String strNoInterNet = baseActivity.getResources().getString(R.string.no_internet);
            String strRestartApp = baseActivity.getResources().getString(R.string.reset_app);
            String strSeconds = baseActivity.getResources().getString(R.string.seconds);
            View viewEmptyPage = createLayoutEmptyPage(baseActivity, strNoInterNet);
            // The countdown writes into the same tv_desc that createLayoutEmptyPage filled, so the
            // plain no-internet text is replaced once the listener fires.
            TextView tvCountDown = viewEmptyPage.findViewById(R.id.tv_desc);
            FrameLayout rootContainer = baseActivity.findViewById(android.R.id.content);
            rootContainer.addView(viewEmptyPage);
            // Kept in the activity's dateCountDownShowPage field rather than in a local, so the
            // activity holds the running countdown after this method returns.
            baseActivity.dateCountDownShowPage = new DateCountDown(0, 0, 0, 10);
            baseActivity.dateCountDownShowPage.setCountDownLister((day, hour, min, second) -> {
                // The message joins the no-internet text, the kadou string, the remaining second
                // value, the seconds unit and the restart text; day, hour and minute are not
                // shown.
                String content = strNoInterNet + baseActivity.getResources().getString(R.string.kadou) + second + strSeconds + strRestartApp;
                tvCountDown.setText(content);
                // The overlay is hidden only when all four fields are zero; it stays attached with
                // visibility GONE rather than being removed.
                if (day == 0 && hour == 0 && min == 0 && second == 0) {
                    viewEmptyPage.setVisibility(View.GONE);
                }
            });
            baseActivity.dateCountDownShowPage.startRun();
        }
    }

    /**
     * Builds an explicit intent with the custom shutdown action. Naming ShutdownReceiver in this
     * app as the component means the intent goes only to that receiver, even if other components
     * declare the same action.
     */
    public static Intent getPowerOnOffIntent(Context context) {
        Intent intent = new Intent("com.example.ourom.ACTION_SINGLE_SHUTDOWN");
        ComponentName componentName = new ComponentName(context, ShutdownReceiver.class);
        intent.setComponent(componentName);
        return intent;
    }

    /**
     * Asks for the install-unknown-apps permission through MethodUtils.requestPermission and
     * starts the system package installer from the result callback. The callback does not look at
     * grantedList or deniedList before it launches the installer.
     */
    public static void installApk(Context context, Uri apkUri) {
        // 先请求安装未知应用的权限
        MethodUtils.requestPermission(context, new OnPermissionCallback() {

            @Override
            public void onResult(List grantedList, List deniedList) {
                // The installer runs in another process, so FLAG_GRANT_READ_URI_PERMISSION is what
                // lets it read a content Uri such as a FileProvider one. The grant lasts only for
                // the started activity, and the APK MIME type makes the installer the target of
                // the view intent.
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // 对目标应用临时授权该 Uri 所需的权限
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 设置 Uri 和类型
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // Needed because context may be an Application or a Service rather than an
                // Activity, and starting an activity from a non-Activity context requires a new
                // task.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
            }
        }, false, context.getResources().getString(R.string.install_apk), PermissionLists.getRequestInstallPackagesPermission());
    }

    /**
     * InitModelActivity and MainActivity are skipped. For every other activity, the literal 287
     * (the same number echoAssetsFile saves as versionCode) is compared with
     * Constants.MIN_VERSION_CODE. For example, a minimum of 290 gives 287 < 290, so a toast is
     * shown and the activity finishes, while a minimum of 287 or less lets it continue.
     */
    public static void checkAPPVersion(Activity baseActivity) {
        if (!(baseActivity instanceof InitModelActivity)) {
            if (baseActivity instanceof MainActivity) {
                return;
            }
            if (287 < Constants.MIN_VERSION_CODE) {
                //版本号低于
                StringUtils.showToast(baseActivity.getResources().getString(R.string.version_low_1));
                //结束
                baseActivity.finish();
            }
        }
    }

    /**
     * Registers the ad SDK with initWithoutStart and only then calls start. Both listener
     * callbacks are empty, so neither success nor failure reaches the rest of the app.
     */
    public static void initGDTAdSdkSDK(Application application) {
        //初始化广点通SDK Start
        GDTAdSdk.initWithoutStart(application, "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // 初始化成功。
            }

            @Override
            public void onStartFailed(Exception e) {
                // 初始化失败。
            }
        });
    }

    public static boolean checkRoot() {
        // su, the custom su command saved in MMKV under customSU and the command from
        // NativeMethodUtils.lsData go out as one batch. Any stdout line from any of them counts as
        // root, and no output at all returns false.
        Shell.Result su = Shell.cmd("su", MMKVStorageUtils.getString("customSU"), NativeMethodUtils.lsData()).exec();
        return !su.getOut().isEmpty();
    }

    public static void getUFSSectorsSize() {
        // The size is computed only while Constants.userdataSize is 0, so the first successful
        // call caches it and later calls return at once; Constants.sectorsSize is then derived
        // from it by MethodUtils.getGB.
        if (Constants.userdataSize == 0) {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // 获取每个块的字节数
            long blockSize = stat.getBlockSizeLong();
            // 获取块的总数量
            long totalBlocks = stat.getBlockCountLong();
            // blockSize * totalBlocks is multiplied as a long before it reaches BigDecimal, giving
            // the total byte count of the filesystem holding the data directory.
            BigDecimal totalByteSize = new BigDecimal(blockSize * totalBlocks);
            BigDecimal div = new BigDecimal(1024);
            BigDecimal div2 = new BigDecimal(1024);
            BigDecimal div3 = new BigDecimal(1024);
            // divide(divisor, 4) passes 4 as the rounding mode HALF_UP, not as a scale, so each
            // quotient keeps the dividend's scale of zero and is rounded to a whole number. For
            // 64,000,000,000 bytes, dividing by 1024 gives 62,500,000, then 61,035.15625 (rounded
            // to 61,035), then 59.60 (rounded to 60).
            BigDecimal bigDecimal = totalByteSize.divide(div, 4);
            // The second and third divisions follow the same rule, so the result is always a whole
            // number of GiB.
            bigDecimal = bigDecimal.divide(div2, 4).divide(div3, 4);
            // setScale(2, HALF_UP) cannot change a whole number, so userdataSize holds values such
            // as 60.0 or 119.0.
            Constants.userdataSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Constants.sectorsSize = MethodUtils.getGB(Constants.userdataSize);
        }
    }

    /**
     * 限制EditText输入框的字符和数量
     */
    public static void editTextPriceNumber(EditText editText) {
        //价格输入正则(小数点后最多两位)
        Pattern pattern = Pattern.compile("(([1-9][0-9]*)|(0))(\\.[0-9]{0,2})?$");
        //添加输入框过滤器，监听输入内容进行过滤
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter() {
            // Rebuilds the text the edit would produce and keeps the edit only if the whole string
            // matches: an integer without leading zeros or a lone 0, optionally followed by a dot
            // and at most two digits. For example "12.5" and "0." pass, while "012", "1.234" and
            // "." are rejected. Returning "" replaces the inserted text with nothing; a pure
            // deletion already has an empty source, so it still goes through.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 构建新的字符串
                String newText = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                // 使用正则表达式进行验证
                Matcher matcher = pattern.matcher(newText);
                // 检查是否匹配，输入的内容是否符合正则
                if (!matcher.matches()) {
                    // 如果不匹配，返回空字符串，表示过滤掉新的输入
                    return "";
                }
                // 如果匹配，返回 null，表示接受输入
                return null;
            }
        }
        };
        // setFilters replaces the EditText's whole filter array, so an earlier filter, such as a
        // length limit set in XML, is dropped.
        editText.setFilters(inputFilters);
    }

    /**
     * Slides the view up from one full height below its resting place. The view is made INVISIBLE
     * first and the rest is posted, so getHeight is read after layout. A view that has not been
     * laid out reports height 0 and would not move.
     */
    public static void rootViewTranslationY(final View rootView) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(View.INVISIBLE);
        rootView.post(() -> {
            rootView.setTranslationY(rootView.getHeight()); // 设置初始位置在屏幕底部
            rootView.setVisibility(View.VISIBLE);
            // Animates translationY back to 0 over 300 ms with deceleration, so the motion slows
            // as it reaches the final position.
            rootView.animate()
                    .translationY(0) // 移动到原位置
                    .setDuration(300) // 动画持续时间，单位毫秒
                    .setInterpolator(new DecelerateInterpolator()) // 减速插值器
                    .start();
        });
    }

    /**
     * Creates a MediaStore entry in the shared Pictures directory named fileName with a JPEG MIME
     * type, then fills it with the image at imagePath at JPEG quality 100. The RELATIVE_PATH
     * column needs API 29 or later. IOExceptions are swallowed, so the caller gets no signal when
     * writing fails.
     */
    public static void insertImage(String fileName, String imagePath, Context context) {
        //插入图片到相册
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        // insert returns the Uri of the new, still empty entry; the image bytes are written
        // through openOutputStream on that Uri.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // The source is fully decoded into a Bitmap and re-encoded, so the saved file is a
            // fresh JPEG rather than a byte copy of imagePath.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException ignored) {
        }
    }

    /**
     * Turns a content Uri into a file path by reading the legacy DATA column of the first row,
     * closing the cursor before returning; null comes back only when the query itself returns
     * null.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Precondition: the Uri must resolve to at least one row, because the DATA value is
            // read from the first row.
            cursor.moveToFirst();
            String filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        }
        return null;
    }

    /**
     * Masks uiMode down to its night bits and returns true only for UI_MODE_NIGHT_YES; NIGHT_NO
     * and NIGHT_UNDEFINED both give false.
     */
    public static boolean checkNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Places an "HH:mm" time on today's date with seconds and milliseconds zeroed. If that moment
     * is earlier than now it returns the show1500 string, otherwise the show1501 string. For
     * example, at 14:30 "09:15" gives show1500 and "18:00" gives show1501. Text that cannot be
     * parsed returns an empty string.
     */
    public static String getDayLabel(String time) {
        try {
            Calendar now = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so "25:10" parses as 01:10 on the following
            // day; only the hour and minute are copied below, which gives 01:10 today.
            Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
            if (date == null) {
                return "";
            }
            //以今天的日期加上给定的时分构建目标时间
            Calendar target = (Calendar) now.clone();
            // The parsed Date carries only an hour and minute on the epoch day, so those fields
            // are copied into a clone of the current Calendar rather than compared directly.
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(date);
            target.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            target.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            target.set(Calendar.SECOND, 0);
            target.set(Calendar.MILLISECOND, 0);
            // before is strict, but now still has its seconds, so a time in the current minute
            // counts as past: at 14:30:20, "14:30" becomes 14:30:00, which is before now, so it
            // returns show1500.
            if (target.before(now)) {
                return BaseApplication.getBaseApplication().getResources().getString(R.string.show1500);
            }
            return BaseApplication.getBaseApplication().getResources().getString(R.string.show1501);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Runs shell commands and returns their stdout lines. With Constants.isRoot the whole batch
     * goes to Shell.cmd. Otherwise, if the Shizuku service is up, its permission is granted and
     * Constants.iUserService is set, each command goes separately to execLine. Failing both, the
     * batch goes to Shell.cmd as well.
     */
    public static List shizukuOrShell(String... strings) {
        List list = new ArrayList();
        if (Constants.isRoot) {
            // Shell output lines are added as returned, without the empty-line filter used on the
            // Shizuku path.
            list.addAll(Shell.cmd(strings).exec().getOut());
            return list;
        }
        if (Constants.shizukuServiceState && MethodStatusUtils.checkPermission() && Constants.iUserService != null) {
            //Shizuku
            for (String string : strings) {
                try {
                    // execLine returns one string per command, which is split on newlines with
                    // empty lines dropped. A command that throws is skipped and the remaining
                    // commands still run.
                    String[] stringArr = Constants.iUserService.execLine(string).split("\n");
                    list.addAll(Arrays.asList(stringArr).stream().filter(item -> !item.isEmpty()).collect(Collectors.toList()));
                } catch (Exception e) {

                }
            }
            return list;
        }
        // Without root or a usable Shizuku service the commands still go through Shell.cmd, as in
        // the root branch.
        list.addAll(Shell.cmd(strings).exec().getOut());
        return list;
    }

    public static boolean checkPermission() {
        // Reports whether this app holds the Shizuku permission; shizukuOrShell and
        // requestShizukuPermission both rely on it.
        if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) return true;
        return false;
    }

    /**
     * Does nothing when permission is already granted or when Shizuku reports a pre-v11 server.
     * Otherwise it requests permission with request code 10001, which is the code a Shizuku
     * permission-result listener receives.
     */
    public static void requestShizukuPermission() {
        if (checkPermission()) return;
        if (Shizuku.isPreV11()) return;
        Shizuku.requestPermission(10001);
    }

    /**
     * Builds, as root through SuFile, three things: the directory path, every directory named in
     * file except its last segment, and an empty regular file for that last segment. At each level
     * an existing entry of the wrong kind is deleted first, then a missing one is created. For
     * example, path "/data/x" with file "a/b/c.txt" gives directories /data/x, /data/x/a and
     * /data/x/a/b and the file /data/x/a/b/c.txt.
     */
    public static void mkdirPath(String path, String file) {
        // A one-element array holds the current directory so the loop can replace it one level at
        // a time, each new SuFile appending one segment to the previous path.
        final SuFile[] suFile = {new SuFile(path)};
        if (!suFile[0].isDirectory()) suFile[0].delete();
        if (!suFile[0].exists()) suFile[0].mkdir();
        String[] strArray = file.split("/");
        int len = strArray.length;
        // String.split drops trailing empty strings, so len is 0 only when file is nothing but
        // slashes, such as "/". In that case no directories or file below path are made.
        if (len == 0) return;
        for (int i = 0; i < len - 1; ++i) {
            suFile[0] = new SuFile(suFile[0].getPath() + "/" + strArray[i]);
            if (!suFile[0].isDirectory()) suFile[0].delete();
            if (!suFile[0].exists()) suFile[0].mkdir();
        }
        // The last segment has to end up a regular file, so a directory or any other non-file
        // already at that path is deleted before createNewFile runs.
        SuFile lastFile = new SuFile(suFile[0].getPath() + "/" + strArray[len - 1]);
        if (!lastFile.isFile()) lastFile.delete();
        if (!lastFile.exists()) lastFile.createNewFile();
    }

    /**
     * The suffix comes first and the name second. checkNameExtension(".img", "boot.img") is true,
     * checkNameExtension("boot.img", ".img") is false, and the match is case-sensitive.
     */
    public static boolean checkNameExtension(String str, String str1) {
        return str1.endsWith(str);
    }

    /**
     * Finds a kernel tunable named exactly sched_boost under /proc/sys. The grep is a substring
     * match, so each result's last path segment is checked again: /proc/sys/kernel/sched_boost is
     * taken, while a file such as sched_boost_top is skipped. Returns the first exact match, or an
     * empty string when there is none.
     */
    public static String searchSchedBoostPath() {
        List sh_list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /proc/sys/ -type f | grep \"sched_boost\"").exec().getOut();
        String str_path = "";
        if (sh_list.size() > 0) {
            for (Object o : sh_list) {
                String str = (String) o;
                String[] strs = str.split("/");
                if ("sched_boost".equals(strs[strs.length - 1])) {
                    str_path = str;
                    break;
                }
            }
        }
        return str_path;
    }

    /**
     * Copies the partition at Constants.byName + str into /data/Rannki/boot.img, unpacks it with
     * the bundled unpackboot tool and extracts its ramdisk into /data/Rannki/ramdisk. It returns
     * str only when that ramdisk holds prop.default or default.prop. A missing partition or a
     * missing ramdisk.cpio returns an empty string. NativeMethodUtils.getKernelShell runs before
     * unpacking, and again before returning when a ramdisk was found.
     */
    public static String unpackRec(String str) {
        if (new SuFile(Constants.byName + str).exists()) {
            Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
            // dd reads up to 1,024,000,000 bytes per block into boot.img. cd runs in the same
            // batch so that unpack -h works on the relative boot.img, and the check that follows
            // expects ramdisk.cpio in /data/Rannki.
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + str + " of=/data/Rannki/boot.img bs=1024000000", "cd /data/Rannki/", Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img").exec();
            //unpackboot unpack xxx.img
            if (new SuFile("/data/Rannki/ramdisk.cpio").exists()) {
                //存在
                Shell.cmd("comp=$(" + Constants.fileDir + "/nitiFile/unpackboot decompress ramdisk.cpio 2>&1 | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n" +
                        "if [ \"$comp\" ]; then\n" +
                        "    mv -f ramdisk.cpio ramdisk.cpio.$comp\n" +
                        "    " + Constants.fileDir + "/nitiFile/unpackboot decompress ramdisk.cpio.$comp ramdisk.cpio 2>&1\n" +
                        "    if [ $? != 0 ] && $comp --help 2>/dev/null; then\n" +
                        "    $comp -dc ramdisk.cpio.$comp > ramdisk.cpio\n" +
                        "    fi\n" +
                        "    echo \"$comp\" > /data/Rannki/type\n" +
                        "fi\n", Constants.fileDir + "/nitiFile/busybox mkdir -p /data/Rannki/ramdisk", "cp /data/Rannki/ramdisk.cpio /data/Rannki/ramdisk/ramdisk.cpio",
                        "cd /data/Rannki/ramdisk", Constants.fileDir + "/nitiFile/busybox cpio -i -F ramdisk.cpio").exec();
                // The batch above first asks unpackboot which compression the ramdisk uses,
                // keeping the text between square brackets and ignoring lines mentioning raw. If a
                // name is found, the file is renamed with that suffix and decompressed back to
                // ramdisk.cpio; if unpackboot fails, a program of that name is run with -dc. The
                // name is recorded in /data/Rannki/type, and the archive is then extracted with
                // cpio inside /data/Rannki/ramdisk. The relative names rely on the working
                // directory left by the earlier cd, since both batches use the same shell.
                String result = "";
                // Either property file marks the extracted ramdisk as usable; result stays empty
                // otherwise.
                if (new SuFile("/data/Rannki/ramdisk/prop.default").exists() || new SuFile("/data/Rannki/ramdisk/default.prop").exists()) {
                    result = str;
                }
                Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
                return result;

            }
            return "";

        }
        return "";
    }

    /**
     * Runs the caller's findCommand and returns the first listed path that passes two tests: its
     * ls permission column contains a w, and the first line of its content contains a 0 or a 1.
     * For example, a file shown as -rw-r--r-- holding 0 qualifies, while -r--r--r-- is skipped.
     * The w test accepts owner, group or other write bits alike, and contains also accepts a value
     * like 10. Returns an empty string when nothing qualifies.
     */
    public static String getChargerSuspend(String findCommand) {
        List sh_list = Shell.cmd(findCommand).exec().getOut();
        if (sh_list.size() > 0) {
            Iterator it = sh_list.iterator();
            while (it.hasNext()) {
                String next = (String) it.next();
                // ls -ll prints the permission string first; awk keeps only that column, and only
                // the first output line is examined.
                List sh_list2 = Shell.cmd("ls -ll " + next + " | " + Constants.fileDir + "/nitiFile/busybox awk '{print $1}'").exec().getOut();
                if (sh_list2.size() > 0) {
                    String str2 = (String) sh_list2.get(0);
                    if (str2.contains("w")) {
                        List sh_list3 = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + next).exec().getOut();
                        if (sh_list3.size() > 0) {
                            String str3 = (String) sh_list3.get(0);
                            if (str3.contains("0") || str3.contains("1")) {
                                return next;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Validates the backup folder /sdcard/Rannki and, only if it passes, runs the decoded merge
     * and restore scripts. When fileList.txt gives no output, the required files are tested with a
     * presence script chosen by Constants.cpuInfo. When it has content, its first line is
     * decrypted into the expected names, which the folder listing must match. Each failure shows a
     * snackbar and returns false before any script runs.
     */
    public static boolean superSystemModoruKaisi(BaseActivity baseActivity) {
        List list = Shell.cmd("ls /sdcard/Rannki/").exec().getOut();
        if (list.isEmpty()) {
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file), 0, null);
            return false;
        }
        // A listing of exactly one entry named Rannki, in any letter case, is treated as an empty
        // folder.
        if (list.size() == 1 && "Rannki".equalsIgnoreCase((String) list.get(0))) {
            //空文件夹
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.system_img), 0, null);
            return false;
        }

        // Empty output selects the presence-script check below; any content is treated as the
        // encrypted list of expected names.
        List fileList = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sdcard/Rannki/fileList.txt").exec().getOut();

        if (fileList.isEmpty()) {
            String str = "";
            //校验
            String sh = "联发科".equals(Constants.cpuInfo) ? "a=\"存在\"\n" +
                    "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "echo $a" : "a=\"存在\"\n" +
                    "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itid ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itie ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itif ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nid ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nie ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nif ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sand ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sane ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanf ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yond ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yone ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonf ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "echo $a";
            // The script starts with a marker set to the "exists" text and replaces it with "does
            // not exist" for each missing item before echoing it. The "mt"-labelled vendor needs
            // the folder plus itic, nic, sanc, yonc and deviceID.txt. The other label needs all 24
            // files itia to itif, nia to nif, sana to sanf and yona to yonf, plus deviceID.txt.
            List sh_list = Shell.cmd(sh).exec().getOut();
            if (sh_list.size() > 0) {
                str = (String) sh_list.get(0);
            }
            // Anything other than the exists marker fails the full check, including no output at
            // all, which leaves str empty. Only the label that getCpuInfo gives to qcom and other
            // hardware gets a second try with a smaller set.
            if (!str.equals("存在")) {
                if (!"高通".equals(Constants.cpuInfo)) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_2), 0, null);
                    return false;
                }
                //高通再按较少的分区文件校验
                String sh2 = "a=\"存在\"\n" +
                        "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
                // The smaller set needs the folder, the twelve files itia to itic, nia to nic,
                // sana to sanc and yona to yonc, and deviceID.txt.
                List sh_list2 = Shell.cmd(sh2).exec().getOut();
                String str2 = "";
                if (sh_list2.size() > 0) {
                    str2 = (String) sh_list2.get(0);
                }
                //追加校验ls Rannki目录
                Shell.Result result = Shell.cmd("ls /sdcard/Rannki/").exec();
                // && binds tighter than ||, so this fails when the smaller set is incomplete or
                // when ls shows neither 13 nor 17 entries; a complete set with 13 entries passes,
                // while 15 entries fail.
                if (!"存在".equals(str2) || result.getOut().size() != 13 && result.getOut().size() != 17) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_2), 0, null);
                    return false;
                }
            }

        } else {
            try {
                // Decrypts the first line of fileList.txt with the key decoded from
                // NativeMethodUtils.eieiesu and parses it as a JSON array of names. Any exception
                // from decrypting or parsing goes to the catch below and shows md5_error.
                List<String> strings = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), (String) fileList.get(0)), new TypeToken<List<String>>() {
                }.getType());
                // The ls listing includes fileList.txt itself, so the decrypted list has to name
                // it too for the sizes to agree. Equal sizes plus every listed entry being present
                // mean both hold the same names, provided the decrypted list has no duplicates.
                if (list.size() != strings.size()) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_3), 0, null);
                    return false;
                } else {
                    for (Object o : list) {
                        String str = (String) o;
                        if (!strings.contains(str)) {
                            //校验不成功
                            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.file_name) + str, 0, null);
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                //校验不成功
                MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.md5_error), 0, null);
                return false;
            }

        }
        // The merge script's /data/assetsFairu/ paths are rewritten to this app's nitiFile folder,
        // and the restore partition-table script runs after it. Neither exit code is checked, so
        // true means only that validation passed.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.mergePartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruPartitionTable())).exec();
        return true;
    }

    /**
     * Performs the same validation of /sdcard/Rannki as superSystemModoruKaisi, in both the
     * fileList.txt mode and the presence-script mode. The difference is the pair of scripts run on
     * success: the system merge script and the install partition-table script.
     */
    public static boolean superSystemInstallKaisi(BaseActivity baseActivity) {
        List list = Shell.cmd("ls /sdcard/Rannki/").exec().getOut();
        if (list.isEmpty()) {
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file), 0, null);
            return false;
        }
        if (list.size() == 1 && "Rannki".equalsIgnoreCase((String) list.get(0))) {
            //空文件夹
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.system_img), 0, null);
            return false;
        }

        // As in the restore check, empty output selects the presence scripts and any content is
        // decrypted as the expected name list.
        List fileList = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sdcard/Rannki/fileList.txt").exec().getOut();

        if (fileList.isEmpty()) {
            String str = "";
            //校验
            String sh = "联发科".equals(Constants.cpuInfo) ? "a=\"存在\"\n" +
                    "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "echo $a" : "a=\"存在\"\n" +
                    "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itid ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itie ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/itif ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nid ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nie ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/nif ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sand ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sane ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/sanf ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yond ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yone ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/yonf ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                    "    a=\"不存在\"\n" +
                    "fi\n" +
                    "echo $a";
            // Same marker script as superSystemModoruKaisi: the folder plus five files for the
            // "mt" label, and twenty-five files for the other label.
            List sh_list = Shell.cmd(sh).exec().getOut();
            if (sh_list.size() > 0) {
                str = (String) sh_list.get(0);
            }
            if (!str.equals("存在")) {
                if (!"高通".equals(Constants.cpuInfo)) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_2), 0, null);
                    return false;
                }
                //高通再按较少的分区文件校验
                String sh2 = "a=\"存在\"\n" +
                        "if [ ! -d /sdcard/Rannki/ ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/itic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nia ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nib ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/nic ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sana ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/sanc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yona ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonb ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/yonc ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "if [ ! -f /sdcard/Rannki/deviceID.txt ]; then\n" +
                        "    a=\"不存在\"\n" +
                        "fi\n" +
                        "echo $a";
                List sh_list2 = Shell.cmd(sh2).exec().getOut();
                String str2 = "";
                if (sh_list2.size() > 0) {
                    str2 = (String) sh_list2.get(0);
                }
                //追加校验ls Rannki目录
                Shell.Result result = Shell.cmd("ls /sdcard/Rannki/").exec();
                // Passes only when the smaller set is complete and ls reports exactly 13 or 17
                // entries.
                if (!"存在".equals(str2) || result.getOut().size() != 13 && result.getOut().size() != 17) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_2), 0, null);
                    return false;
                }
            }

        } else {
            try {
                // The decrypted names must match the listing in size and membership, and a
                // decryption or JSON failure shows md5_error.
                List<String> strings = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), (String) fileList.get(0)), new TypeToken<List<String>>() {
                }.getType());
                if (list.size() != strings.size()) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_3), 0, null);
                    return false;
                } else {
                    for (Object o : list) {
                        String str = (String) o;
                        if (!strings.contains(str)) {
                            //校验不成功
                            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.file_name) + str, 0, null);
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                //校验不成功
                MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.md5_error), 0, null);
                return false;
            }

        }
        // As on the restore path, /data/assetsFairu/ in the merge script is rewritten to nitiFile
        // before the install script runs, and neither result is checked.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.mergeSystemPartitionTable1()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.installSystemPartitionTable1())).exec();
        return true;
    }

    /**
     * Checks /sdcard/Rannki without running any script. With fileList.txt content it uses the same
     * decrypted-list match as the two methods above. Without it, only the number of entries is
     * tested, against fixed counts that depend on Constants.cpuInfo.
     */
    public static boolean checkPartitionFile(BaseActivity baseActivity) {
        List list = Shell.cmd("ls /sdcard/Rannki/").exec().getOut();
        if (list.isEmpty()) {
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file), 0, null);
            return false;
        }
        if (list.size() == 1 && "Rannki".equalsIgnoreCase((String) list.get(0))) {
            //空文件夹
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.system_img), 0, null);
            return false;
        }
        List fileList = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sdcard/Rannki/fileList.txt").exec().getOut();

        if (fileList.isEmpty()) {
            if ("高通".equals(Constants.cpuInfo)) {
                // For the qcom-or-other label the accepted entry counts are 20, 26, 38, 50, 62 and
                // 74; for example, 38 entries pass and 39 show have_not_file_3.
                if (list.size() == 38) {
                    //合格
                    return true;
                } else if (list.size() == 50) {
                    //合格
                    return true;
                } else if (list.size() == 62) {
                    //合格
                    return true;
                } else if (list.size() == 74) {
                    //合格
                    return true;
                } else if (list.size() == 20) {
                    //合格
                    return true;
                } else if (list.size() == 26) {
                    //合格
                    return true;
                } else {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_3), 0, null);
                    return false;
                }
            } else {
                // Any cpuInfo other than the qcom label, such as the "mt" label, accepts 6, 8, 10,
                // 12 or 14 entries.
                if (list.size() == 8) {
                    //合格
                    return true;
                } else if (list.size() == 10) {
                    //合格
                    return true;
                } else if (list.size() == 12) {
                    //合格
                    return true;
                } else if (list.size() == 14) {
                    //合格
                    return true;
                } else if (list.size() == 6) {
                    //合格
                    return true;
                } else {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_3), 0, null);
                    return false;
                }
            }
        } else {
            try {
                // A decryption or JSON failure returns false with md5_error; otherwise the listing
                // and the decrypted names must agree in size and membership.
                List<String> strings = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), (String) fileList.get(0)), new TypeToken<List<String>>() {
                }.getType());
                if (list.size() != strings.size()) {
                    MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.have_not_file_3), 0, null);
                    return false;
                } else {
                    for (Object o : list) {
                        String str = (String) o;
                        if (!strings.contains(str)) {
                            //校验不成功
                            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.file_name) + str, 0, null);
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                //校验不成功
                MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.md5_error), 0, null);
                return false;
            }

        }
        // Reached only from the fileList.txt branch after every listed name was found.
        return true;
    }

    /**
     * Runs the decoded unmount command, mounts through mountRtempi, then lists
     * /mnt/rtempi/system_rom/devices/ and unmounts again in the same batch. Returns true when that
     * batch prints at least one line.
     */
    public static boolean checkRtempi(BaseActivity baseActivity) {
        Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
        MethodStatusUtils.mountRtempi();
        Shell.Result result = Shell.cmd("ls /mnt/rtempi/system_rom/devices/", NativeMethodUtils.umountRtempiParitition()).exec();
        List list = result.getOut();
        if (list.size() >= 1) {
            return true;
        }
        return false;
    }

    /**
     * Runs a command built from Constants.fileDir plus a decoded string, then, in the same batch,
     * mounts an ext4 filesystem from a device named by Constants.byName plus a second decoded
     * string.
     */
    public static void mountRtempi() {
        Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString2()), "mount -t ext4 " + Constants.byName + StringUtils.decodeBase64(NativeMethodUtils.getStrin3())).exec();
    }

    /**
     * Returns true when df no longer lists /data/Rannki/bootimg/ramdisk, either from the start or
     * after umount. It returns false only when the mount is still listed after the umount attempt.
     */
    public static boolean umountDataRannki() {
        List out = Shell.cmd("df -a | grep /data/Rannki/bootimg/ramdisk").exec().getOut();
        if (out.size() > 0) {
            out = Shell.cmd("umount /data/Rannki/bootimg/ramdisk", "df -a | grep /data/Rannki/bootimg/ramdisk").exec().getOut();
            if (out.size() > 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * isInteractive reports whether the device is ready to interact with the user, which includes
     * the screen being on; a missing PowerManager gives false.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isInteractive();
        }
        return false;
    }

    /**
     * Parses ISO-8601 text with an offset and returns true only while the expiry is in the future
     * and more than five whole days away. A past or exactly current expiry returns false. Text
     * that does not parse throws DateTimeParseException, which is not caught here.
     */
    public static boolean checkExpiredAt(String date) {
        // 解析字符串时间
        OffsetDateTime expiredAtTime = OffsetDateTime.parse(date);
        // 获取当前UTC时间
        Instant nowUtc = Instant.now();
        // 将解析的时间转换为Instant进行比较
        Instant expiredAtInstant = expiredAtTime.toInstant();
        // 如果当前时间（UTC时间）已经晚于expiredAt，则表示已经到期
        if (nowUtc.isAfter(expiredAtInstant)) {
            //过期
            return false;
        } else if (nowUtc.isBefore(expiredAtInstant)) {
            //有效
            return !checkExpiredAt5Day(date);
        }
        // Reached only when now equals the expiry instant exactly, which counts as not valid.
        return false;
    }

    /**
     * Measures the time from now to the expiry and truncates it to whole days with toDays before
     * comparing with 5. For example, 5 days 23 hours gives 5 and returns true, while 6 days 1 hour
     * gives 6 and returns false. A past expiry gives a negative duration and also returns true.
     */
    public static boolean checkExpiredAt5Day(String date) {
        // 解析字符串时间
        OffsetDateTime expiredAtTime = OffsetDateTime.parse(date);
        // 获取当前UTC时间
        Instant nowUtc = Instant.now();
        // 将解析的时间转换为Instant进行比较
        Instant expiredAtInstant = expiredAtTime.toInstant();
        // 计算当前时间与到期时间之间的间隔
        Duration duration = Duration.between(nowUtc, expiredAtInstant);
        // 将时长转换为天
        long days = duration.toDays();
        return days <= 5;
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. Results for
     * children are ignored and only the top-level delete decides the return value. A null or
     * missing path returns false, and when listFiles returns null the directory delete is tried
     * anyway.
     */
    public static boolean deleteFileOrDirectory(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return false;
        }
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFileOrDirectory(child);
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Downloads urlString to outputPath with a 15-second connect timeout and a 30-second read
     * timeout. Returns true only for an HTTP 200 response copied to the end of the stream. Other
     * status codes, including redirects HttpURLConnection does not follow on its own such as
     * between http and https, return false without creating the file. Exceptions are printed and
     * return false, and finally closes the streams and disconnects every time.
     */
    public static boolean downloadFile(String urlString, String outputPath) {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000); // 设置连接超时时间为15秒
            connection.setReadTimeout(30000); // 设置读取超时时间为30秒

            // 建立连接
            connection.connect();

            // 检查响应代码是否为HTTP_OK
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取输入流
                inputStream = new BufferedInputStream(connection.getInputStream());

                // 创建输出流以写入文件
                fileOutputStream = new FileOutputStream(outputPath);

                // Copies in 4,096-byte chunks. read returns -1 only at end of stream, and only
                // bytesRead bytes of each chunk are written.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                // 确保所有数据已写入
                fileOutputStream.flush();
                // flush runs before true is returned; the stream itself is closed in the finally
                // block.
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            // 关闭所有资源
            try {
                if (fileOutputStream != null) fileOutputStream.close();
                if (inputStream != null) inputStream.close();
                if (connection != null) connection.disconnect();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads a text file line by line and appends \n after every line, so "a\nb" and "a\nb\n" both
     * come back as "a\nb\n", and \r\n endings become \n. A missing file returns null. An
     * IOException mid-read returns what was read so far, possibly an empty string.
     */
    public static String readTxtFile(String path) {
        StringBuilder content = new StringBuilder();
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }

    /**
     * Fills Constants.serialNumber once, trying the in-memory value, then the MMKV copy, then the
     * device. If the decoded serial path exists, the decoded read command runs; if it prints
     * nothing and exits non-zero, a decoded permission command runs and the read is retried.
     * Otherwise busybox searches /sys and the first match is read.
     */
    public static void getDeviceID() {
        //尝试获取用户之前成功的序列号
        if (!TextUtils.isEmpty(Constants.serialNumber)) return;
        Constants.serialNumber = MMKVStorageUtils.getString("serialNumber");
        if (!TextUtils.isEmpty(Constants.serialNumber)) return;
        Shell.Result result;
        List out;
        if (new SuFile(StringUtils.decodeBase64(NativeMethodUtils.getSerialNumberPath())).exists()) {
            result = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSerialNumber())).exec();
            // Output takes priority over the exit code: the first line is used whenever there is
            // one, and the permission retry happens only with no output and a non-zero code.
            if (!result.getOut().isEmpty()) {
                Constants.serialNumber = result.getOut().get(0);
            } else if (result.getCode() != 0) {
                out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.setSerialNumberPermissions()), StringUtils.decodeBase64(NativeMethodUtils.getSerialNumber())).exec().getOut();
                if (!out.isEmpty()) {
                    Constants.serialNumber = (String) out.get(0);
                }
            }
        } else {
            // The fallback takes the first file under /sys whose path ends in serial, with errors
            // from unreadable directories discarded by 2>/dev/null.
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /sys/ -type f 2>/dev/null | grep serial$").exec().getOut();
            if (!out.isEmpty()) {
                out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + (String) out.get(0)).exec().getOut();
                if (!out.isEmpty()) {
                    Constants.serialNumber = (String) out.get(0);
                }
            }
        }
        // Runs on every probe path, even when nothing was found, so an empty value is saved and
        // the next call probes again.
        MMKVStorageUtils.put("serialNumber", Constants.serialNumber);
    }

    /**
     * Fills Constants.serialNumber2 from memory, then MMKV, then a decoded shell command. The
     * first output line is trimmed and kept only if it is non-empty and not "unknown" in any
     * letter case. Only then is it stored in MMKV, so an unknown result is probed again on the
     * next call.
     */
    public static void getDeviceID2() {
        //尝试获取用户之前成功的序列号
        if (!TextUtils.isEmpty(Constants.serialNumber2)) return;
        Constants.serialNumber2 = MMKVStorageUtils.getString("serialNumber2");
        if (!TextUtils.isEmpty(Constants.serialNumber2)) return;
        List out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getString1())).exec().getOut();
        if (!out.isEmpty()) {
            String serialNo = (String) out.get(0);
            serialNo = serialNo.trim();
            if (!TextUtils.isEmpty(serialNo) && !"unknown".equalsIgnoreCase(serialNo)) {
                Constants.serialNumber2 = serialNo;
                MMKVStorageUtils.put("serialNumber2", serialNo);
            }
        }
    }

    /**
     * Fills Constants.cpu_id from memory, then MMKV, then NativeMethodUtils.getCPUID2. Only when
     * that is empty does it fall back to a decoded shell command, with the same
     * permission-and-retry step as getDeviceID. The probed value is assigned before it is checked,
     * so an "unknown" result stays in memory for this run but is not saved to MMKV.
     */
    public static void getCPUID() {
        //尝试获取用户之前成功的序列号
        if (!TextUtils.isEmpty(Constants.cpu_id)) return;
        Constants.cpu_id = MMKVStorageUtils.getString("cpu_id");
        if (!TextUtils.isEmpty(Constants.cpu_id)) return;
        Shell.Result result;
        List out;
        String cpuID = NativeMethodUtils.getCPUID2();
        if (TextUtils.isEmpty(cpuID)) {
            result = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getCPUID())).exec();
            if (!result.getOut().isEmpty()) {
                Constants.cpu_id = result.getOut().get(0);
            } else if (result.getCode() != 0) {
                out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.setCPUIDPermissions()), StringUtils.decodeBase64(NativeMethodUtils.getCPUID())).exec().getOut();
                if (!out.isEmpty()) {
                    Constants.cpu_id = (String) out.get(0);
                }
            }
        } else {
            Constants.cpu_id = cpuID;
        }
        // Only a non-empty value other than unknown, in any letter case, is persisted.
        if (!TextUtils.isEmpty(Constants.cpu_id) && !"unknown".equalsIgnoreCase(Constants.cpu_id)) {
            MMKVStorageUtils.put("cpu_id", Constants.cpu_id);
        }
    }

    /**
     * Refreshes the bundled files only while the stored versionCode is below 287. It creates
     * assetsFile and nitiFile under Constants.fileDir, then runs MethodUtils.clearAppFile,
     * assetsCopy and gabbeiFile in that order, so the permission step covers the freshly copied
     * files. Saving 287 afterwards stops the copy from repeating, and setubiinfxo is reset to an
     * empty string.
     */
    public static void echoAssetsFile() {
        if (MMKVStorageUtils.getLong("versionCode") < 287) {
            File assetsFile = new File(Constants.fileDir + "/assetsFile");
            if (!assetsFile.exists()) assetsFile.mkdir();
            File nitiFile = new File(Constants.fileDir + "/nitiFile");
            if (!nitiFile.exists()) nitiFile.mkdir();
            //先删除原码目录
            MethodUtils.clearAppFile(Constants.fileDir);
            MethodUtils.assetsCopy(BaseApplication.getBaseApplication());
            //赋予权限
            MethodUtils.gabbeiFile(Constants.fileDir);
            // On devices that list any 32-bit ABI, the 32-bit builds are moved onto the plain
            // names bunku and parted, which other commands call, such as nitiFile/bunku in
            // checkFuckDD.
            if (Build.SUPPORTED_32_BIT_ABIS != null && Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                Shell.cmd("mv " + Constants.fileDir + "/nitiFile/bunku32 " + Constants.fileDir + "/nitiFile/bunku").exec();
                Shell.cmd("mv " + Constants.fileDir + "/nitiFile/parted32 " + Constants.fileDir + "/nitiFile/parted").exec();
            }
            MMKVStorageUtils.put("versionCode", 287);
            MMKVStorageUtils.put("setubiinfxo", "");
        }
    }

    /**
     * Constants.systemStatus becomes 7 when Constants.existRtempi is false or the decoded status
     * command prints nothing. Otherwise the first output line is parsed as an int, and non-numeric
     * text throws NumberFormatException to the caller.
     */
    public static void getSystemStatus() {
        //获取RTEMPI系统版本
        if (!Constants.existRtempi) {
            Constants.systemStatus = 7;
            return;
        }
        List out = Shell.cmd(NativeMethodUtils.getSystemStatus()).exec().getOut();
        if (!out.isEmpty()) {
            //是否可重启
            String str_system_status = (String) out.get(0);
            Constants.systemStatus = Integer.parseInt(str_system_status);
        } else {
            Constants.systemStatus = 7;
        }
    }

    /**
     * Sets the vendor label once from Build.HARDWARE in lower case. A name containing mt anywhere
     * gets the first label. Names containing qcom, and every other name, get the second label, so
     * "mt1234" takes the first and "abc" the second. Other methods compare cpuInfo with these
     * exact literals.
     */
    public static void getCpuInfo() {
        //获取本机CPU厂商
        if (TextUtils.isEmpty(Constants.cpuInfo)) {
            String buildHARDWARE = Build.HARDWARE.toLowerCase();
            if (buildHARDWARE.contains("mt")) {
                Constants.cpuInfo = "联发科";
            } else if (buildHARDWARE.contains("qcom")) {
                Constants.cpuInfo = "高通";
            } else {
                Constants.cpuInfo = "高通";
            }
        }
    }

    /**
     * Sets Constants.sectorsKibo when any of /dev/block/sda to /dev/block/sdf exists; once it is
     * true the probe is skipped, and it is never set back to false here.
     */
    public static void getSectorsKibo() {
        //判断是否需要操作硬盘
        if (!Constants.sectorsKibo) {
            if (new SuFile("/dev/block/sda").exists() || new SuFile("/dev/block/sdb").exists() || new SuFile("/dev/block/sdc").exists() || new SuFile("/dev/block/sdd").exists() || new SuFile("/dev/block/sde").exists() || new SuFile("/dev/block/sdf").exists()) {
                Constants.sectorsKibo = true;
            }
        }
    }

    /**
     * Runs only with root and sectorsKibo set, and does its work on
     * BaseApplication.executorService, so Constants.fuckDD may still hold its old value right
     * after this returns. Any one of three tests sets the flag, which is never cleared here: the 1
     * KiB read is missing or empty, the partition tool prints nothing for /dev/block/sdc, or
     * readlink finds a link.
     */
    public static void checkFuckDD() {
        if (Constants.sectorsKibo && Constants.isRoot) {
            Runnable r = () -> {
                // sda1 is the default when none of sda1 to sdf1 exists; the search stops at the
                // first one that does.
                String partition = "sda1";
                if (new SuFile("/dev/block/sda1").exists()) {
                    partition = "sda1";
                } else if (new SuFile("/dev/block/sdb1").exists()) {
                    partition = "sdb1";
                } else if (new SuFile("/dev/block/sdc1").exists()) {
                    partition = "sdc1";
                } else if (new SuFile("/dev/block/sdd1").exists()) {
                    partition = "sdd1";
                } else if (new SuFile("/dev/block/sde1").exists()) {
                    partition = "sde1";
                } else if (new SuFile("/dev/block/sdf1").exists()) {
                    partition = "sdf1";
                }
                // Reads a single 1,024-byte block (bs=1024 count=1) into the cache folder; a
                // missing or zero-length copy counts as a failed read.
                String sh = Constants.fileDir + "/nitiFile/busybox dd if=/dev/block/" + partition + " of=" + Constants.cacheFileDir + "/devTemp.img bs=1024 count=1";
                Shell.cmd(sh).exec();
                File tempMp = new File(Constants.cacheFileDir + "/devTemp.img");
                if (tempMp.exists()) {
                    long fileSize = tempMp.length();
                    if (fileSize <= 0) {
                        Constants.fuckDD = true;
                    }
                } else {
                    Constants.fuckDD = true;
                }
                // The temporary copy is deleted whatever the outcome, so devTemp.img does not pile
                // up in the cache folder.
                tempMp.delete();//删除
                //加强判断
                if (!Constants.fuckDD) {
                    // When Constants.existBunku is set, the command named sgdisk is used,
                    // otherwise the bundled bunku; an empty --print listing for /dev/block/sdc
                    // sets the flag.
                    String bunkuStr = (Constants.existBunku) ? "sgdisk" : Constants.fileDir + "/nitiFile/bunku";
                    List ol = Shell.cmd(bunkuStr + " /dev/block/sdc --print").exec().getOut();
                    if (ol.isEmpty()) {
                        Constants.fuckDD = true;
                    }
                }
                if (!Constants.fuckDD) {
                    for (Object o : Constants.sdaSDFList) {
                        String name = (String) o;
                        // Names shorter than three characters, or without sda to sdf in them, are
                        // skipped. readlink prints a target only for a symbolic link, so the first
                        // link found sets the flag and ends the loop.
                        if (name.length() < 3) continue;
                        if (!(name.contains("sda") || name.contains("sdb") || name.contains("sdc") || name.contains("sdd") || name.contains("sde") || name.contains("sdf"))) {
                            continue;
                        }
                        String sh1 = Constants.fileDir + "/nitiFile/busybox readlink /dev/block/" + name;
                        List out = Shell.cmd(sh1).exec().getOut();
                        if (!out.isEmpty()) {
                            //有超级分区，判定为假dd
                            Constants.fuckDD = true;
                            break;
                        }
                    }
                }
            };
            // Submitted to the shared executor, so this method returns immediately.
            BaseApplication.executorService.execute(r);
        }
    }

    /**
     * Runs a decoded command under Constants.fileDir and parses its first output line as JSON into
     * Constants.systemNameBean. With no output the previous value stays, and malformed JSON throws
     * from Gson.
     */
    public static void getRtempiSystemName() {
        //获取线上的版本名称
        List onlineSystemName = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString4())).exec().getOut();
        if (!onlineSystemName.isEmpty()) {
            String str = (String) onlineSystemName.get(0);
            Constants.systemNameBean = new Gson().fromJson(str, SystemNameBean.class);
        }
    }

    /**
     * Creates fileDir/systemImage if missing (mkdir makes only that one level), then, only when
     * Constants.existRtempi is set, runs five decoded commands. The first line of each non-empty
     * result goes into the matching Constants.systemImageN field. It also names a file that is
     * copied from /mnt/rtempi/systemImage/ into fileDir/systemImage/ under the same name.
     */
    public static void getRtempiSystemImage() {
        //获取线上的img
        File systemImageFile = new File(Constants.fileDir + "/systemImage/");
        if (!systemImageFile.exists()) {
            systemImageFile.mkdir();
        }
        if (Constants.existRtempi) {
            List systemImage0 = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString5())).exec().getOut();
            List systemImage1 = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString6())).exec().getOut();
            List systemImage2 = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString7())).exec().getOut();
            List systemImage3 = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString8())).exec().getOut();
            List systemImage4 = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getString8())).exec().getOut();
            // All five commands run before any copy, and a command with no output leaves its field
            // unchanged and copies nothing.
            if (!systemImage0.isEmpty()) {
                Constants.systemImage0 = (String) systemImage0.get(0);
                Shell.cmd("cp /mnt/rtempi/systemImage/" + Constants.systemImage0 + " " + Constants.fileDir + "/systemImage/" + Constants.systemImage0).exec();
            }
            if (!systemImage1.isEmpty()) {
                Constants.systemImage1 = (String) systemImage1.get(0);
                Shell.cmd("cp /mnt/rtempi/systemImage/" + Constants.systemImage1 + " " + Constants.fileDir + "/systemImage/" + Constants.systemImage1).exec();
            }
            if (!systemImage2.isEmpty()) {
                Constants.systemImage2 = (String) systemImage2.get(0);
                Shell.cmd("cp /mnt/rtempi/systemImage/" + Constants.systemImage2 + " " + Constants.fileDir + "/systemImage/" + Constants.systemImage2).exec();
            }
            if (!systemImage3.isEmpty()) {
                Constants.systemImage3 = (String) systemImage3.get(0);
                Shell.cmd("cp /mnt/rtempi/systemImage/" + Constants.systemImage3 + " " + Constants.fileDir + "/systemImage/" + Constants.systemImage3).exec();
            }
            if (!systemImage4.isEmpty()) {
                Constants.systemImage4 = (String) systemImage4.get(0);
                Shell.cmd("cp /mnt/rtempi/systemImage/" + Constants.systemImage4 + " " + Constants.fileDir + "/systemImage/" + Constants.systemImage4).exec();
            }
        }
    }

    /**
     * Chooses, on a background thread, which bundled suitiSystemRec binary is used. It removes the
     * file named by NativeMethodUtils.getSuitiSystemRecStr, then copies suitiSystemRecc for the
     * "mt" label or suitiSystemRec_san for the listed device codes. Every other device keeps its
     * files unchanged.
     */
    public static void initAssetsBinary() {
        BaseApplication.executorService.execute(() -> {
            if ("联发科".equals(Constants.cpuInfo)) {
                Shell.cmd("rm -rf " + Constants.fileDir + "/nitiFile/" + NativeMethodUtils.getSuitiSystemRecStr(), "cp " + Constants.fileDir + "/nitiFile/suitiSystemRecc " + Constants.fileDir + "/nitiFile/suitiSystemRec").exec();
                return;
            }
            // Constants.devices is compared case-sensitively with each listed code; the earlier
            // return means an "mt"-labelled device never reaches this list.
            if ("p20".equals(Constants.devices) || "honor10".equals(Constants.devices) || "p10".equals(Constants.devices) || "mate20pro".equals(Constants.devices) || "s20u".equals(Constants.devices) || "a9s".equals(Constants.devices) || "Note10Plus5G".equals(Constants.devices) || "A70".equals(Constants.devices) || "s9+".equals(Constants.devices) || "NX809J".equals(Constants.devices)) {
                Shell.cmd("rm -rf " + Constants.fileDir + "/nitiFile/" + NativeMethodUtils.getSuitiSystemRecStr(), "cp " + Constants.fileDir + "/nitiFile/suitiSystemRec_san " + Constants.fileDir + "/nitiFile/suitiSystemRec").exec();
                return;
            }
        });
    }

    /**
     * Finds the active A/B slot letter and stores it in Constants.slot. Every script prints only
     * when Constants.byName + boot_b is a symbolic link, so a device without that entry gets no
     * output and slot keeps its previous value. Sources are tried in order: /proc/cmdline,
     * /proc/bootconfig, then bootctl get-current-slot.
     */
    public static void handanBootctl() {
        List out = Shell.cmd("if [ -L " + Constants.byName + "boot_b ]; then\n" +
                "    cat /proc/cmdline\n" +
                "fi\n").exec().getOut();
        for (String str : (List<String>) out) {
            int index = str.indexOf("androidboot.slot_suffix=_");
            if (index != -1) {
                // "androidboot.slot_suffix=_" is 25 characters long, so the character right after
                // the underscore is taken: "androidboot.slot_suffix=_b" gives "b".
                Constants.slot = str.substring(index + 25, index + 26);
                break;
            } else {
                int index1 = str.indexOf("androidboot.slot=");
                if (index1 != -1) {
                    // "androidboot.slot=" is 17 characters long, so "androidboot.slot=a" gives
                    // "a"; only one character is read.
                    Constants.slot = str.substring(index1 + 17, index1 + 18);
                    break;
                }
            }
        }
        // The bootconfig and bootctl fallbacks run only when /proc/cmdline gave no slot.
        if (TextUtils.isEmpty(Constants.slot)) {
            List<String> strings = Shell.cmd("if [ -L " + Constants.byName + "boot_b ]; then\n" +
                    "    cat /proc/bootconfig\n" +
                    "fi\n").exec().getOut();
            for (String str : strings) {
                // bootconfig quotes its values, as in androidboot.slot_suffix = "_a". The text
                // between the first and last quote is taken and underscores are removed, giving
                // "a". A line needs two distinct quote positions to be used.
                if (str.indexOf("androidboot.slot_suffix") != -1 && str.indexOf("\"") != str.lastIndexOf("\"")) {
                    int index_0 = str.indexOf("\"");
                    int index_1 = str.lastIndexOf("\"");
                    Constants.slot = str.substring(index_0 + 1, index_1);
                    Constants.slot = Constants.slot.replace("_", "");
                    break;
                }
                if (str.indexOf("androidboot.slot=") != -1 && str.indexOf("\"") != str.lastIndexOf("\"")) {
                    int index_0 = str.indexOf("\"");
                    int index_1 = str.lastIndexOf("\"");
                    Constants.slot = str.substring(index_0 + 1, index_1);
                    Constants.slot = Constants.slot.replace("_", "");
                    break;
                }
            }
            // A slot found in bootconfig ends the search before bootctl is tried.
            if (!TextUtils.isEmpty(Constants.slot)) return;
            //最后尝试bootctl
            String bootctlpath = (new SuFile(NativeMethodUtils.lsBootctl()).exists()) ? "bootctl" : Constants.fileDir + "/nitiFile/bootctl";
            Shell.Result result = Shell.cmd("if [ -L " + Constants.byName + "boot_b ]; then\n" +
                    "    c=$(" + bootctlpath + " get-current-slot)\n" +
                    "    echo $c\n" +
                    "fi\n").exec();
            if (!result.getOut().isEmpty()) {
                // get-current-slot prints a slot number: "0" maps to a, and any other output maps
                // to b.
                if ("0".equals(result.getOut().get(0))) {
                    Constants.slot = "a";
                } else {
                    Constants.slot = "b";
                }
            }
        }
    }

    /**
     * Sets Constants.isKaiin to true at the first passing test, in order: Constants.isRannki, the
     * SIM country, the network country, then three database lookups. It returns at once if the
     * flag is already true and never sets it to false. The lookups read serialNumber,
     * serialNumber2 and cpu_id, so getDeviceID, getDeviceID2 and getCPUID have to run first.
     */
    public static void checkIsKaiin() {
        if (!Constants.isKaiin) {
            if (Constants.isRannki) {
                //是Rannki
                Constants.isKaiin = true;
                return;
            }
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getBaseApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = telephonyManager.getSimCountryIso();
            // Country codes are compared ignoring case, so both "CN" and "cn" fail the test; an
            // empty code, as with no SIM, falls through to the next check.
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            // simCountryIso存储的是SIM卡的国家代码号
            if (!TextUtils.isEmpty(simCountryIso) && !"cn".equalsIgnoreCase(simCountryIso)) {
                //SIM卡
                Constants.isKaiin = true;
                return;
            }
            // networkCountryIso存储的是手机注册的网络国家代码
            if (!TextUtils.isEmpty(networkCountryIso) && !"cn".equalsIgnoreCase(networkCountryIso)) {
                //网络
                Constants.isKaiin = true;
                return;
            }
            // exists1 is given the two serial numbers only, without cpu_id.
            if (DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().exists1(Constants.serialNumber, Constants.serialNumber2)) {
                Constants.isKaiin = true;
                return;
            }
            // cpu_id is encrypted with the key from NativeMethodUtils.eieiesu before the lookup,
            // so a match needs stored values produced with the same encryption and key. exists2
            // pairs it with both serial numbers, and exists3 pairs it with serialNumber2 alone.
            if (DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().exists2(Constants.serialNumber, Constants.serialNumber2, AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), Constants.cpu_id))) {
                Constants.isKaiin = true;
                return;
            }
            if (DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().exists3(Constants.serialNumber2, AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), Constants.cpu_id))) {
                Constants.isKaiin = true;
                return;
            }
        }
    }

    /**
     * Merges selected entries into the bean list and saves it. Each file in fileDir/adFile whose
     * numeric name is in adFileNames is read as JSON and appended to list2. Every id in all three
     * lists is then reset to 0 and size is set to their combined length. The encrypted JSON is
     * written to vipInfo2.txt and the size as text to vipVersion2.txt, both private to the app.
     */
    public static void getSerialNumberADInfoBean(AppCompatActivity baseActivity, ArrayList<Integer> adFileNames, SerialNumberEntityInfoBeanList serialNumberEntityInfoBeanList) {
        //读取
        List<SerialNumberEntityInfoBean> list = serialNumberEntityInfoBeanList.getList();
        List<SerialNumberEntityInfoBean> list2 = serialNumberEntityInfoBeanList.getList2();
        List<SerialNumberEntityInfoBean> list3 = serialNumberEntityInfoBeanList.getList3();
        //去广告文件
        File adFile = new File(Constants.fileDir + "/adFile");
        File[] listFiles = adFile.listFiles();
        if (null != listFiles) {
            //遍历
            for (File file : listFiles) {
                // Integer.parseInt requires every file name in adFile to be a plain integer; any
                // other name throws NumberFormatException out of this method.
                if (adFileNames.contains(Integer.parseInt(file.getName()))) {
                    String filePath = file.getPath();
                    String json = readTxtFile(filePath);
                    //去广告的
                    SerialNumberEntityInfoBean serialNumberEntityInfoBean = new Gson().fromJson(json, SerialNumberEntityInfoBean.class);
                    list2.add(serialNumberEntityInfoBean);
                }
            }
        }
        // Ids are reset in every list, including the entries just appended, before the object is
        // turned into JSON.
        for (SerialNumberEntityInfoBean bean : list) {
            bean.setId(0);
        }
        for (SerialNumberEntityInfoBean bean : list2) {
            bean.setId(0);
        }
        for (SerialNumberEntityInfoBean bean : list3) {
            bean.setId(0);
        }
        // The size is taken after the additions: lists of 3, 2 and 1 entries give 6, which is also
        // the text written to vipVersion2.txt.
        serialNumberEntityInfoBeanList.setSize(list.size() + list2.size() + list3.size());
        //开始写入到文件
        String encryptScope = AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), new Gson().toJson(serialNumberEntityInfoBeanList));
        // MODE_PRIVATE without MODE_APPEND truncates the file, so each call replaces the earlier
        // contents; write failures are ignored.
        try (FileOutputStream fos = baseActivity.openFileOutput("vipInfo2.txt", Context.MODE_PRIVATE)) {
            //向文件中写入内容
            fos.write(encryptScope.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
        String str = serialNumberEntityInfoBeanList.getSize() + "";
        //写入
        try (FileOutputStream fos = baseActivity.openFileOutput("vipVersion2.txt", Context.MODE_PRIVATE)) {
            //向文件中写入内容
            fos.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /**
     * Same as getSerialNumberADInfoBean without reading the adFile folder: ids are reset to 0,
     * size is recomputed, and vipInfo2.txt and vipVersion2.txt are rewritten.
     */
    public static void getSerialNumberADInfoBean2(AppCompatActivity baseActivity, SerialNumberEntityInfoBeanList serialNumberEntityInfoBeanList) {
        //读取
        List<SerialNumberEntityInfoBean> list = serialNumberEntityInfoBeanList.getList();
        List<SerialNumberEntityInfoBean> list2 = serialNumberEntityInfoBeanList.getList2();
        List<SerialNumberEntityInfoBean> list3 = serialNumberEntityInfoBeanList.getList3();
        for (SerialNumberEntityInfoBean bean : list) {
            bean.setId(0);
        }
        for (SerialNumberEntityInfoBean bean : list2) {
            bean.setId(0);
        }
        for (SerialNumberEntityInfoBean bean : list3) {
            bean.setId(0);
        }
        serialNumberEntityInfoBeanList.setSize(list.size() + list2.size() + list3.size());
        //开始写入到文件
        String encryptScope = AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), new Gson().toJson(serialNumberEntityInfoBeanList));
        try (FileOutputStream fos = baseActivity.openFileOutput("vipInfo2.txt", Context.MODE_PRIVATE)) {
            //向文件中写入内容
            fos.write(encryptScope.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
        String str = serialNumberEntityInfoBeanList.getSize() + "";
        //写入
        try (FileOutputStream fos = baseActivity.openFileOutput("vipVersion2.txt", Context.MODE_PRIVATE)) {
            //向文件中写入内容
            fos.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /**
     * Prefers BatteryManager's status property. When that service exists its answer is final, and
     * only CHARGING or FULL give true. Without it the sticky battery broadcast is read instead. If
     * that is missing too, the first line of a decoded shell command is lower-cased and compared
     * with charging and full.
     */
    public static boolean checkBatteryCharger(Context context) {
        BatteryManager bat = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (bat != null) {
            int battery_status = bat.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
            if (battery_status == BatteryManager.BATTERY_STATUS_CHARGING || battery_status == BatteryManager.BATTERY_STATUS_FULL) {
                return true;
            }
        } else {
            // With a null receiver, registerReceiver registers nothing and only returns the
            // current sticky ACTION_BATTERY_CHANGED intent, or null.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    return true;
                }
            } else {
                try {
                    String battery_status = Shell.cmd(NativeMethodUtils.getBatteryStatus()).exec().getOut().get(0);
                    battery_status = battery_status.toLowerCase();
                    return "charging".equals(battery_status) || "full".equals(battery_status);
                } catch (Exception ignored) {

                }
            }
        }
        return false;
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2, and a broadcast
     * without the extra yields 0.0. The shell value is divided by ten as well, and any failure
     * there returns 0.0.
     */
    public static float getBatteryTemp(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // 从Intent中获取电池温度
        if (intent != null) {
            // 温度值以10为单位，因此需要除以10得到实际温度值
            return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
        } else {
            try {
                float temp = StringUtils.strToFloat(Shell.cmd(NativeMethodUtils.getBatteryTemp()).exec().getOut().get(0));
                return temp / 10.0f;
            } catch (Exception ignored) {
            }
        }
        return 0.0f;
    }

    /**
     * Converts the reading to volts by its digit count, len = floor(log10|v|) + 1. More than 6
     * digits is treated as microvolts, 4 to 6 as millivolts, and up to 3 as volts already. So 4123
     * mV and 4123000 µV both become 4.12. For a zero reading the int cast of -infinity gives
     * Integer.MIN_VALUE, so nothing is divided and 0.0 comes back. The result is rounded half up
     * to two decimals.
     */
    public static float getBatteryVoltage(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        float voltage = 0.0f;
        if (batteryStatus != null) {
            voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        } else {
            try {
                voltage = StringUtils.strToFloat(Shell.cmd(NativeMethodUtils.getBatteryVoltageNow()).exec().getOut().get(0));
            } catch (Exception ignored) {
            }
        }
        // For 4123, log10 is about 3.615, the cast truncates it to 3, and len becomes 4.
        int len = (int) Math.log10(Math.abs(voltage)) + 1;
        // 根据位数将电压值转换为伏（V）
        if (len > 6) {
            // 如果是微伏单位，转换为伏
            voltage /= 1_000_000.0f;
        } else if (len > 3) {
            // 如果是毫伏单位，转换为伏
            voltage /= 1_000.0f;
        }
        return new BigDecimal(voltage).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Reads CURRENT_NOW, which BatteryManager reports in microamperes, falling back to a decoded
     * shell command. Values of up to 4 digits are returned unchanged and longer ones are divided
     * by 1000, dropping the remainder: 850 stays 850 and -1234567 gives -1234. A zero reading
     * stays 0.
     */
    public static int getBatteryCurrentNew(Context context) {
        BatteryManager bat = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int battery_current = 0;
        if (bat != null) {
            battery_current = bat.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        } else {
            try {
                battery_current = Integer.parseInt(Shell.cmd(NativeMethodUtils.getCurrentNow()).exec().getOut().get(0));
            } catch (Exception ignored) {
            }
        }
        // For -1234567, Math.abs gives 1234567 and log10 is about 6.09, so len is 7 and the value
        // is divided.
        int len = (int) Math.log10(Math.abs(battery_current)) + 1;
        if (len <= 4) return battery_current;
        else return battery_current / 1000;
    }

    /**
     * Applies only to root users whose disk map was not fully built, that is when
     * Constants.sectorsInfoAllMapSuccessful is false. It shows unknown_disk_map and finishes the
     * activity 3000 ms later through its rootView, which must be non-null here.
     */
    public static void checkSectors(BaseActivity baseActivity) {
        if (!Constants.sectorsInfoAllMapSuccessful && Constants.isRoot) {
            MethodUtils.showSnackbar(baseActivity, baseActivity.getResources().getString(R.string.unknown_disk_map), 0, null);
            // The delay keeps the snackbar on screen for three seconds before the activity closes.
            baseActivity.rootView.postDelayed(() -> {
                baseActivity.finish();
                return;
            }, 3 * 1000);
        }
    }

    /**
     * Builds the file names for a restore with compressionSuffix appended to each image name,
     * treating a suffix of exactly "." as none: ".gz" gives system.img.gz and "." gives
     * system.img. The list starts with 69 fixed entries. The .bat files, mmcblk0, sda to sdh, the
     * kaidis_desc_97 string and md5.txt never take the suffix. After those, one image name is
     * added for each entry under Constants.byName that appears in /proc/mounts.
     */
    public static List huifuZikuList(String compressionSuffix, Context context) {
        if (".".equals(compressionSuffix)) {
            compressionSuffix = "";
        }
        List stringList = new ArrayList();
        stringList.add("system.img" + compressionSuffix);
        stringList.add("system_a.img" + compressionSuffix);
        stringList.add("system_b.img" + compressionSuffix);
        stringList.add("system2.img" + compressionSuffix);
        stringList.add("system3.img" + compressionSuffix);
        stringList.add("system4.img" + compressionSuffix);
        stringList.add("system5.img" + compressionSuffix);

        stringList.add("vendor.img" + compressionSuffix);
        stringList.add("vendor_a.img" + compressionSuffix);
        stringList.add("vendor_b.img" + compressionSuffix);
        stringList.add("vendor2.img" + compressionSuffix);
        stringList.add("vendor3.img" + compressionSuffix);
        stringList.add("vendor4.img" + compressionSuffix);
        stringList.add("vendor5.img" + compressionSuffix);

        stringList.add("userdata.img" + compressionSuffix);
        stringList.add("userdata_a.img" + compressionSuffix);
        stringList.add("userdata_b.img" + compressionSuffix);
        stringList.add("userdata_ext.img" + compressionSuffix);
        stringList.add("userdata2.img" + compressionSuffix);
        stringList.add("userdata3.img" + compressionSuffix);
        stringList.add("userdata4.img" + compressionSuffix);
        stringList.add("userdata5.img" + compressionSuffix);

        stringList.add("super.img" + compressionSuffix);
        stringList.add("super2.img" + compressionSuffix);
        stringList.add("super3.img" + compressionSuffix);
        stringList.add("super4.img" + compressionSuffix);
        stringList.add("super5.img" + compressionSuffix);

        stringList.add("cust2.img" + compressionSuffix);
        stringList.add("cust3.img" + compressionSuffix);
        stringList.add("cust4.img" + compressionSuffix);
        stringList.add("cust5.img" + compressionSuffix);

        stringList.add("modem_a2.img" + compressionSuffix);
        stringList.add("modem_a3.img" + compressionSuffix);
        stringList.add("modem_a4.img" + compressionSuffix);
        stringList.add("modem_a5.img" + compressionSuffix);

        stringList.add("modem_b2.img" + compressionSuffix);
        stringList.add("modem_b3.img" + compressionSuffix);
        stringList.add("modem_b4.img" + compressionSuffix);
        stringList.add("modem_b5.img" + compressionSuffix);

        stringList.add("modem2.img" + compressionSuffix);
        stringList.add("modem3.img" + compressionSuffix);
        stringList.add("modem4.img" + compressionSuffix);
        stringList.add("modem5.img" + compressionSuffix);

        stringList.add("persist2.img" + compressionSuffix);
        stringList.add("persist3.img" + compressionSuffix);
        stringList.add("persist4.img" + compressionSuffix);
        stringList.add("persist5.img" + compressionSuffix);

        stringList.add("rtempi.img" + compressionSuffix);
        stringList.add("rannki.img" + compressionSuffix);

        stringList.add("fastboot.bat");
        stringList.add("flashAll.bat");
        stringList.add("mmcblk0");
        stringList.add("sda");
        stringList.add("sdb");
        stringList.add("sdc");
        stringList.add("sdd");
        stringList.add("sde");
        stringList.add("sdf");
        stringList.add("sdg");
        stringList.add("sdh");
        stringList.add("win.img" + compressionSuffix);
        stringList.add("esp.img" + compressionSuffix);
        stringList.add("pe.img" + compressionSuffix);
        stringList.add("mindowsesp.img" + compressionSuffix);
        stringList.add("sharedspace.img" + compressionSuffix);
        stringList.add("mindowswin.img" + compressionSuffix);
        stringList.add("mindowsdat.img" + compressionSuffix);
        stringList.add(context.getResources().getString(R.string.kaidis_desc_97));
        stringList.add("md5.txt");

        // ls lists the names under Constants.byName, and each one is checked against the live
        // mounts in turn.
        List sh_list = Shell.cmd("ls " + Constants.byName).exec().getOut();
        for (Object o : sh_list) {
            String str = (String) o;
            //生成查询挂载信息的shell文件
            SuFile shFile = new SuFile(Constants.fileDir + "/nitiFile/ZiKuService_adapter_cat_" + str + ".sh");
            // Each temporary script greps /proc/mounts with -w, which matches whole words only:
            // vendor does not match vendor_boot, because letters, digits and underscores all count
            // as word characters.
            MethodUtils.fileWriter(shFile.getPath(), Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w " + str);
            // The script runs behind a command prefix decoded from a Base64 literal and joined to
            // Constants.fileDir; any output line means the partition is mounted, so its image name
            // is appended.
            String sh_1 = Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + shFile.getPath();
            List sh_list_1 = Shell.cmd(sh_1).exec().getOut();
            if (!sh_list_1.isEmpty()) stringList.add(str + ".img" + compressionSuffix);
            // Each script file is deleted right after use, so at most one exists at a time.
            shFile.delete();
        }
        return stringList;
    }

}
