/*
 * Static helpers for a root-based Android disk partition tool: window and snackbar styling,
 * permission requests, asset and binary unpacking into the app's files directory, GPT partition
 * reading and editing, and mounting a partition named rannki. getCommandResult fills
 * Constants.sdaSDFList with block device names. getAllSectorInfo then parses each one into
 * Constants.sectorsInfoAllMap and raises a completion flag, and later checks and size sums read
 * that shared map. Partition commands run either a system sgdisk or a bundled binary in nitiFile,
 * depending on Constants.existBunku, so the bundled files must be unpacked first. Most shell
 * results are checked by reading tool output or /proc/mounts again.
 */
package com.example.ourom.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.bean.SectorsInfoBean;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Used only through its static methods; declaring it abstract blocks direct instantiation.
 */
public abstract class MethodUtils {


	/**
	 * Only clears the fullscreen window flag; system UI visibility bits set by statusBarImmersive
	 * are left as they are.
	 */
	public static void showStatusBar(BaseActivity activity) {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void statusBarImmersive(AppCompatActivity activity, boolean isImmersiveStatusBar) {
		Window window = activity.getWindow();
		// Below API 35 the layout is extended under both bars and both bars are made transparent,
		// and immersive mode also adds the light navigation bar bit. From 35 on, these calls are
		// skipped and only the light status bar bit below changes.
		if(Build.VERSION.SDK_INT < 35) {
			int flag = isImmersiveStatusBar ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			window.getDecorView().setSystemUiVisibility(flag);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.TRANSPARENT);
		}

		// The current flags are read back so that only the light status bar bit changes and every
		// other bit, including those set just above, is kept. Immersive mode sets the bit;
		// otherwise it is cleared.
		int flag = window.getDecorView().getSystemUiVisibility();
		flag = isImmersiveStatusBar ? flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		window.getDecorView().setSystemUiVisibility(flag);
	}

	/**
	 * 应用是否已经安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		// getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
		// return means the package manager knows the package.
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getEnabledUninstallVersion() {
		// Maps the running SDK level to a fixed number. Levels 30 to 32 share one value, and any
		// level not listed, such as below 29 or above 36, gives 0.
		switch (Build.VERSION.SDK_INT) {
			case 36:
				return 139;
			case 35:
				return 138;
			case 34:
				return 134;
			case 33:
				return 133;
			case 30:
			case 31:
			case 32:
				return 136;
			case 29:
				//  Android  10
				return 156;
			default:
				return 0;
		}
	}

	/**
	 * The wrapper callback decides what the caller sees. The caller's callback runs only when
	 * nothing was denied and is never told about a denial. On any denial a toast shows
	 * errorMessage, and if openSetting is true the settings screen for the same permissions is
	 * opened.
	 */
	public static void requestPermission(Context context, OnPermissionCallback onPermissionCallback, boolean openSetting, String errorMessage, IPermission... permissions) {
		XXPermissions.with(context).permissions(permissions).unchecked().request(new OnPermissionCallback() {
			@Override
			public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
				if (deniedList.isEmpty()) {
					if (onPermissionCallback != null) {
						onPermissionCallback.onResult(grantedList, deniedList);
					}
				} else {
					StringUtils.showToast(errorMessage);
					if(openSetting){
						XXPermissions.startPermissionActivity(context, permissions);
					}
				}
			}
		});
	}


	/**
	 * Two independent animators grow the view from 90% to full size on each axis over 300 ms.
	 * Starting them back to back makes them run together, and the view ends at scale 1.
	 */
	public static void onClickAnimator(View v) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.9f, 1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.9f, 1f);
		scaleX.setDuration(300);
		scaleY.setDuration(300);
		scaleX.start();
		scaleY.start();
	}

	/**
	 * True only when there is an active network whose capabilities include a Wi-Fi, cellular or
	 * Ethernet transport; it does not check whether that network reaches the internet. A missing
	 * ConnectivityManager, no active network or null capabilities all give false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			//获取 活动网络
			Network network = cm.getActiveNetwork();
			if (network != null) {
				NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
				//判断 包含WIFI，蜂窝网络还是以太网
				return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
			}
		}

		return false;
	}

	/**
	 * d is treated as a count of 4096-byte units. It is shown in KB up to 256 units, in MB up to
	 * 256*1024 and in GB up to 256*1024*1024, each rounded up to one decimal. Example: d = 1000
	 * gives 4096000 / 1024 / 1024 = 3.906..., rounded up to 4.0MB. Above the last range the number
	 * part stays empty.
	 */
	public static String getSectorsSize(Context context, double d) {
		double bundle = 4096;
		String size = "";
		if (d <= 256) {
			size = new BigDecimal(bundle * d / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "KB";
		} else if (d > 256 && d <= 256 * 1024) {
			size = new BigDecimal(bundle * d / 1024 / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "MB";
		} else if (d > 256 * 1024 && d <= 256 * 1024 * 1024) {
			size = new BigDecimal(bundle * d / 1024 / 1024 / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB";
		}
		// The result is the string resource size followed by a full-width colon and the number
		// with its unit.
		size = context.getResources().getString(R.string.size) + "：" + size;
		return size;
	}

	/**
	 * Returns the host address of a non-loopback, site-local address whose text contains 192.168.
	 * It returns an empty string when none is found or when enumeration throws.
	 */
	public static String getIPAddress() {
		//获取所有的网络接口
		String ip = "";
		try {
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			//遍历所有的网络接口
			while (nis.hasMoreElements()) {
				// 获取网络接口
				NetworkInterface ni = nis.nextElement();
				//获取所有的IP地址
				Enumeration<InetAddress> addrs = ni.getInetAddresses();
				while (addrs.hasMoreElements()) {
					InetAddress addr = addrs.nextElement();
					//不是回环地址，且为192.168.开头的局域网地址
					if (!addr.isLoopbackAddress() && addr.isSiteLocalAddress() && addr.getHostAddress().contains("192.168.")) {
						ip = addr.getHostAddress();
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return ip;
	}

	/**
	 * Always returns a bean, but fills it only when the text after the last dot contains .apk and
	 * the package manager can parse the archive. A path with no dot makes lastIndexOf return -1
	 * and substring throw, so callers must pass paths that contain a dot.
	 */
	public static FileDirectoryBean parseApk(Context context, String filePath) {
		FileDirectoryBean fileDirectoryBean = new FileDirectoryBean();
		//获取后缀名
		String type = filePath.substring(filePath.lastIndexOf("."));
		//判断是否为apk文件
		if (type.contains(".apk")) {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, 0);
			if(packageInfo != null){
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				// Pointing both source paths at the archive lets loadLabel and getApplicationIcon
				// read the label and icon from a file that is not installed.
				appInfo.sourceDir = filePath;
				appInfo.publicSourceDir = filePath;
				//获取软件名字
				fileDirectoryBean.setAppName(appInfo.loadLabel(packageManager).toString());
				fileDirectoryBean.setPackageName(packageInfo.packageName);
				fileDirectoryBean.setVersionName(packageInfo.versionName);
				// The long version code is stored as text.
				fileDirectoryBean.setVersionCode(packageInfo.getLongVersionCode() + "");
				fileDirectoryBean.setIcon(packageManager.getApplicationIcon(packageInfo.applicationInfo));
			}
		}
		return fileDirectoryBean;
	}

	public static void clearAppFile(String fileDir){
		String[] commands = new String[]{
				"rm -rf " + fileDir + "/assetsFile/*",
				"rm -rf " + fileDir + "/nitiFile/*",
				"rm -rf " + fileDir + "/systemImage/*",
		};
		CommandUtils.execCommand(commands, false,false);
	}

	public static void assetsCopy(Context context){
		// Each entry is base64 text that decodes to an asset name. The decoded name is used both
		// as the asset path and as the file name under assetsFile.
		String[] assetsFileList = NativeMethodUtils.getAssetsList();
		String localDir = Constants.fileDir+"/assetsFile/";
		for (String data : assetsFileList) {
			String assetFileName = StringUtils.decodeBase64(data);
			copy(context, assetFileName, localDir,assetFileName);
		}
	}

	/**
	 * Copies an asset to dirPath + localFileName only when that file does not exist yet, so an
	 * existing copy is never refreshed. dirPath must end with a separator because the two are
	 * joined directly. mkdir creates only the last directory level. Any exception is swallowed,
	 * and the caller gets no result.
	 */
	public static void copy(Context context, String srcName,String dirPath, String localFileName) {
		String localFilePath = dirPath + localFileName;
		File path = new File(dirPath);
		if (!path.exists()) {
			path.mkdir();
		}
		try {
			//从assets中获取输入流
			File assetsFile = new File(localFilePath);
			if (!assetsFile.exists()) {
				InputStream is = context.getResources().getAssets().open(srcName);
				//创建一个输出流
				FileOutputStream fos = new FileOutputStream(localFilePath);
				//读取输入流内容并写入输出流
				byte[] buffer = new byte[7168];
				int count = 0;
				// Copies in 7168-byte chunks. read returns -1 at end of stream, which ends the
				// loop.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				//关闭流
				fos.close();
				is.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Copies source to dest byte for byte; newOutputStream truncates by default, so an existing
	 * dest is replaced. Failures are ignored and nothing is reported to the caller.
	 */
	public static void copyFileUsingStream(String source, String dest) {
		File fsource = new File(source);
		File fdest = new File(dest);
		InputStream is = null;
		OutputStream os = null;
		try {
			is = Files.newInputStream(fsource.toPath());
			os = Files.newOutputStream(fdest.toPath());
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} catch (Exception e) {
		} finally {
			try {
				is.close();
				os.close();
			}catch(Exception e){
			}
		}
	}

	public static void showSnackbar(BaseActivity activity,String msg, int duration, View.OnClickListener listener) {

		// The work is posted to the root view, so it runs on the UI thread after layout, when the
		// decor view has its final bottom.
		activity.binding.getRoot().post(() -> {
			// The target Y is the decor bottom minus the stored navigation height. Example: a
			// bottom of 2400 and a height of 120 give 2280.
			int viewY = activity.getWindow().getDecorView().getBottom() - Constants.NAVIGATION_HEIGHT;
			Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView(), msg, duration);
			snackbar.setAction("Action", listener);
			//将Snackbar移到底部导航栏上方并水平居中
			View view = snackbar.getView();
			// The first placement puts the bar's top edge at viewY, because its own height is not
			// known until it has been laid out.
			view.setTranslationY(viewY);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			view.setLayoutParams(layoutParams);
			// Allows up to ten lines of message text.
			TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
			textView.setMaxLines(10);
			snackbar.show();
			// Once the snackbar has been measured, it is moved up by its own height so that its
			// bottom edge sits at viewY. Example: viewY 2280 and a height of 150 end at 2130.
			view.post(() -> {
				view.setTranslationY(viewY - view.getHeight());
			});

		});
	}

	/**
	 * Builds one multi-line script. It starts with a cd into assetsFile, then adds one line per
	 * index made of a decoded head, the nitiFile directory path and a decoded tail. Both native
	 * arrays are read with the same index, so nameParts must be at least as long as parts. After
	 * the script runs, every file in nitiFile is set to mode 0777.
	 */
	public static void gabbeiFile(String fileDir) {
		String assetsFileDir = fileDir + "/assetsFile/";
		String nitiFileDir = fileDir + "/nitiFile/";

		String[] parts = NativeMethodUtils.getBinaryFileHeadList();
		String[] nameParts = NativeMethodUtils.getBinaryFileTailList();
		StringBuilder toybox_sb = new StringBuilder();
		toybox_sb.append("cd ").append(assetsFileDir).append("\n");
		for (int i = 0; i < parts.length; i++) {
			String head = StringUtils.decodeBase64(parts[i]);
			String tail = StringUtils.decodeBase64(nameParts[i]);
			toybox_sb.append(head).append(nitiFileDir).append(tail).append("\n");
		}
		CommandUtils.execCommand(new String[]{toybox_sb.toString(),
						"chmod 0777 " + fileDir + "/nitiFile/*"},
				false,
				false);
	}



	/**
	 * Blocks on shell calls and on the latch, so it must run off the UI thread. It first makes
	 * sure Constants.sdaSDFList is filled, then submits one task per entry to the shared executor.
	 */
	public static void getAllSectorInfo() {
		getCommandResult();
		// The latch starts at the list size, and each task counts down once, including tasks for
		// entries that are skipped. Every task must reach countDown, or await never returns.
		CountDownLatch downLatch = new CountDownLatch(Constants.sdaSDFList.size());
		for (int i = 0; i < Constants.sdaSDFList.size(); i++) {
			int finalI = i;
			BaseApplication.executorService.execute(() -> {
				String name = Constants.sdaSDFList.get(finalI);
				// Only names longer than three characters that contain one of sda to sdf are
				// queried. The first three characters are the disk and the rest is the partition
				// number. Example: sda17 runs the tool on /dev/block/sda with --info=17.
				if (name.length() > 3 && (name.indexOf("sda") != -1 || name.indexOf("sdb") != -1 || name.indexOf("sdc") != -1 || name.indexOf("sdd") != -1 || name.indexOf("sde") != -1 || name.indexOf("sdf") != -1)) {
					StringBuilder s = new StringBuilder();
					// Uses sgdisk from the path when Constants.existBunku is set, otherwise the
					// bundled bunku binary under nitiFile.
					if (Constants.existBunku) {
						s.append("sgdisk");
					} else {
						s.append(Constants.fileDir)
								.append("/nitiFile/")
								.append("bunku");
					}
					Shell.Result result = Shell.cmd(s.append(" /dev/block/")
							.append(name.substring(0, 3))
							.append(" --info=")
							.append(name.substring(3)).toString()).exec();
					// Empty tool output stores nothing. Entries are keyed by parsed partition
					// name, so when two partitions share a name the map keeps whichever task
					// writes last.
					if (!result.getOut().isEmpty()) {
						SectorsInfoBean sectorsInfoBean = getSectorsInfo(result.getOut(), name.substring(3), name.substring(0, 3));
						try {
							// An exception from the put is swallowed, and that partition is left
							// out of the map.
							Constants.sectorsInfoAllMap.put(sectorsInfoBean.getSectorsName(), sectorsInfoBean);
						}catch (Exception e){
						}
					}
				}
				downLatch.countDown();
			});
		}

		try {
			downLatch.await();
		} catch (InterruptedException e) {
		}
		// The flag is raised after the wait even if the wait was interrupted, so readers can tell
		// that the scan has ended.
		Constants.sectorsInfoAllMapSuccessful = true;
	}

	/**
	 * Parses the partition tool's --info output line by line. Each field is taken from the first
	 * line that matches its label and is never overwritten; after a match, the loop moves on to
	 * the next line. Disk and number are set only inside the loop, so empty output returns a bean
	 * with no fields set.
	 */
	public static SectorsInfoBean getSectorsInfo(List<String> output, String sectorsNumber, String sectors) {
		SectorsInfoBean sectorsInfo = new SectorsInfoBean();
		for (String out : output) {
			sectorsInfo.setSectorsNumber(sectorsNumber);
			sectorsInfo.setSectors(sectors);
			if(TextUtils.isEmpty(sectorsInfo.getSectorsCode1())) {
				// The value starts after the 21-character label and stops at the first " (" on the
				// line. Example: "Partition GUID code: ABCD (Linux filesystem)" gives ABCD.
				int start_flag = out.indexOf("Partition GUID code: ");
				int end_flag = out.indexOf(" (");

				if (start_flag != -1 && end_flag != -1) {
					sectorsInfo.setSectorsCode1(out.substring(start_flag + 21, end_flag));
					continue;
				}
			}
			if(TextUtils.isEmpty(sectorsInfo.getSectorsCode2())) {
				// The unique GUID runs from the end of the 23-character label to the end of the
				// line.
				int start_flag = out.indexOf("Partition unique GUID: ");
				if (start_flag != -1) {
					sectorsInfo.setSectorsCode2(out.substring(start_flag + 23));
					continue;
				}
			}
			if(TextUtils.isEmpty(sectorsInfo.getSectorsStart())) {
				// Example: "First sector: 2048 (at 1024.0 KiB)" skips the 14 label characters and
				// stops before " (", giving 2048.
				int start_flag = out.indexOf("First sector: ");
				int end_flag = out.indexOf(" (");
				if (start_flag != -1 && end_flag != -1) {
					sectorsInfo.setSectorsStart(out.substring(start_flag + 14, end_flag));
					continue;
				}
			}
			if(TextUtils.isEmpty(sectorsInfo.getSectorsEnd())) {
				// Same pattern as the first sector, with the 13-character label.
				int start_flag = out.indexOf("Last sector: ");
				int end_flag = out.indexOf(" (");
				if (start_flag != -1 && end_flag != -1) {
					sectorsInfo.setSectorsEnd(out.substring(start_flag + 13, end_flag));
					continue;
				}
			}
			if(TextUtils.isEmpty(sectorsInfo.getSectorsSize())) {
				// The size is the sector count between the 16-character label and " sectors (".
				// Example: "Partition size: 131072 sectors (512.0 MiB)" gives 131072.
				int start_flag = out.indexOf("Partition size: ");
				int end_flag = out.indexOf(" sectors (");
				if (start_flag != -1 && end_flag != -1) {
					sectorsInfo.setSectorsSize(out.substring(start_flag + 16, end_flag));
					continue;
				}
			}
			if(TextUtils.isEmpty(sectorsInfo.getSectorsName())) {
				// The name starts after the 17 characters up to and including the opening quote,
				// and the last character, the closing quote, is dropped. Example: "Partition name:
				// 'boot_a'" gives boot_a.
				int start_flag = out.indexOf("Partition name: '");
				int end_flag = out.length() - 1;
				if (start_flag != -1 && end_flag >= 0) {
					sectorsInfo.setSectorsName(out.substring(start_flag + 17, end_flag));
					continue;
				}
			}

		}
		return sectorsInfo;
	}



	/**
	 * Runs only while Constants.sdaSDFList is empty, so later calls reuse the cached list. The
	 * first command comes from NativeMethodUtils; if its output lacks sda1 through sdf1, three
	 * directory listings are tried in turn. The output of the last command tried is added even
	 * when none matched.
	 */
	public static void getCommandResult() {
		if (Constants.sdaSDFList.size() == 0) {
			Shell.Result result = Shell
					.cmd(NativeMethodUtils.getByNamePath())
					.exec();
			List<String> out = result.getOut();
			// List.contains compares whole lines, so sda1 must appear as a line of its own.
			if (!(out.contains("sda1") || out.contains("sdb1") || out.contains("sdc1") || out.contains("sdd1") || out.contains("sde1") || out.contains("sdf1"))) {
				out = Shell.cmd("ls /dev/block/bootdevice/by-name/").exec().getOut();
			}
			if (!(out.contains("sda1") || out.contains("sdb1") || out.contains("sdc1") || out.contains("sdd1") || out.contains("sde1") || out.contains("sdf1"))) {
				out = Shell.cmd("ls /dev/block/by-name/").exec().getOut();
			}

			if (!(out.contains("sda1") || out.contains("sdb1") || out.contains("sdc1") || out.contains("sdd1") || out.contains("sde1") || out.contains("sdf1"))) {
				out = Shell.cmd("ls /dev/block/").exec().getOut();
			}
			Constants.sdaSDFList.addAll(out);
		}

	}

	/**
	 * Sums sector counts from Constants.sectorsInfoAllMap. Names in the first list are left out.
	 * Names outside the second list count twice; names in it count once, and cust counts only when
	 * neither vendor nor super is in the map. A fixed 1024 * 256 = 262144 is added at the end.
	 * Example: boot at 131072 and system at 2000 give 262144 + 2000 + 262144 = 526288.
	 */
	public static long setSectorsCountSize(BaseActivity activity) {
		// An AtomicLong lets the lambda add to a running total, since a lambda cannot assign to a
		// local variable.
		AtomicLong al = new AtomicLong();
		Constants.sectorsInfoAllMap.forEach((s, sectorsInfoBean) -> {
			if (!(("userdata").equals(s) ||
					("userdata_ext").equals(s) ||
					("userdata_a").equals(s) ||
					("userdata_b").equals(s) ||
					("esp").equals(s) ||
					("pe").equals(s) ||
					("win").equals(s) ||
					("mindowsesp").equals(s) ||
					("sharedspace").equals(s) ||
					("mindowswin").equals(s) ||
					("mindowsdat").equals(s) ||
					("rtempi").equals(s) ||
					("rannki").equals(s) ||
					("super2").equals(s) ||
					("super3").equals(s) ||
					("super4").equals(s) ||
					("super5").equals(s) ||
					("system2").equals(s) ||
					("system3").equals(s) ||
					("system4").equals(s) ||
					("system5").equals(s) ||
					("system_a2").equals(s) ||
					("system_a3").equals(s) ||
					("system_a4").equals(s) ||
					("system_a5").equals(s) ||
					("system_b2").equals(s) ||
					("system_b3").equals(s) ||
					("system_b4").equals(s) ||
					("system_b5").equals(s) ||
					("vendor2").equals(s) ||
					("vendor3").equals(s) ||
					("vendor4").equals(s) ||
					("vendor5").equals(s) ||
					("vendor_a2").equals(s) ||
					("vendor_a3").equals(s) ||
					("vendor_a4").equals(s) ||
					("vendor_a5").equals(s) ||
					("vendor_b2").equals(s) ||
					("vendor_b3").equals(s) ||
					("vendor_b4").equals(s) ||
					("vendor_b5").equals(s) ||
					("cust2").equals(s) ||
					("cust3").equals(s) ||
					("cust4").equals(s) ||
					("cust5").equals(s) ||
					("modem2").equals(s) ||
					("modem3").equals(s) ||
					("modem4").equals(s) ||
					("modem5").equals(s) ||
					("modem_a2").equals(s) ||
					("modem_a3").equals(s) ||
					("modem_a4").equals(s) ||
					("modem_a5").equals(s) ||
					("modem_b2").equals(s) ||
					("modem_b3").equals(s) ||
					("modem_b4").equals(s) ||
					("modem_b5").equals(s)

			)) {
				if (!(("super").equals(s)||
						("system").equals(s)||
						("system_a").equals(s)||
						("system_b").equals(s)||
						("vendor").equals(s)||
						("vendor_a").equals(s)||
						("vendor_b").equals(s)||
						("product_a").equals(s)||
						("product_b").equals(s)||
						("odm_a").equals(s)||
						("odm_b").equals(s)||
						("cust").equals(s)
						)){
					al.addAndGet(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()) * 2);
				} else {
					if (("cust").equals(s)) {
						// cust is added at single size only when both vendor and super are missing
						// from the map.
						if (Constants.sectorsInfoAllMap.get("vendor") == null && Constants.sectorsInfoAllMap.get("super") == null) {
							al.addAndGet(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()));
						}
					}else{
						al.addAndGet(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()));
					}
				}
			}
		});
		al.addAndGet(1024 * 256);
		return al.get();
	}

	/**
	 * 文件生成MD5
	 *
	 * @param fullPathName 文件路径
	 */
	public static String generateMD5(String fullPathName) {
		// Returns null for a path that is not a regular file, or when hashing fails.
		File file = new File(fullPathName);
		if (!file.isFile()) {
			return null;
		}
		byte[] buffer = createChecksum(fullPathName);
		if (buffer == null)
			return null;

		StringBuilder strBuilder = new StringBuilder();
		for (int i = 0; i < buffer.length; i++) {
			// Each byte is masked to 0-255 and offset by 0x100 so that it always prints as three
			// hex digits; dropping the leading 1 keeps a leading zero. Example: 0x0a gives 266,
			// then "10a", then "0a".
			strBuilder.append(Integer.toString((buffer[i] & 0xff) + 0x100, 16).substring(1));
		}
		return strBuilder.toString();
	}


	/**
	 * Reads the whole file through an MD5 digest and returns the 16-byte result. It returns null
	 * for a missing file, a read error or an unavailable algorithm, and the stream is closed in
	 * every case.
	 */
	public static byte[] createChecksum(String fullPathName) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fullPathName);
			// A 100 MiB buffer is allocated on every call, so each call needs that much free heap.
			byte[] buffer = new byte[100 * 1024 * 1024];
			MessageDigest complete = MessageDigest.getInstance("MD5");
			int numRead;
			do {
				numRead = fis.read(buffer);
				if (numRead != -1) {
					complete.update(buffer, 0, numRead);
				}
			} while (numRead != -1);

			return complete.digest();
		} catch (FileNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (IOException e) {
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {

			}
		}
		return null;
	}

	/**
	 * Returns, in input order and with duplicates kept, the names that are not in the fixed skip
	 * set and do not appear as a word in /proc/mounts. The result is a raw List of String.
	 */
	public static List getPartitionList(List<String> partition) {
		List<String> selectPartition = new ArrayList<> ();
		for (String data : partition) {
			switch (data) {
				case "vendor_a":
				case "vendor_b":
				case "opporeserve1":
				case "opporeserve2":
				case "opporeserve3":
				case "opporeserve4":
				case "opporeserve5":
				case "system2":
				case "system3":
				case "system4":
				case "system5":
				case "vendor_a2":
				case "vendor_a3":
				case "vendor_a4":
				case "vendor_a5":
				case "vendor_b2":
				case "vendor_b3":
				case "vendor_b4":
				case "vendor_b5":
				case "modem2":
				case "modem3":
				case "modem4":
				case "modem5":
				case "product_a":
				case "product_b":
				case "mdm1m9kefs1":
				case "mdm1m9kefs2":
				case "mdm1m9kefs3":
				case "mdm1m9kefsc":
				case "oplusreserve1":
				case "oplusreserve2":
				case "oplusreserve3":
				case "oplusreserve4":
				case "oplusreserve5":
				case "protect1":
				case "protect2":
				case "rannki":
				case "rtempi":
				case "super2":
				case "super3":
				case "super4":
				case "super5":
				case "system":
				case "oplusstanvbk_a":
				case "oplusstanvbk_b":
				case "vendor":
				case "oppodycnvbk":
				case "persist":
				case "modem_a2":
				case "modem_a3":
				case "modem_a4":
				case "modem_a5":
				case "modem_b2":
				case "modem_b3":
				case "modem_b4":
				case "modem_b5":
				case "modemst1":
				case "modemst2":
				case "mindowsdat":
				case "mindowsesp":
				case "mindowswin":
				case "metadata":
				case "oppostanvbk":
				case "system_ext_a":
				case "system_ext_b":
				case "private":
				case "product":
				case "userdata":
				case "OP":
				case "pe":
				case "esp":
				case "frp":
				case "fsc":
				case "fsg":
				case "odm":
				case "sda":
				case "sdb":
				case "sdc":
				case "sdd":
				case "sde":
				case "sdf":
				case "sdg":
				case "sdh":
				case "win":
				case "OP_a":
				case "OP_b":
				case "cust":
				case "misc":
				case "ocdt":
				case "cache":
				case "cust2":
				case "cust3":
				case "cust4":
				case "cust5":
				case "modem":
				case "nvcfg":
				case "nvram":
				case "odm_a":
				case "odm_b":
				case "param":
				case "super":
				case "vendor2":
				case "vendor3":
				case "vendor4":
				case "vendor5":
				case "persist2":
				case "persist3":
				case "persist4":
				case "persist5":
				case "sharedspace":
				case "system_ext":
				case "userdata_ext":
				case "rawdump":
				case "system_a2":
				case "system_a3":
				case "system_a4":
				case "system_a5":
				case "system_b2":
				case "system_b3":
				case "system_b4":
				case "system_b5":
				case "mmcblk0":
				case "modem_a":
				case "modem_b":
				case "mdm1oemnvbktmp":
				case "oplusdycnvbk":
				case "system_a":
				case "system_b":
				case "DRIVER":
				case "userdata_a":
				case "userdata_b":
					break;
				default:
					// Each remaining name gets a temporary script in nitiFile that pipes
					// /proc/mounts through grep -w, so only a whole-word match counts.
					SuFile shellPath = new SuFile(Constants.fileDir+"/nitiFile/MountPartitionActivity_adapter_cat_"+data+".sh");
					fileWriter(shellPath.getPath(),Constants.fileDir +
							"/nitiFile/busybox cat /proc/mounts | grep -w " + data);

					// The script is run through a command prefix decoded from base64 and joined to
					// Constants.fileDir, followed by sh and the script path.
					Shell.Result result = Shell
							.cmd(Constants.fileDir +
									StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
									"sh " + shellPath.getPath())
							.exec();

					// No grep output means the name was not found in the mount table, so the name
					// is kept.
					if(result.getOut().isEmpty()) {
						selectPartition.add(data);
					}
					// The script is deleted after each name, whether or not it matched.
					shellPath.delete();
					break;
			}
		}
		return selectPartition;
	}

	/**
	 * Both paths come from native base64 strings. It stops if rannki is already in /proc/mounts,
	 * optionally sets SELinux permissive, mounts blockPath + rannki on the first path, then
	 * bind-mounts that onto the second. blockPath must end with a separator. Each step is checked
	 * by reading /proc/mounts again, and results are shown as toasts.
	 */
	public static void mountRannkiSD(Activity activity,String blockPath,boolean closeSelinux) {
		String mntSdRannki = StringUtils.decodeBase64(NativeMethodUtils.getMntRannki());
		String sdcardSdRannki = StringUtils.decodeBase64(NativeMethodUtils.getSdcardRannkiSD());

		List<String> rannki = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
				StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
				Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"rannki\"").exec().getOut();

		if (rannki.size() > 0) {
			StringUtils.showToast(activity.getResources().getString(R.string.error_rannki_mounted));
			return;
		}

		if(closeSelinux){
			Shell.cmd("setenforce 0").exec();
		}

		// flag is true when getenforce prints permissive or disabled in either capitalization.
		// With no output it stays false, and the policy steps further down run.
		List<String> out = Shell.cmd("getenforce").exec().getOut();
		boolean flag = false;
		if(!out.isEmpty()){
			flag = "permissive".equals(out.get(0)) || "Permissive".equals(out.get(0)) || "disabled".equals(out.get(0)) || "Disabled".equals(out.get(0));
		}

		// Both commands run in one call: the directory is created first, then the mount runs
		// through the decoded command prefix.
		Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p " + mntSdRannki,
				activity.getFilesDir().getAbsolutePath() +
						StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
						"mount " + blockPath + "rannki " + mntSdRannki).exec();
		List<String> resultOut = Shell
				.cmd(activity.getFilesDir().getAbsolutePath() +
						StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
						Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"rannki\"")
				.exec()
				.getOut();


		// The mount counts as successful only if rannki now appears in /proc/mounts.
		if(resultOut.size() > 0) {
			Shell.cmd("chmod 0777 -R " + mntSdRannki + "/*", "chown -R media_rw:media_rw " + mntSdRannki).exec();

			// The bind mount is written to a script so it can run through the same command prefix.
			// Within one batch, the script is made executable, run and then removed.
			fileWriter(activity.getFilesDir().getAbsolutePath() + "/nitiFile/bind_rannkisd.sh", "mount --bind " + mntSdRannki + " " + sdcardSdRannki);
			Shell.cmd(
					Constants.fileDir + "/nitiFile/busybox mkdir -p " + sdcardSdRannki,
					"chmod 0777 " + sdcardSdRannki,
					"chown media_rw " + sdcardSdRannki,
					"chgrp media_rw " + sdcardSdRannki,
					"chmod 0777 " + activity.getFilesDir().getAbsolutePath() + "/nitiFile/bind_rannkisd.sh",
					activity.getFilesDir().getAbsolutePath() +
							StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
							"sh " + activity.getFilesDir().getAbsolutePath() + "/nitiFile/bind_rannkisd.sh",
					"rm -rf " + activity.getFilesDir().getAbsolutePath() + "/nitiFile/bind_rannkisd.sh"
			).exec();

			String value = activity.getResources().getString(R.string.mount_rannkisd_success);

			// An empty listing of /sdcard right after the bind makes the code undo the bind and
			// check the mount table again.
			List<String> outputResult2 = Shell.cmd("ls /sdcard/").exec().getOut();
			if (outputResult2.size() == 0) {
				Shell.cmd(activity.getFilesDir().getAbsolutePath() + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "umount " + sdcardSdRannki).exec();

				outputResult2 = Shell.cmd(
						activity.getFilesDir().getAbsolutePath() +
								StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
								Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"RannkiSD\"")
						.exec()
						.getOut();
				// If RannkiSD is still listed in /proc/mounts, remind02 is appended to the
				// message. Otherwise the bind target is removed, but only when it is empty.
				if (outputResult2.size() > 0) {
					value = value + activity.getResources().getString(R.string.remind02);
				} else {
					outputResult2 = Shell.cmd("ls " + sdcardSdRannki).exec().getOut();
					if (outputResult2.size() == 0) {
						Shell.cmd("rm -rf " + sdcardSdRannki).exec();
					}
				}
			} else {
				// When SELinux is enforcing, the bind target is relabelled with the context of
				// external storage, and live policy rules are added through the bundled
				// magiskpolicy.
				if (!flag) {

					// The first column of ls -Z on external storage is taken as the context. With
					// no output, the default u:object_r:fuse:s0 is used.
					List<String> getenforce = Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/busybox ls -Z " + Environment.getExternalStorageDirectory().getPath() + " | awk '{print $1}'").exec().getOut();
					String contexts = "u:object_r:fuse:s0";
					if (getenforce.size() > 0) {
						contexts = getenforce.get(0);
					}
					Shell.cmd("chcon -R " + contexts + " " + sdcardSdRannki).exec();

					String remindText = contexts;
					// A context has the form user:role:type:level, so index 2 is the type.
					// Example: u:object_r:fuse:s0 gives fuse.
					String[] r = remindText.split(":");

					//MediaProvider访问Rannki
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow mediaprovider_app " + r[2] + " dir { getattr read write search open add_name create ioctl setattr remove_name rmdir }\" ").exec();
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow mediaprovider_app " + r[2] + " file { getattr read write open create ioctl setattr unlink execute }\"").exec();
					//允许Rannki的标签关联到labeledfs文件系统
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow " + r[2] + " labeledfs filesystem associate\"").exec();
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow fuse labeledfs filesystem associate\"").exec();
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow untrusted_app_30 rootfs dir { read getattr open }\"").exec();
					Shell.cmd(activity.getFilesDir().getAbsolutePath() + "/nitiFile/magiskpolicy --live \"allow untrusted_app_30 rootfs file { read getattr open }\"").exec();

					value += activity.getResources().getString(R.string.remind01);
				}
			}

			StringUtils.showToast(value);

		} else {
			// On failure, the mount point is removed only if it is empty, so files already in it
			// are kept.
			StringUtils.showToast(activity.getResources().getString(R.string.mount_rannki_failed));

			List<String> outputResult2 = Shell.cmd("ls " + mntSdRannki).exec().getOut();
			if (outputResult2.size() == 0) {
				Shell.cmd("rm -rf " + mntSdRannki).exec();
			}
		}
	}

	/**
	 * Undoes mountRannkiSD in reverse order: first the bind mount at the second path, then the
	 * rannki mount. After each umount, /proc/mounts is read again, and an entry that is still
	 * listed stops the process with umount_failed. A mount point is removed only when its listing
	 * is empty.
	 */
	public static void unMountRannkiSD(Activity activity) {
		String mntSdRannki = StringUtils.decodeBase64(NativeMethodUtils.getMntRannki());
		String sdcardSdRannki = StringUtils.decodeBase64(NativeMethodUtils.getSdcardRannkiSD());

		List<String> rannki = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
				StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
				Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"rannki\"").exec().getOut();
		if (rannki.size() > 0) {
			List<String> outputResult5 = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
					StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
					Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"RannkiSD\"").exec().getOut();
			if (outputResult5.size() > 0) {

				Shell.cmd(activity.getFilesDir().getAbsolutePath() +
						StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
						"umount " + sdcardSdRannki).exec();

				outputResult5 = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
						StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
						Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"RannkiSD\"").exec().getOut();
				if (outputResult5.size() > 0) {
					StringUtils.showToast(activity.getResources().getString(R.string.umount_failed));
				} else {
					outputResult5 = Shell.cmd("ls " + sdcardSdRannki).exec().getOut();
					if (outputResult5.size() == 0) {
						Shell.cmd("rm -rf " + sdcardSdRannki).exec();
					}
					Shell.cmd(activity.getFilesDir().getAbsolutePath() +
							StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
							"umount " + mntSdRannki).exec();


					outputResult5 = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
							StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
							Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"rannki\"").exec().getOut();
					if (outputResult5.size() > 0) {
						StringUtils.showToast(activity.getResources().getString(R.string.umount_failed));
					} else {
						StringUtils.showToast(activity.getResources().getString(R.string.umount_success));

						outputResult5 = Shell.cmd("ls " + mntSdRannki).exec().getOut();
						if (outputResult5.size() == 0) {
							Shell.cmd("rm -rf " + mntSdRannki).exec();
						}
					}
				}
			} else {
				// With no bind mount present, only the rannki mount is unmounted and checked.
				Shell.cmd(activity.getFilesDir().getAbsolutePath() + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "umount " + mntSdRannki).exec();

				rannki = Shell.cmd(activity.getFilesDir().getAbsolutePath() +
						StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") +
						Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w \"rannki\"").exec().getOut();
				if (rannki.size() > 0) {
					StringUtils.showToast(activity.getResources().getString(R.string.umount_failed));
				} else {
					StringUtils.showToast(activity.getResources().getString(R.string.umount_success));

					rannki = Shell.cmd("ls " + mntSdRannki).exec().getOut();
					if (rannki.size() == 0) {
						Shell.cmd("rm -rf " + mntSdRannki).exec();
					}
				}
			}
		} else {
			// Nothing is unmounted when rannki is not in the mount table.
			StringUtils.showToast(activity.getResources().getString(R.string.rannki_has_not_mounted));
		}
	}

	/**
	 * Deletes the contents of /sdcard/Rannki through the root shell and keeps the directory.
	 */
	public static void clearRannkiFile() {
		String execCommand = "rm -rf /sdcard/Rannki/*";
		Shell.cmd(execCommand).exec();
	}

	/**
	 * Lists fileDir through SuFile, so root can read directories the app itself cannot.
	 * Directories come first when fileDirectory is true. Files follow when fileEndWith is true and
	 * their lower-cased extension, dot included, is in fileDirectoryList. Each such file goes
	 * through parseApk. A null listing gives an empty list.
	 */
	public static List<FileDirectoryBean> initFileDirectoryBeanList(Context context, String fileDir, List<String> fileDirectoryList, boolean fileDirectory, boolean fileEndWith) {
		List<FileDirectoryBean> fileList = new ArrayList<>();
		List<FileDirectoryBean> fileListDir = new ArrayList<>();
		List<FileDirectoryBean> fileListApk = new ArrayList<>();

		if(!fileDir.endsWith("/")){
			fileDir+="/";
		}
		SuFile file = new SuFile(fileDir);
		SuFile[] files = file.listFiles();
		if(files != null){
			for (SuFile tempF : files) {
				String filePath = tempF.getPath();
				String fileName = tempF.getName();

				if (tempF.isDirectory()) {
					if (fileDirectory) {
						FileDirectoryBean fileDirectoryBean = new FileDirectoryBean();
						fileDirectoryBean.setIvFileOrDirectory(false);
						fileDirectoryBean.setTvName(fileName);
						fileDirectoryBean.setPath(filePath);
						fileListDir.add(fileDirectoryBean);
					}
				} else {
					if (fileEndWith) {
						// Example: App.APK gives .apk, which must be in fileDirectoryList in lower
						// case. Names without a dot are skipped here.
						if (fileName.contains(".") && fileDirectoryList.contains(fileName.substring(fileName.lastIndexOf(".")).toLowerCase())) {
							FileDirectoryBean fileDirectoryBean = MethodUtils.parseApk(context,filePath);
							fileDirectoryBean.setIvFileOrDirectory(true);
							fileDirectoryBean.setTvName(fileName);
							fileDirectoryBean.setPath(filePath);
							fileListApk.add(fileDirectoryBean);
						}
					}
				}
			}
		}
		fileList.addAll(fileListDir);
		fileList.addAll(fileListApk);
		return fileList;
	}

	/**
	 * Replaces the file's content with bashString. Errors are ignored, so callers that then run
	 * the file cannot tell whether it was written.
	 */
	public static void fileWriter(String fileName, String bashString) {
		try {
			File file = new File(fileName);
			Writer fileWriter = new FileWriter(file);
			fileWriter.write(bashString);
			fileWriter.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Copies field by field, so changes to the copy leave the bean cached in the map untouched. A
	 * null source gives null.
	 */
	public static SectorsInfoBean copySectorsInfo(SectorsInfoBean sourceSectorsInfo) {
		if (sourceSectorsInfo == null) {
			return null;
		}
		SectorsInfoBean destSectorsInfo = new SectorsInfoBean();

		destSectorsInfo.setSectorsNumber(sourceSectorsInfo.getSectorsNumber());
		destSectorsInfo.setSectorsName(sourceSectorsInfo.getSectorsName());
		destSectorsInfo.setSectorsCode1(sourceSectorsInfo.getSectorsCode1());
		destSectorsInfo.setSectorsCode2(sourceSectorsInfo.getSectorsCode2());
		destSectorsInfo.setSectorsStart(sourceSectorsInfo.getSectorsStart());
		destSectorsInfo.setSectorsEnd(sourceSectorsInfo.getSectorsEnd());
		destSectorsInfo.setSectors(sourceSectorsInfo.getSectors());
		destSectorsInfo.setSectorsSize(sourceSectorsInfo.getSectorsSize());

		return destSectorsInfo;
	}

	/**
	 * Runs --info for one partition and returns true when no output line contains Partition name:.
	 * isSonZaiSector returns the opposite for the same output.
	 */
	public static boolean hanDanSectors3(String sectors, String sectorsNumber) {
		Shell.Result result = Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + " --info=" + sectorsNumber).exec();
		if (result.getOut().size() > 0) {
			for (String data : result.getOut()) {
				if (data.indexOf("Partition name:") != -1) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The command is the tool, the disk, a fragment from NativeMethodUtils and partitionCount,
	 * joined with no separators, so the fragment must supply any spacing.
	 */
	public static void setResizeTable(String partitionCount, String sectors) {
		String sh = (Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + NativeMethodUtils.resizeTable() + partitionCount;
		Shell.cmd(sh).exec();
	}

	/**
	 * The tool is chosen by existBunku as elsewhere, but both the system name and the bundled path
	 * come from NativeMethodUtils.
	 */
	public static void deleteSector(String sectorsNumber, String sectors) {
		Shell.cmd((Constants.existBunku ?
				NativeMethodUtils.getSgdiskStr() : (Constants.fileDir + NativeMethodUtils.nitiFileBunku())) + " /dev/block/" + sectors + " --delete=" + sectorsNumber).exec();
	}

	/**
	 * Recreates a partition from a bean. Four commands in one batch create it from sectorsStart to
	 * sectorsEnd, then set its name, its type GUID (Code1) and its unique GUID (Code2). Each later
	 * command reuses the prefix with --new= swapped for its option. Example: disk sda, number 5
	 * and range 2048 to 4095 give /dev/block/sda --new=5:2048:4095.
	 */
	public static void newSector(SectorsInfoBean sectorsInfoBean, String sectorsStart, String sectorsEnd) {
		String prefix = (Constants.existBunku ? "sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectorsInfoBean.getSectors() + " --new=";
		Shell.cmd(prefix + sectorsInfoBean.getSectorsNumber() + ":" + sectorsStart+ ":" + sectorsEnd,
				prefix.replace("--new=", "--change-name=") + sectorsInfoBean.getSectorsNumber()+ ":" + sectorsInfoBean.getSectorsName(),
				prefix.replace("--new=", "--typecode=") + sectorsInfoBean.getSectorsNumber()+ ":" + sectorsInfoBean.getSectorsCode1(),
				prefix.replace("--new=", "--partition-guid=") + sectorsInfoBean.getSectorsNumber()+ ":" + sectorsInfoBean.getSectorsCode2()).exec();
	}

	public static boolean isSonZaiSector(String sectors, String sectorsNumber) {
		Shell.Result result = Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + " --info=" + sectorsNumber).exec();
		if (result.getOut().size() > 0) {
			for (String data : result.getOut()) {
				if (data.indexOf("Partition name:") != -1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Unlike getSectorsInfo, the end marker here is " (at". Returns an empty string when no line
	 * matches.
	 */
	public static String getSectorsEnd(String sectorsNumber, String sectors) {
		Shell.Result result = Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + " --info=" + sectorsNumber).exec();
		if (result.getOut().size() > 0) {
			for (String out : result.getOut()) {
				int start_flag = out.indexOf("Last sector: ");
				int end_flag = out.indexOf(" (at");
				if (start_flag != -1 && end_flag != -1) {
					return out.substring(start_flag + 13, end_flag);
				}
			}
		}
		return "";
	}

	/**
	 * Returns the sector count text from --info, or an empty string when no line matches.
	 */
	public static String getSectorsSize(String sectorsNumber, String sectors) {
		Shell.Result result = Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + " --info=" + sectorsNumber).exec();
		if (result.getOut().size() > 0) {
			for (String out : result.getOut()) {
				int start_flag = out.indexOf("Partition size: ");
				int end_flag = out.indexOf(" sectors (");
				if (start_flag != -1 && end_flag != -1) {
					return out.substring(start_flag + 16, end_flag);
				}
			}
		}
		return "";
	}

	/**
	 * filePath is run as a shell command, not read as a file. The output lines are joined as 【a,
	 * b】, dropping the final comma and space, and the line count is stored as text. With no
	 * output, a snackbar is shown and the map holds an empty list and a count of 0. Example: lines
	 * x and y give 【x, y】 and 2.
	 */
	public static Map getFileList(String filePath, BaseActivity activity) {
		Map map = new HashMap();
		StringBuilder sb = new StringBuilder("【");
		Shell.Result result = Shell.cmd(filePath).exec();
		if (result.getOut().size() > 0) {
			for (String out : result.getOut()) {
				sb.append(out + ", ");
			}
			map.put("fileList", sb.toString().substring(0, sb.toString().length() - 2) + "】");
			map.put("count", result.getOut().size()+"");
			return map;
		} else {
			MethodUtils.showSnackbar(activity,activity.getResources().getString(R.string.host) + "254",
					Snackbar.LENGTH_LONG, null);
		}
		map.put("fileList", "");
		map.put("count", "0");
		return map;
	}

	/**
	 * path must end with a separator and must hold bootimg.zip and a busybox binary. The commands
	 * run in order in one root shell, so the cd applies to the copy, unzip and chmod that follow.
	 * /data/Rannki is emptied before each unpack.
	 */
	public static void unzipBootimgTools(String path){
		Shell.cmd("if [ ! -d /data/Rannki/ ]; then\n" +
						Constants.fileDir + "/nitiFile/busybox mkdir /data/Rannki\n" +
						"fi",
				"rm -rf /data/Rannki/*",
				"cd /data/Rannki",
				"cp " + path + "bootimg.zip ./bootimg.zip",
				path + "busybox unzip ./bootimg.zip",
				"rm -rf ./bootimg.zip",
				"chmod -R 0777 ./bootimg").exec();
	}

	/**
	 * Checks that the cached entry for sectorsName has the given name, number and disk. A mismatch
	 * shows the delete error text and a missing entry shows the resize error text; both return
	 * false.
	 */
	public static boolean hanDanHyouSyuSei(String sectorsName, String sectorsNumber, String sectors, BaseActivity activity) {
		boolean flag = true;

		SectorsInfoBean sib = Constants.sectorsInfoAllMap.get(sectorsName);
		if (sib != null) {
			if (!(sectorsName.equals(sib.getSectorsName()) && sectorsNumber.equals(sib.getSectorsNumber()) && sectors.equals(sib.getSectors()))) {
				MethodUtils.showSnackbar(activity,
						activity.getResources().getString(R.string.delete_error2) + sectorsName
								+ activity.getResources().getString(R.string.delete_error3), Snackbar.LENGTH_LONG, null);
				flag = false;
			}
		} else {
			MethodUtils.showSnackbar(activity,
					activity.getResources().getString(R.string.resize_error2) + sectorsName
							+ activity.getResources().getString(R.string.resize_error4), Snackbar.LENGTH_LONG, null);
			flag = false;
		}

		return flag;
	}

	/**
	 * Prints the disk's table with the bundled parted. Returns false, and shows a snackbar, when
	 * any non-blank line starts with number once trimmed.
	 */
	public static boolean hanDanSectors(String selectSector, String number, BaseActivity activity) {
		boolean flag = true;
		Shell.Result result = Shell.cmd(Constants.fileDir +
				"/nitiFile/parted /dev/block/" + selectSector + " p").exec();
		if (result.getOut().size() > 0) {
			for (String out : result.getOut()) {
				if (!TextUtils.isEmpty(out.trim()) && number.equals(out.trim().substring(0, number.length()))) {
					flag = false;
					break;
				}
			}
		}

		if (!flag) {
			MethodUtils.showSnackbar(activity, activity.getResources().getString(R.string.error_is_modified), Snackbar.LENGTH_LONG, null);
		}

		return flag;
	}

	/**
	 * Returns the boolean stored under temporaryProductionPermission.
	 */
	public static boolean checkPermission() {
		return MMKVStorageUtils.getBoolean("temporaryProductionPermission");
	}


	/**
	 * Like newSector, but only creates the partition and sets its name; type and unique GUID are
	 * left to the tool.
	 */
	public static void newRtempiRannkiSector(SectorsInfoBean sectorsInfoBean, String sectorsStart, String sectorsEnd) {
		String prefix = (Constants.existBunku ? "sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectorsInfoBean.getSectors() + " --new=";
		Shell.cmd(prefix + sectorsInfoBean.getSectorsNumber() + ":" + sectorsStart+ ":" + sectorsEnd,
				prefix.replace("--new=", "--change-name=") + sectorsInfoBean.getSectorsNumber()+ ":" + sectorsInfoBean.getSectorsName()).exec();
	}

	/**
	 * Renames partition sectorsNumber on the given disk to name.
	 */
	public static void changeNameSector(String sectorsNumber, String sectors, String name) {
		Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + sectors + " --change-name=" + sectorsNumber + ":" + name).exec();
	}

	/**
	 * Treats the last line of --print output as the last table row: the number is the text before
	 * its first space and the name is the text after its last space. Example: "34 1000 2047 512.0
	 * KiB 8300 userdata" gives 34 and userdata. Empty output gives empty strings.
	 */
	public static SectorsInfoBean getEndSectorsNumber(String selectPartition) {
		SectorsInfoBean esib = new SectorsInfoBean();
		Shell.Result result = Shell.cmd((Constants.existBunku ?
				"sgdisk" : Constants.fileDir + "/nitiFile/bunku") + " /dev/block/" + selectPartition + " --print").exec();
		if (result.getOut().size() > 0) {
			String out = result.getOut().get((result.getOut().size() - 1)).trim();
			esib.setSectorsNumber(out.substring(0, out.indexOf(" ")));
			esib.setSectorsName(out.substring(out.lastIndexOf(" ") + 1));
		}else{
			esib.setSectorsNumber("");
			esib.setSectorsName("");
		}
		return esib;
	}

	/**
	 * Returns the bytes available to the app on the filesystem holding fileDir, as available
	 * blocks times block size. Example: 1000 blocks of 4096 bytes give 4096000.
	 */
	public static long getAvailableSpace(String fileDir) {
		StatFs statFs = new StatFs(fileDir);
		return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
	}

	/**
	 * Puts a backslash before each shell special character. Backslashes are doubled first, so the
	 * ones added by later steps are not doubled again. Example: a b(1) becomes a\ b\(1\). Null or
	 * empty input gives an empty string.
	 */
	public static String shellHandle(String dataPath) {
		if (TextUtils.isEmpty(dataPath)) {
			return "";
		}
		return dataPath.replaceAll("\\\\", "\\\\\\\\")
				.replaceAll(" ", "\\\\ ")
				.replaceAll("\\(", "\\\\(")
				.replaceAll("\\)", "\\\\)")
				.replaceAll(";", "\\\\;")
				.replaceAll("&", "\\\\&")
				.replaceAll("\\|", "\\\\|")
				.replaceAll(">", "\\\\>")
				.replaceAll("<", "\\\\<")
				.replaceAll("\"", "\\\\\"")
				.replaceAll("'", "\\\\'")
				.replaceAll("`", "\\\\`")
				.replaceAll("\\$", "\\\\\\$")
				.replaceAll("\\*", "\\\\*")
				.replaceAll("\\?", "\\\\?");
	}

	/**
	 * Builds a new mutable list on every call, so a caller may change it without affecting other
	 * callers.
	 */
	public static List<String> getZikuBackSkipList(){
		List<String> skipList = new ArrayList<>();
		skipList.add("userdata");
		skipList.add("userdata_a");
		skipList.add("userdata_b");
		skipList.add("userdata_ext");
		skipList.add("rtempi");
		skipList.add("rannki");
		skipList.add("super2");
		skipList.add("super3");
		skipList.add("super4");
		skipList.add("super5");
		skipList.add("system2");
		skipList.add("system3");
		skipList.add("system4");
		skipList.add("system5");
		skipList.add("vendor2");
		skipList.add("vendor3");
		skipList.add("vendor4");
		skipList.add("vendor5");
		skipList.add("modem2");
		skipList.add("modem3");
		skipList.add("modem4");
		skipList.add("modem5");
		skipList.add("modem_a2");
		skipList.add("modem_a3");
		skipList.add("modem_a4");
		skipList.add("modem_a5");
		skipList.add("modem_b2");
		skipList.add("modem_b3");
		skipList.add("modem_b4");
		skipList.add("modem_b5");
		skipList.add("persist2");
		skipList.add("persist3");
		skipList.add("persist4");
		skipList.add("persist5");
		skipList.add("cust2");
		skipList.add("cust3");
		skipList.add("cust4");
		skipList.add("cust5");
		skipList.add("mmcblk0");
		skipList.add("sda");
		skipList.add("sdb");
		skipList.add("sdc");
		skipList.add("sdd");
		skipList.add("sde");
		skipList.add("sdf");
		skipList.add("sdg");
		skipList.add("sdh");
		skipList.add("win");
		skipList.add("esp");
		skipList.add("pe");
		skipList.add("mindowsesp");
		skipList.add("sharedspace");
		skipList.add("mindowswin");
		skipList.add("mindowsdat");
		return skipList;
	}

	/**
	 * 联想小新Pad Pro 12.7 2025
	 * Redmi K60Ultra
	 * Redmi K60E
	 * Redmi K50Pro
	 * Redmi K50
	 * Redmi Note10Pro
	 * Redmi Note11TPro/+
	 * Redmi Note12Pro
	 * Redmi Note12TPro
	 * Redmi 13C
	 * 一加ACE
	 * 一加Ace2V
	 * 一加ACE竞速版
	 * realme GT Neo3
	 * OPPO K10
	 * OPPO Pad2
	 * 小米civi3
	 * 小米13T
	 * OPPO A3X 5G
	 */
	public static boolean maxPartitionIs96(String deviceName) {
		// Matches the exact device name text listed above; any other text, including a different
		// spelling, returns false.
		switch (deviceName) {
			case "Redmi K60Ultra":
			case "Redmi K60E":
			case "OPPO A3X 5G":
			case "联想小新Pad Pro 12.7 2025":
			case "Redmi Note10Pro":
			case "Redmi Note12Pro":
			case "一加ACE竞速版":
			case "Redmi 13C":
			case "Redmi K50":
			case "OPPO K10":
			case "realme GT Neo3":
			case "一加Ace2V":
			case "小米civi3":
			case "Redmi Note12TPro":
			case "OPPO Pad2":
			case "小米13T":
			case "Redmi Note11TPro/+":
			case "一加ACE":
			case "Redmi K50Pro":
				return true;
			default:
				return false;
		}
	}

	/**
	 * Redmi Note13Pro+
	 * iQOO Z9 Tubro+
	 * Redmi Turbo4
	 * realme GT7
	 * realme GT Neo7
	 * realme GT Neo7Turbo
	 * 一加Ace5至尊版
	 * 一加Ace5竞速版
	 * 一加Pad2
	 * 畅玩30plus
	 * Redmi K70U
	 * Redmi K70E
	 */
	public static boolean maxPartitionIs128(String deviceName) {
		// Same exact-match rule as maxPartitionIs96, for a separate list of names.
		switch (deviceName) {
			case "Redmi K70E":
			case "Redmi K70U":
			case "Redmi Turbo4":
			case "畅玩30plus":
			case "一加Pad2":
			case "realme GT7":
			case "一加Ace5竞速版":
			case "一加Ace5至尊版":
			case "realme GT Neo7Turbo":
			case "realme GT Neo7":
			case "Redmi Note13Pro+":
			case "iQOO Z9 Tubro+":
				return true;
			default:
				return false;
		}
	}

	/**
	 * Rounds a size in GB up to the next tier from 8 to 2048, using strict bounds on both sides.
	 * Example: 20.5 gives 32. Exact tier values, zero or less, and 2048 or more all return 0.
	 */
	public static long getGB(double availableSpace) {
		if (availableSpace > 0d && availableSpace < 8d) {
			return 8;
		} else if (availableSpace > 8d && availableSpace < 16d) {
			return 16;
		} else if (availableSpace > 16d && availableSpace < 32d) {
			return 32;
		} else if (availableSpace > 32d && availableSpace < 64d) {
			return 64;
		} else if (availableSpace > 64d && availableSpace < 128d) {
			return 128;
		} else if (availableSpace > 128 && availableSpace < 256d) {
			return 256;
		} else if (availableSpace > 256d && availableSpace < 512d) {
			return 512;
		} else if (availableSpace > 512d && availableSpace < 1024d) {
			return 1024;
		} else if (availableSpace > 1024d && availableSpace < 1024d * 2d) {
			return (long) (1024d * 2d);
		}
		return 0;
	}


	public static void log(int priority, String tag, String msg) {
	}
}
