/*
 * Shows five system slots plus a status row, and lets the user switch, rename, set or remove a
 * picture for a slot, or repair the rtempi folder layout, mostly through root shell commands.
 * initData builds the rows from static fields in Constants through initHomeItems and hands them to
 * ItemAdapter. Row clicks pass a chain of checks in the adapter and then itemClickListener, which
 * opens a dialog. The dialog's result comes back through fragment result listeners that start a
 * reward ad, repairSystem, the image picker or image deletion. EventBus strings then finish saving
 * the cropped picture or start SwitchService with sakiSystem. sakiSystem, systemPictureIndex and
 * itemPosition carry the chosen row across these dialog round trips, so each must be set before
 * its dialog opens.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.bean.FruitHomeItem;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.bean.SystemNameBean;
import com.example.ourom.databinding.FragmentSwitchBinding;
import com.example.ourom.databinding.ItemHomeSwitchBinding;
import com.example.ourom.dialog.HomeSwitchRenameDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.SwitchSystemErrorBean;
import com.example.ourom.service.SwitchService;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.CommandUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.ImagePicker;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.SwitchFragmentViewModel;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchFragment extends BaseFragment<FragmentSwitchBinding, SwitchFragmentViewModel> {

    /**
     * Holds six rows in fixed order: indices 0 to 4 are systems 1 to 5 and index 5 is the status
     * row. The rename listener reads indices 0 to 4 directly, so the list must keep at least five
     * entries.
     */
    public ItemAdapter itemAdapter;
    /**
     * 想要切换的系统
     */
    public int sakiSystem = 1;

    /**
     * 当前选中的item下标(修改系统图片)
     */
    public int systemPictureIndex = -1;

    /**
     * Row index chosen for renaming. The ivEdit handler sets it just before opening the rename
     * dialog, and the rename result listener writes the new name back to this row.
     */
    public int itemPosition;

    @Override
    public FragmentSwitchBinding getBinding() {
        return FragmentSwitchBinding.inflate(getLayoutInflater());
    }

    @Override
    public SwitchFragmentViewModel initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        return new ViewModelProvider(this).get(SwitchFragmentViewModel.class);
    }

    @Override
    public ViewGroup getBannerADView() {
        // Returns null, so this fragment supplies no container for a banner ad.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Requests EventBus registration from the base class, which the two @Subscribe handlers at
        // the end of the class need in order to receive anything.
        return true;
    }

    @Override
    public void initData() {
        // The rows are a snapshot of Constants taken now; later changes to those fields appear
        // only after setNewData or a per-row update with notifyItemChanged.
        itemAdapter = new ItemAdapter(initHomeItems());
        binding.rvSwitch.setAdapter(itemAdapter);
        binding.rvSwitch.setLayoutManager(new LinearLayoutManager(baseActivity));

        // Spacing is split between neighbours: the first row gets 6dp above and 3dp below, the
        // last gets 3dp above only, and every other row gets 3dp on both sides. Two adjacent
        // middle rows are therefore 3 + 3 = 6dp apart, the same as the top margin of the first
        // row.
        binding.rvSwitch.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    //第一项
                    outRect.top = (int) DisplayUtil.dp2px(requireContext(), 6);
                    outRect.bottom = (int) DisplayUtil.dp2px(requireContext(), 3);
                } else if (itemAdapter.getData().size() - 1 == parent.getChildAdapterPosition(view)) {
                    //最后一项
                    outRect.top = (int) DisplayUtil.dp2px(requireContext(), 3);
                } else {
                    //中间项
                    outRect.top = (int) DisplayUtil.dp2px(requireContext(), 3);
                    outRect.bottom = (int) DisplayUtil.dp2px(requireContext(), 3);
                }
            }
        });

        //按当前slot显示A/B按钮
        if ("a".equals(Constants.slot)) {
            // On an A/B device both buttons and the label are shown; the button of the active slot
            // is disabled and highlighted, so only the other slot can be tapped.
            binding.btnA.setVisibility(View.VISIBLE);
            binding.tvAb.setVisibility(View.VISIBLE);
            binding.btnB.setVisibility(View.VISIBLE);
            binding.btnA.setEnabled(false);
            binding.btnA.setBackgroundResource(R.drawable.bg_8dp_rounded_4da6ff_3a8fdd);
            binding.tvAb.setText(getResources().getString(R.string.tv_console) + "A");
            // The snackbar naming the active slot appears only when the rtempi partition was
            // detected.
            if (Constants.existRtempi) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_burning_activate) + Constants.slot + " " + getResources().getString(R.string.tv_console_a), 0, null);
            }
        } else if ("b".equals(Constants.slot)) {
            // Mirror of the slot a branch, with B disabled and highlighted.
            binding.btnA.setVisibility(View.VISIBLE);
            binding.tvAb.setVisibility(View.VISIBLE);
            binding.btnB.setVisibility(View.VISIBLE);
            binding.btnB.setEnabled(false);
            binding.btnB.setBackgroundResource(R.drawable.bg_8dp_rounded_4da6ff_3a8fdd);
            binding.tvAb.setText(getResources().getString(R.string.tv_console) + "B");
            if (Constants.existRtempi) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_burning_activate) + Constants.slot + " " + getResources().getString(R.string.tv_console_b), 0, null);
            }
        } else {
            //没有a/b slot时隐藏
            binding.btnA.setVisibility(View.GONE);
            binding.tvAb.setVisibility(View.GONE);
            binding.btnB.setVisibility(View.GONE);
        }

        // The check runs on the shared executor because Shell exec blocks until the command ends.
        // An empty stdout list from ls is taken to mean the file is absent, and the warning then
        // opens with the same result key the A and B buttons use.
        BaseApplication.executorService.execute(() -> {
            //nitiFile不存在时弹窗提示
            Shell.Result result2 = Shell.cmd("ls " + Constants.fileDir + NativeMethodUtils.nitiFile()).exec();
            if (result2.getOut().isEmpty()) {
                ShowWaringDialog
                        .newInstance("", getResources().getString(R.string.tv_update_dialog), false, "SwitchFragment_ShowWaringDialog_action")
                        .show(getParentFragmentManager(), "ShowWaringDialog");
            }
        });

        //检测dd
        MethodStatusUtils.checkFuckDD();

        MethodStatusUtils.initAssetsBinary();
    }

    @Override
    public void initListener() {
        //刻A
        binding.btnA.setOnClickListener(view -> {
            // The A and B buttons open the same warning dialog with the same result key; only the
            // message text tells the two actions apart.
            ShowWaringDialog
                    .newInstance(getResources().getString(R.string.button_dialog_update_console), getResources().getString(R.string.tv_update_console_a), false, "SwitchFragment_ShowWaringDialog_action")
                    .show(getParentFragmentManager(), "ShowWaringDialog");
        });

        //刻B
        binding.btnB.setOnClickListener(view -> {
            ShowWaringDialog
                    .newInstance(getResources().getString(R.string.button_dialog_update_console), getResources().getString(R.string.tv_update_console_b), false, "SwitchFragment_ShowWaringDialog_action")
                    .show(getParentFragmentManager(), "ShowWaringDialog");
        });

        //修改系统名弹窗
        getParentFragmentManager().setFragmentResultListener("SwitchFragment_HomeSwitchRenameDialog_action", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String s, @NonNull Bundle bundle) {
                // Applies the typed name to the row recorded in itemPosition and redraws that row
                // before anything is written to storage, so the list shows the new name even if
                // the write below does not happen.
                String inputSystemName = bundle.getString("inputSystemName");
                itemAdapter.getData().get(itemPosition).setFruitHomeSuiti(inputSystemName);
                itemAdapter.notifyItemChanged(itemPosition);

                // All five names are saved together as one JSON object, so a rename of one row
                // rewrites the stored names of all five.
                SystemNameBean systemNameBean = new SystemNameBean();
                systemNameBean.setSystem0Name(itemAdapter.getData().get(0).getFruitHomeSuiti());
                systemNameBean.setSystem1Name(itemAdapter.getData().get(1).getFruitHomeSuiti());
                systemNameBean.setSystem2Name(itemAdapter.getData().get(2).getFruitHomeSuiti());
                systemNameBean.setSystem3Name(itemAdapter.getData().get(3).getFruitHomeSuiti());
                systemNameBean.setSystem4Name(itemAdapter.getData().get(4).getFruitHomeSuiti());
                // Wrapping the JSON in single quotes stops the shell from expanding characters in
                // the names; each inner quote becomes '\'' (close, escaped quote, reopen). For
                // example, a JSON text containing It's is sent as 'It'\''s', and echo writes back
                // It's unchanged.
                String systemNameJson = new Gson().toJson(systemNameBean);
                //单引号包裹，避免系统名中的字符被shell解析
                String quoted = "'" + systemNameJson.replace("'", "'\\''") + "'";
                // With rtempi, the partition is mounted first, and then mkdir, the write and the
                // unmount are passed as one command list so they run in that order.
                if (Constants.existRtempi) {
                    MethodStatusUtils.mountRtempi();
                    Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/systemName", "echo " + quoted + " > /mnt/rtempi/systemName/systemName.txt", NativeMethodUtils.umountRtempiParitition()).exec();
                } else {
                    //非双系统
                    if (!Constants.existRannki) {
                        // Without rtempi, names go to /data/rannki/info only when existRannki is
                        // false and listing /data/rannki/ prints something; in every other case
                        // the user sees the partition-not-found message and nothing is written.
                        if (!Shell.cmd("ls /data/rannki/").exec().getOut().isEmpty()) {
                            Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /data/rannki/info/", "echo " + quoted + " > /data/rannki/info/systemName.txt").exec();
                        } else {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
                        }
                    } else {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
                    }
                }
            }
        });

        //修复系统弹窗/修改系统图片
        getParentFragmentManager().setFragmentResultListener("SwitchFragment_ShowSwitchSystemDialog_action", this, (s, bundle) -> {
            // A missing action key reads as the empty string, which falls through to the default
            // branch and does nothing.
            String action = bundle.getString("action", "");
            switch (action) {
                case "onOKClickLister":
                    //切换并重启系统
                    ADUtils.getRewardVideoAD(baseActivity, "SwitchFragment_suitiSystem_start");
                    break;
                case "SystemRepair":
                    //修复
                    if (Constants.sectorsInfoAllMapSuccessful) {
                        repairSystem();
                    } else {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_sectors_info_error), 0, null);
                    }
                    break;
                case "imagePickerModify":
                    //选择图片
                    itemAdapter.imagePicker();
                    break;
                case "imagePickerModify_onCancelLister":
                    //删除图片
                    BaseApplication.executorService.execute(() -> {
                        MethodStatusUtils.mountRtempi();
                        List<String> stringList = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /mnt/rtempi/systemImage/" + systemPictureIndex + ".txt").exec().getOut();
                        if (!stringList.isEmpty()) {
                            Shell.Result result1 = Shell.cmd("rm -rf /mnt/rtempi/systemImage/" + systemPictureIndex + ".txt").exec();
                            Shell.Result result2 = Shell.cmd("rm -rf /mnt/rtempi/systemImage/" + stringList.get(0)).exec();
                            // Success needs both rm commands to exit with 0; because of -f, rm
                            // also returns 0 when the file is already gone.
                            if (result2.getCode() == 0 && result1.getCode() == 0) {
                                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.hint_119), 0, null);
                                Shell.cmd("rm -rf " + Constants.fileDir + "/systemImage/" + stringList.get(0)).exec();
                                // Clearing the static name is what makes initHomeItems skip the
                                // custom picture for this row on the rebuild below.
                                switch (systemPictureIndex) {
                                    case 0:
                                        Constants.systemImage0 = null;
                                        break;
                                    case 1:
                                        Constants.systemImage1 = null;
                                        break;
                                    case 2:
                                        Constants.systemImage2 = null;
                                        break;
                                    case 3:
                                        Constants.systemImage3 = null;
                                        break;
                                    case 4:
                                        Constants.systemImage4 = null;
                                        break;
                                    default:
                                        break;
                                }
                                // setNewData must run on the main thread, so it is posted to the
                                // root view; it replaces all six rows with freshly built ones.
                                rootView.post(() -> itemAdapter.setNewData(initHomeItems()));
                            } else {
                                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.hint_121), 0, null);
                            }
                        } else {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.hint_120), 0, null);
                        }
                        // Unmounting is outside the if chain, so it runs after success, failure
                        // and a missing pointer file alike.
                        Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
                    });
                default:
                    break;
            }
        });
    }

    /**
     * 初始化首页Item数据
     */
    public final List<FruitHomeItem> initHomeItems() {
        // Builds the six rows in layers, and each layer overwrites the one before: grey
        // placeholders and default names, then blue for installed slots, then green for the
        // running system, then saved names, then saved pictures. For example, with systemStatus 3,
        // existSystem3 true and systemImage2 set, row two ends up showing the picture path, not
        // the green colour.
        List<FruitHomeItem> fruitHomeItems = new ArrayList<>();
        FruitHomeItem zero = new FruitHomeItem();
        FruitHomeItem one = new FruitHomeItem();
        FruitHomeItem two = new FruitHomeItem();
        FruitHomeItem three = new FruitHomeItem();
        FruitHomeItem four = new FruitHomeItem();

        //当前系统状态
        FruitHomeItem five = new FruitHomeItem();

        // Row five is the status row; it is given a text but no image here, which the adapter uses
        // to hide the number, divider, installed label and edit icon.
        fruitHomeItems.add(zero);
        fruitHomeItems.add(one);
        fruitHomeItems.add(two);
        fruitHomeItems.add(three);
        fruitHomeItems.add(four);
        fruitHomeItems.add(five);

        //设置默认数据
        zero.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_666666, null)));
        one.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_666666, null)));
        two.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_666666, null)));
        three.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_666666, null)));
        four.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_666666, null)));

        // Display numbers are one higher than the list index, matching sakiSystem in
        // itemClickListener.
        zero.setSystemNumber("1");
        one.setSystemNumber("2");
        two.setSystemNumber("3");
        three.setSystemNumber("4");
        four.setSystemNumber("5");

        zero.setFruitHomeSuiti(getResources().getString(R.string.tv_system) + "1");
        one.setFruitHomeSuiti(getResources().getString(R.string.tv_system) + "2");
        two.setFruitHomeSuiti(getResources().getString(R.string.tv_system) + "3");
        three.setFruitHomeSuiti(getResources().getString(R.string.tv_system) + "4");
        four.setFruitHomeSuiti(getResources().getString(R.string.tv_system) + "5");

        //底层是否存在增加判断
        if (Constants.existRtempi) {
            //双系统1/双系统2肯定存在
            zero.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_0094E3, null)));
            one.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_0094E3, null)));

            // isInstalled gates the picture and rename actions in the adapter. rtempi alone marks
            // systems 1 and 2 installed, while systems 3 to 5 each depend on their own flag.
            zero.setInstalled(true);
            one.setInstalled(true);
        }

        if (Constants.existSystem3) {
            two.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_0094E3, null)));
            two.setInstalled(true);
        }

        if (Constants.existSystem4) {
            three.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_0094E3, null)));
            three.setInstalled(true);
        }

        if (Constants.existSystem5) {
            four.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_0094E3, null)));
            four.setInstalled(true);
        }


        //检测系统
        if (Constants.systemStatus == 0) {
            // systemStatus codes used here: 0 gives the EMMC error text, 6 the lost-rtempi text, 7
            // the not-found text, and 1 to 5 paint the matching row green with its current-system
            // text. Any other value gives the not-found text. For example, systemStatus 2 turns
            // row one green.
            five.setFruitHomeSuiti(getResources().getString(R.string.tv_emmc_error));
        } else if (6 == Constants.systemStatus) {
            five.setFruitHomeSuiti(getResources().getString(R.string.tv_rtempi_partition_lost));
        } else if (7 == Constants.systemStatus) {
            five.setFruitHomeSuiti(getResources().getString(R.string.partition_not_found));
        } else {
            if (1 == Constants.systemStatus) {
                zero.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_00C04B, null)));
                five.setFruitHomeSuiti(getResources().getString(R.string.tv_current_system1));
            } else if (2 == Constants.systemStatus) {
                one.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_00C04B, null)));
                five.setFruitHomeSuiti(getResources().getString(R.string.tv_current_system2));
            } else if (3 == Constants.systemStatus) {
                two.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_00C04B, null)));
                five.setFruitHomeSuiti(getResources().getString(R.string.tv_current_system3));
            } else if (4 == Constants.systemStatus) {
                three.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_00C04B, null)));
                five.setFruitHomeSuiti(getResources().getString(R.string.tv_current_system4));
            } else if (5 == Constants.systemStatus) {
                four.setFruitHomeImage(new ColorDrawable(getResources().getColor(R.color.color_00C04B, null)));
                five.setFruitHomeSuiti(getResources().getString(R.string.tv_current_system5));
            } else {
                five.setFruitHomeSuiti(getResources().getString(R.string.partition_not_found));
            }
        }

        // Saved names replace the defaults only when a bean was loaded; otherwise the System N
        // defaults stay.
        if (null != Constants.systemNameBean) {
            zero.setFruitHomeSuiti(Constants.systemNameBean.getSystem0Name());
            one.setFruitHomeSuiti(Constants.systemNameBean.getSystem1Name());
            two.setFruitHomeSuiti(Constants.systemNameBean.getSystem2Name());
            three.setFruitHomeSuiti(Constants.systemNameBean.getSystem3Name());
            four.setFruitHomeSuiti(Constants.systemNameBean.getSystem4Name());
        }

        // A stored picture is kept as a file name under fileDir/systemImage and set as a String
        // path, replacing the ColorDrawable. The adapter uses the type to decide whether to show
        // the number. For example, systemImage0 "123.jpg" gives fileDir + "/systemImage/123.jpg".
        if (!TextUtils.isEmpty(Constants.systemImage0)) {
            zero.setFruitHomeImage(Constants.fileDir + "/systemImage/" + Constants.systemImage0);
        }
        if (!TextUtils.isEmpty(Constants.systemImage1)) {
            one.setFruitHomeImage(Constants.fileDir + "/systemImage/" + Constants.systemImage1);

        }
        if (!TextUtils.isEmpty(Constants.systemImage2)) {
            two.setFruitHomeImage(Constants.fileDir + "/systemImage/" + Constants.systemImage2);

        }
        if (!TextUtils.isEmpty(Constants.systemImage3)) {
            three.setFruitHomeImage(Constants.fileDir + "/systemImage/" + Constants.systemImage3);

        }
        if (!TextUtils.isEmpty(Constants.systemImage4)) {
            four.setFruitHomeImage(Constants.fileDir + "/systemImage/" + Constants.systemImage4);

        }
        return fruitHomeItems;
    }

    /**
     * 修复当前系统分区表
     */
    public final void repairSystem() {
        //显示加载弹窗
        baseActivity.showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.repair_system));
        // The dialog is stored on baseActivity before it is shown; the dismiss calls in the worker
        // below close it on the recognised outcomes.
        showLoadDialog();
        // Everything after mounting rtempi runs off the main thread, including the 3-second sleeps
        // before finishing the activity.
        BaseApplication.executorService.execute(() -> {
            MethodStatusUtils.mountRtempi();
            // The script picks /dev/block/by-name, or bootdevice/by-name if that is absent, and
            // stops with a message if the rtempi link or the devices folder is missing. It sets a
            // to 1 when super2 (or system2) exists beside super (or system), to 2 when only super
            // (or system) exists, and to 0 when neither exists. It then clears the other system's
            // folder, adds a start folder there, creates any missing system1-5 and hyou1-5
            // folders, and prints a completion line.
            CommandUtils.CommandResult commandResult = CommandUtils.execCommand(new String[]{"l=/dev/block/by-name\n" +
                    "if [ ! -d /dev/block/by-name/ ]; then\n" +
                    "    l=/dev/block/bootdevice/by-name\n" +
                    "fi\n" +
                    "if [ ! -L $l/rtempi ]; then\n" +
                    "    echo \"未检测到双系统，请检查是否已安装双系统\"\n" +
                    "    return\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/devices/ ]; then\n" +
                    "    echo \"未检测到双系统，请检查是否已安装双系统\"\n" +
                    "    return\n" +
                    "fi\n" +
                    "#假设当前是系统2\n" +
                    "a=2\n" +
                    "if [ -L $l/super ]; then\n" +
                    "    if [ -L $l/super2 ]; then\n" +
                    "        a=1\n" +
                    "    fi\n" +
                    "elif [ -L $l/system ]; then\n" +
                    "    if [ -L $l/system2 ]; then\n" +
                    "        a=1\n" +
                    "    fi\n" +
                    "else\n" +
                    "    #当前设备可能是system_a\n" +
                    "    a=0\n" +
                    "fi\n" +
                    "if [ $a -eq 0 ]; then\n" +
                    "    echo \"当前是system_a设备\"\n" +
                    "    return\n" +
                    "fi\n" +
                    "if [ $a -eq 2 ]; then\n" +
                    "    rm -rf /mnt/rtempi/system_rom/system2/*\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system2/start\n" +
                    "else\n" +
                    "    rm -rf /mnt/rtempi/system_rom/system1/*\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system1/start\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/system1/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system1\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/system2/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system2\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/system3/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system3\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/system4/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system4\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/system5/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system5\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/hyou1/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/hyou1\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/hyou2/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/hyou2\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/hyou3/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/hyou3\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/hyou4/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/hyou4\n" +
                    "fi\n" +
                    "if [ ! -d /mnt/rtempi/system_rom/hyou5/ ]; then\n" +
                    Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/hyou5\n" +
                    "fi\n" +
                    "echo \"修复完成，请重启应用\""}, true, true);
            // No stdout lines at all is reported as a shell error, with a fixed code appended to
            // the message, and the dialog is closed.
            if (null == commandResult.successResult || commandResult.successResult.size() <= 0) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_shell_error) + "242", 0, null);
                dismiss();
                return;
            }
            // Only the first output line is checked, and by exact text, so these literals must
            // stay identical to the echo lines in the script.
            String string = (String) commandResult.successResult.get(0);
            if ("未检测到双系统，请检查是否已安装双系统".equals(string)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
                dismiss();
            } else if ("当前是system_a设备".equals(string)) {
                // For system_a devices the Java side chooses the folder: it subtracts the end
                // sector of rannki, or of rtempi when there is no rannki entry, from the start
                // sector of userdata. A difference of at least 1310720 resets system2, otherwise
                // system1. For example, 5000000 − 3000000 = 2000000 picks system2. The userdata
                // and rtempi entries must be in the map.
                SectorsInfoBean rtempiSectorsInfo = Constants.sectorsInfoAllMap.get("rtempi");
                SectorsInfoBean rannkiSectorsInfo = Constants.sectorsInfoAllMap.get("rannki");
                SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");
                if (rannkiSectorsInfo == null) {
                    if (StringUtils.strToLong(userdataSectorsInfo.getSectorsStart()) - StringUtils.strToLong(rtempiSectorsInfo.getSectorsEnd()) >= 1310720) {
                        Shell.cmd("rm -rf /mnt/rtempi/system_rom/system2/*", Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system2/start").exec();
                    } else {
                        Shell.cmd("rm -rf /mnt/rtempi/system_rom/system1/*", Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system1/start").exec();
                    }
                } else {
                    if (StringUtils.strToLong(userdataSectorsInfo.getSectorsStart()) - StringUtils.strToLong(rannkiSectorsInfo.getSectorsEnd()) >= 1310720) {
                        Shell.cmd("rm -rf /mnt/rtempi/system_rom/system2/*", Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system2/start").exec();
                    } else {
                        Shell.cmd("rm -rf /mnt/rtempi/system_rom/system1/*", Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system1/start").exec();
                    }
                }
                // The worker sleeps 3 seconds before finishing the activity so the completion
                // snackbar can be read; if the sleep is interrupted, the activity is not finished.
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_repair_completed), 0, null);
                dismiss();
                try {
                    Thread.sleep(3000L);
                    baseActivity.finish();
                } catch (InterruptedException e) {
                }
            } else if ("修复完成，请重启应用".equals(string)) {
                // Same completion path as system_a, reached when the script ran to its last echo.
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_repair_completed), 0, null);
                dismiss();
                try {
                    Thread.sleep(3000L);
                    baseActivity.finish();
                } catch (InterruptedException e) {
                }
            }
        });
    }

    /**
     * RecycleView Item点击事件
     * 重启切换系统 start切换开机
     *
     * @param position
     */
    public final void itemClickListener(int position) {
        //想要切换的系统
        switch (position) {
            // Maps the row index to a system number by adding one; the status row (index 5) gives
            // 6, and an index outside 0 to 5 leaves the previous value unchanged.
            case 0:
                sakiSystem = 1;
                break;
            case 1:
                sakiSystem = 2;
                break;
            case 2:
                sakiSystem = 3;
                break;
            case 3:
                sakiSystem = 4;
                break;
            case 4:
                sakiSystem = 5;
                break;
            case 5:
                sakiSystem = 6;
                break;
            default:
                break;
        }
        // Without rtempi no switch is possible at all, so this check comes before every other one.
        if (!Constants.existRtempi) {
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
            return;
        }
        // Checks are ordered: tapping the running system, EMMC state (0) and broken partitions (6)
        // each stop here. Status 6 offers repair with the action SystemRepair, which the result
        // listener turns into a repairSystem call. Systems 3 to 5 must also have their own exist
        // flag; systems 1 and 2 need only rtempi.
        if (sakiSystem == Constants.systemStatus) {
            //点击当前选中系统
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show1294) + sakiSystem + getResources().getString(R.string.tv_is_system), 0, null);
            return;
        } else if (Constants.systemStatus == 0) {
            //系统处于EMMC状态
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_emmc_is_ready), 0, null);
            return;
        } else if (6 == Constants.systemStatus) {
            //分区异常，提示修复
            ShowSwitchSystemDialog
                    .newInstance2(getResources().getString(R.string.hint_62), "", "", "SystemRepair", "SwitchFragment_ShowSwitchSystemDialog_action")
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
            return;
        } else if (3 == sakiSystem) {
            //点击系统不存在
            if (!Constants.existSystem3) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show556), 0, null);
                return;
            }
        } else if (4 == sakiSystem) {
            if (!Constants.existSystem4) {
                //点击系统不存在
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show646), 0, null);
                return;
            }
        } else if (5 == sakiSystem) {
            if (!Constants.existSystem5) {
                //点击系统不存在
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show647), 0, null);
                return;
            }
        }

        // Only systems 1 to 5 open the switch dialog. Its text is the status row's text, a blank
        // line, the switch prompt and the number; for example, sakiSystem 3 ends with the prompt
        // followed by 3. The result returns to the listener registered in initListener under the
        // same key.
        if (1 == sakiSystem ||
                2 == sakiSystem ||
                3 == sakiSystem ||
                4 == sakiSystem ||
                5 == sakiSystem) {
            ShowSwitchSystemDialog
                    .newInstance2(itemAdapter.getData().get(itemAdapter.getData().size() - 1).getFruitHomeSuiti() + "\n\n" + getResources().getString(R.string.tv_switch_system) + sakiSystem, "", "", "", "SwitchFragment_ShowSwitchSystemDialog_action")
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's selection fields and baseActivity
     * directly while binding rows and handling their clicks.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<FruitHomeItem, ItemHomeSwitchBinding> {

        public ItemAdapter(@Nullable List<FruitHomeItem> data) {
            super(R.layout.item_home_switch, data);
        }

        /**
         * The picked image path is checked first: an empty path is rejected, and a file of 10 ×
         * 1024 × 1024 = 10485760 bytes or more is refused. Otherwise it is cropped by UCrop into
         * the cache file that eventBusStr later copies when it receives
         * SwitchFragment_system_picture.
         */
        public void imagePicker() {
            ImagePicker.getInstance().openImage(baseActivity, cropImageUri -> {
                String address = MethodStatusUtils.getRealPathFromURI(mContext, cropImageUri);
                File updateFile;
                if (TextUtils.isEmpty(address)) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_update_file_empty), 0, null);
                } else {
                    updateFile = new File(address);
                    if (updateFile.length() >= 10 * 1024 * 1024) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_file_too_large), 0, null);
                    } else {
                        File file = new File(Constants.cacheFileDir + Constants.CACHE_SYSTEM_PICTURE);
                        if (file.getParentFile() != null) {
                            if (!file.getParentFile().exists()) {
                                // mkdir creates only the immediate parent, so the cache directory
                                // above it must already exist.
                                file.getParentFile().mkdir();
                            }
                        }
                        // Square crop shown through a circular overlay, with no grid and no bottom
                        // controls, saved as JPEG at quality 100.
                        UCrop.Options options = new UCrop.Options();
                        options.setCircleDimmedLayer(true);
                        options.setShowCropGrid(false);
                        options.setStatusBarLight(false);
                        options.setNavigationBarLight(false);
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        //圆形选框颜色
                        options.setCropFrameColor(getResources().getColor(R.color.container, null));
                        //区域外背景部分变灰
                        options.setDimmedLayerColor(getResources().getColor(R.color.color_1a1a1a, null));
                        //压缩质量0-100
                        options.setCompressionQuality(100);
                        //屏蔽控制部分
                        options.setHideBottomControls(true);
                        //工具栏和状态栏颜色
                        options.setToolbarColor(getResources().getColor(R.color.color_1a1a1a, null));
                        //工具栏字体颜色
                        options.setToolbarWidgetColor(getResources().getColor(R.color.color_E6E6E6, null));
                        // start(baseActivity) delivers the crop result to the activity, not to
                        // this fragment; the output is limited to 512 × 512 pixels.
                        UCrop.of(Uri.fromFile(updateFile), Uri.fromFile(file))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(512, 512)
                                .withOptions(options)
                                .start(baseActivity);
                    }
                }
            });
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder baseViewBindHolder, FruitHomeItem item) {
            ItemHomeSwitchBinding viewBinding = (ItemHomeSwitchBinding) baseViewBindHolder.getViewBind();
            // Glide accepts both model types used here: a ColorDrawable placeholder or a String
            // file path.
            Glide.with(mContext)
                    .load(item.getFruitHomeImage())
                    .into(viewBinding.ivNumber);

            viewBinding.tvSystemNumber.setText(item.getSystemNumber());
            // The number is drawn over colour placeholders only, and hidden once a custom picture
            // (a String path) is set.
            if (item.getFruitHomeImage() instanceof Drawable) {
                viewBinding.tvSystemNumber.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvSystemNumber.setVisibility(View.INVISIBLE);
            }
            viewBinding.tvSystemName.setText(item.getFruitHomeSuiti());
            // A null image marks the status row, so the number frame, divider, installed label and
            // edit icon are all hidden.
            if (item.getFruitHomeImage() == null) {
                viewBinding.flNumber.setVisibility(View.GONE);
                viewBinding.line1.setVisibility(View.GONE);
                viewBinding.tvInstalled.setVisibility(View.GONE);
                viewBinding.ivEdit.setVisibility(View.GONE);
            } else {
                viewBinding.flNumber.setVisibility(View.VISIBLE);
                viewBinding.line1.setVisibility(View.VISIBLE);
                viewBinding.tvInstalled.setVisibility(View.VISIBLE);
                viewBinding.ivEdit.setVisibility(View.VISIBLE);
            }

            // Rows 0 to 4 stand for systems 1 to 5, so the adapter position plus one is compared
            // with systemStatus. For example, systemStatus 2 labels row 1 as current, in green,
            // before the installed check is reached.
            if (baseViewBindHolder.getAbsoluteAdapterPosition() + 1 == Constants.systemStatus) {
                viewBinding.tvInstalled.setText(getResources().getString(R.string.tv_current));
                viewBinding.tvInstalled.setTextColor(getResources().getColor(R.color.color_00C04B, null));
            } else if (item.isInstalled()) {
                viewBinding.tvInstalled.setText(getResources().getString(R.string.tv_installed));
                viewBinding.ivEdit.setVisibility(View.VISIBLE);
                viewBinding.tvInstalled.setTextColor(getResources().getColor(R.color.color_0094E3, null));
            } else {
                viewBinding.tvInstalled.setText(getResources().getString(R.string.tv_not_install));
                viewBinding.ivEdit.setVisibility(View.GONE);
                viewBinding.tvInstalled.setTextColor(getResources().getColor(R.color.red, null));
            }

            // Picture taps act only on installed rows and first record systemPictureIndex. With no
            // custom picture the picker opens at once. With a String path, a dialog with action
            // imagePickerModify offers to replace or delete, and its result returns to the
            // listener in initListener.
            viewBinding.ivNumber.setOnClickListener(view -> {
                //双系统存在且已安装
                if (item.isInstalled()) {
                    systemPictureIndex = baseViewBindHolder.getLayoutPosition();
                    if (item.getFruitHomeImage() == null) {
                        imagePicker();
                    } else if (item.getFruitHomeImage() instanceof ColorDrawable) {
                        imagePicker();
                    } else if (item.getFruitHomeImage() instanceof String) {
                        ShowSwitchSystemDialog
                                .newInstance2(getResources().getString(R.string.show1355), getResources().getString(R.string.show1356), getResources().getString(R.string.show1357), "imagePickerModify", "SwitchFragment_ShowSwitchSystemDialog_action")
                                .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
                    }
                }
            });

            // Switch checks in order: root and EMMC checks, the isOld flag, slot b, an uptime of
            // under 120 seconds, and the fuckDD flag; any of these stops the switch. For example,
            // an elapsedRealtime of 90000 ms is 90 seconds, which is under 120, so the switch is
            // refused.
            viewBinding.rlParent.setOnClickListener(view -> {
                if (baseActivity.checkRoot() && baseActivity.checkEmmc()) {
                    if (Constants.isOld) {
                        ShowWaringDialog
                                .newInstance(getResources().getString(R.string.button_dialog_update_console), getResources().getString(R.string.scd_slot), false, "SwitchFragment_ShowWaringDialog_action")
                                .show(getParentFragmentManager(), "ShowWaringDialog");
                        return;
                    }
                    //有slot_b情况禁止切换系统
                    if ("b".equals(Constants.slot)) {
                        //禁止切换
                        ShowWaringDialog
                                .newInstance(getResources().getString(R.string.button_dialog_update_console), getResources().getString(R.string.tv_burning_cannot_switch_system), false, "SwitchFragment_ShowWaringDialog_action")
                                .show(getParentFragmentManager(), "ShowWaringDialog");
                        return;
                    }
                    if (SystemClock.elapsedRealtime() / 1000 < 2 * 60) {
                        //开机不足2分钟
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.tv_sakisystem_hint), 0, null);
                        return;
                    }
                    if (Constants.fuckDD) {
                        //检测到fuckDD报错
                        ShowWaringDialog.newInstance("", getResources().getString(R.string.fuck_dd), false, "SwitchFragment_ShowWaringDialog_action")
                                .show(getParentFragmentManager(), "ShowWaringDialog");
                        return;
                    }

                    itemClickListener(baseViewBindHolder.getLayoutPosition());
                }
            });

            // Long press reuses the edit icon's handler, so renaming follows the same checks;
            // performClick runs the listener even when the icon is hidden, leaving the isInstalled
            // test inside to block rows that are not installed.
            viewBinding.rlParent.setOnLongClickListener(view -> {
                // Returning true consumes the long press, so releasing the finger does not
                // deliver a normal click to rlParent.
                viewBinding.ivEdit.performClick();
                return true;
            });

            // The animation plays before any check. Renaming needs an installed row that is not
            // the status row, and either rtempi or a non-empty /data/rannki/ listing with
            // existRannki false, the same storage rule the rename result listener applies.
            // itemPosition is set before the dialog opens so the result lands on this row.
            viewBinding.ivEdit.setOnClickListener(view -> {
                MethodUtils.onClickAnimator(viewBinding.ivEdit);
                if (!item.isInstalled()) {
                    return;
                }
                //点击了最后一项(系统状态)
                if (baseViewBindHolder.getLayoutPosition() == getData().size() - 1) {
                    return;
                }
                if (Constants.existRtempi || (!Constants.existRannki && !Shell.cmd("ls /data/rannki/").exec().getOut().isEmpty())) {
                    itemPosition = baseViewBindHolder.getLayoutPosition();
                    HomeSwitchRenameDialog
                            .newInstance(item.getFruitHomeSuiti(), "SwitchFragment_HomeSwitchRenameDialog_action")
                            .show(getParentFragmentManager(), "HomeSwitchRenameDialog");
                } else {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
                }
            });
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // Inflates with attachToParent false because RecyclerView attaches item views itself.
            return new BaseViewBindHolder(ItemHomeSwitchBinding.inflate(inflater, parent, false));
        }
    }

    //监听系统切换错误并finish activity
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void eventBusSwitchSystemErrorBean(SwitchSystemErrorBean switchSystemErrorBean) {
        // Sticky delivery means an error posted before this fragment registered is still received.
        // The message is shown, and the activity finishes 4 seconds later so it can be read.
        MethodUtils.showSnackbar(baseActivity, switchSystemErrorBean.getMessage(), 0, null);
        //延时关闭页面
        rootView.postDelayed(() -> {
            baseActivity.finish();
        }, 4000L);
        // Removing the sticky event stops the same error from being delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(SwitchSystemErrorBean.class);
    }

    //监听EventBus发出的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void eventBusStr(String str) {
        // Handles two strings: a finished picture crop and the end of the reward ad; any other
        // string is ignored.
        if ("SwitchFragment_system_picture".equals(str)) {
            // The cropped image is copied into fileDir/systemImage under a timestamp name that
            // keeps the cache file's extension; for example, time 123456 and cache name crop.jpg
            // give 123456.jpg. The cache name must contain a dot, since substring with lastIndexOf
            // of −1 throws.
            File cropTempFile = new File(Constants.cacheFileDir + Constants.CACHE_SYSTEM_PICTURE);
            File fileDir = new File(Constants.fileDir + "/systemImage");
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            File systemPicture = new File(Constants.fileDir + "/systemImage/" + Calendar.getInstance().getTimeInMillis() + cropTempFile.getName().substring(cropTempFile.getName().lastIndexOf(".")));
            if (systemPicture.exists()) {
                systemPicture.delete();
            }
            //复制cache目录下的图片到files目录下面
            MethodUtils.copyFileUsingStream(cropTempFile.getPath(), systemPicture.getPath());
            cropTempFile.delete();

            // A value of −1 means no row was chosen; the picture is still copied into files but is
            // not attached to any row.
            if (this.systemPictureIndex != -1) {
                //修改图片/设置图片
                if (Constants.existRtempi) {
                    //文件存储rtempi
                    MethodStatusUtils.mountRtempi();
                    //创建systemImage文件夹
                    Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/systemImage").exec();
                    //删除原图片
                    List<String> list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /mnt/rtempi/systemImage/" + this.systemPictureIndex + ".txt").exec().getOut();
                    // The pointer file <index>.txt names the row's current image; that image is
                    // removed before dd writes the new file and echo rewrites the pointer. The
                    // unmount is the last entry in the same command list.
                    if (!list.isEmpty()) {
                        Shell.cmd("rm -rf /mnt/rtempi/systemImage/" + list.get(0)).exec();
                    }
                    //写入新图片
                    Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + systemPicture.getPath() + " of=/mnt/rtempi/systemImage/" + systemPicture.getName() + " bs=1024000000",
                            "echo \"" + systemPicture.getName() + "\" > /mnt/rtempi/systemImage/" + systemPictureIndex + ".txt",
                            NativeMethodUtils.umountRtempiParitition()).exec();

                    //删除本地原有图片文件
                    Object fruitHomeImage = itemAdapter.getData().get(this.systemPictureIndex).getFruitHomeImage();
                    // The previous local picture is deleted only if the row held a String path; a
                    // colour placeholder has no file.
                    if (fruitHomeImage instanceof String) {
                        new File((String) fruitHomeImage).delete();
                    }

                    // Storing the new file name in Constants lets a later initHomeItems rebuild
                    // show this picture.
                    switch (this.systemPictureIndex) {
                        case 0:
                            Constants.systemImage0 = systemPicture.getName();
                            break;
                        case 1:
                            Constants.systemImage1 = systemPicture.getName();
                            break;
                        case 2:
                            Constants.systemImage2 = systemPicture.getName();
                            break;
                        case 3:
                            Constants.systemImage3 = systemPicture.getName();
                            break;
                        case 4:
                            Constants.systemImage4 = systemPicture.getName();
                            break;
                        default:
                            break;
                    }

                    // Updates only this row in place instead of rebuilding the list.
                    itemAdapter.getData().get(this.systemPictureIndex).setFruitHomeImage(systemPicture.getPath());
                    itemAdapter.notifyItemChanged(this.systemPictureIndex);
                } else {
                    // Without rtempi, the picture goes to /data/rannki/info/systemImage with the
                    // same pointer-file scheme and no mount step, provided existRannki is false
                    // and /data/rannki/ lists something.
                    if (!Constants.existRannki && (!Shell.cmd("ls /data/rannki/").exec().getOut().isEmpty())) {
                        Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /data/rannki/info/systemImage").exec();
                        //删除原图片
                        List<String> list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + "/data/rannki/info/systemImage/" + this.systemPictureIndex + ".txt").exec().getOut();
                        if (!list.isEmpty()) {
                            Shell.cmd("rm -rf " + "/data/rannki/info/systemImage/" + list.get(0)).exec();
                        }
                        //写入新图片
                        Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + systemPicture.getPath() + " of=/data/rannki/info/systemImage/" + systemPicture.getName() + " bs=1024000000",
                                "echo \"" + systemPicture.getName() + "\" > /data/rannki/info/systemImage/" + systemPictureIndex + ".txt")
                                .exec();
                        //删除本地原有图片文件
                        Object fruitHomeImage = itemAdapter.getData().get(this.systemPictureIndex).getFruitHomeImage();
                        if (fruitHomeImage instanceof String) {
                            new File((String) fruitHomeImage).delete();
                        }

                        // Points the row at the new local file and redraws only that row.
                        itemAdapter.getData().get(this.systemPictureIndex).setFruitHomeImage(systemPicture.getPath());
                        itemAdapter.notifyItemChanged(this.systemPictureIndex);
                    } else {
                        // Neither storage location is usable, so only the message is shown; the
                        // copied local file stays in fileDir/systemImage.
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.partition_not_found), 0, null);
                    }
                }
            }
        } else if ("SwitchFragment_suitiSystem_start_onADClose".equals(str)) {
            //广告结束后切换并重启
            ProgressBarDialog
                    .newInstance(getResources().getString(R.string.tv_switch_suiti_system), 0, 0, "0%")
                    .show(getParentFragmentManager(), "ProgressBarDialog");

            // The progress dialog opens at 0%, and 500 ms later SwitchService starts with
            // sakiSystem as an extra. sakiSystem still holds the value that itemClickListener set
            // before the ad ran.
            rootView.postDelayed(() -> {
                Intent intent = new Intent(baseActivity, SwitchService.class);
                intent.putExtra("sakiSystem", sakiSystem);
                baseActivity.startService(intent);
            }, 500L);
        }
    }
}
