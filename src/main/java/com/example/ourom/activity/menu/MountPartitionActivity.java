/*
 * Lists the device's partitions for a user to pick one and mount or unmount it through root shell
 * commands. The list is a filtered copy of the beans in the static map
 * Constants.sectorsInfoAllMap, shown by the inner ItemAdapter. Selection lives on those shared
 * beans: a row tap marks one bean selected, and the mount and unmount buttons scan the whole map
 * for it. Mounting goes to /data/media/0/Rannki_<name>, and a helper script that greps
 * /proc/mounts is written, run and deleted around each operation to check the result.
 */
package com.example.ourom.activity.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.ActivityMountPartitionBinding;
import com.example.ourom.databinding.ItemMountPartitionBinding;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.MountPartitionActivityViewModel;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MountPartitionActivity extends BaseActivity<ActivityMountPartitionBinding, MountPartitionActivityViewModel> {
    /**
     * Holds the beans currently shown; ItemAdapter gets this list in initData, and the search
     * watcher refills and trims it before calling notifyDataSetChanged.
     */
    public List sectorsInfoBeanList = new ArrayList<>();
    public ItemAdapter itemAdapter;

    @Override
    public ActivityMountPartitionBinding getBinding() {
        return ActivityMountPartitionBinding.inflate(getLayoutInflater());
    }

    @Override
    public MountPartitionActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(MountPartitionActivityViewModel.class);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * Selection flags sit on beans in a static map that outlives this screen, so they are cleared
     * here; otherwise a later visit would start with the old pick still selected and the buttons
     * would act on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Map.Entry<String, SectorsInfoBean> sectorsInfoBeanEntry : Constants.sectorsInfoAllMap.entrySet()) {
            sectorsInfoBeanEntry.getValue().setSelected(false);
        }
    }

    @Override
    public void initData() {
        // Must run before the adapter is built so the adapter starts with the filtered list.
        initSectorsData();

        itemAdapter = new ItemAdapter(R.layout.item_mount_partition,sectorsInfoBeanList);
        binding.rvPartition.setAdapter(itemAdapter);
        binding.rvPartition.setLayoutManager(new LinearLayoutManager(mContext));

        MethodStatusUtils.checkSectors(this);
    }

    /**
     * Rebuilds the visible list in the map's iteration order, skipping null values. rtempi is
     * added only when Constants.isRannki is true; userdata, userdata_a, userdata_b, super through
     * super5 and rannki are never added. Example: map entries boot, super, rtempi with isRannki
     * false give the list [boot]; with isRannki true they give [boot, rtempi].
     */
    public final void initSectorsData() {
        sectorsInfoBeanList.clear();
        for (Map.Entry<String, SectorsInfoBean> sectorsInfoBeanEntry : Constants.sectorsInfoAllMap.entrySet()) {
            SectorsInfoBean sectorsInfo = sectorsInfoBeanEntry.getValue();
            if (sectorsInfo!=null && "rtempi".equals(sectorsInfo.getSectorsName()) && Constants.isRannki){
                sectorsInfoBeanList.add(sectorsInfo);
            }
            if (sectorsInfo!=null && !"userdata".equals(sectorsInfo.getSectorsName())
                    && !"userdata_a".equals(sectorsInfo.getSectorsName())
                    && !"userdata_b".equals(sectorsInfo.getSectorsName())
                    && !"super".equals(sectorsInfo.getSectorsName())
                    && !"super2".equals(sectorsInfo.getSectorsName())
                    && !"super3".equals(sectorsInfo.getSectorsName())
                    && !"super4".equals(sectorsInfo.getSectorsName())
                    && !"super5".equals(sectorsInfo.getSectorsName())
                    && !"rtempi".equals(sectorsInfo.getSectorsName())
                    && !"rannki".equals(sectorsInfo.getSectorsName())){
                sectorsInfoBeanList.add(sectorsInfo);
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters by rebuilding from the map, then removing rows whose name lacks the
                // typed text, case-insensitively. Typing "BO" keeps "boot"; empty text keeps every
                // row, since indexOf("") is 0. All listed beans are deselected first, so a row
                // hidden by the filter cannot stay selected and be mounted unseen.
                List delList = new ArrayList();
                initSectorsData();
                for (int i = 0; i < sectorsInfoBeanList.size(); i++) {
                    SectorsInfoBean sectorsInfoBean = (SectorsInfoBean) sectorsInfoBeanList.get(i);
                    sectorsInfoBean.setSelected(false);
                    if (sectorsInfoBean.getSectorsName().toLowerCase().indexOf(s.toString().toLowerCase()) == -1) {
                        delList.add(sectorsInfoBean);
                    }
                }
                sectorsInfoBeanList.removeAll(delList);
                itemAdapter.notifyDataSetChanged();
            }
        });
        // Acts only when checkRoot and checkEmmc both pass. It searches the full map rather than
        // the visible list, acts on the first selected bean only and stops. The row tap handler
        // leaves at most one bean selected, and a snackbar asks for a choice when none is.
        binding.mountBtn.setOnClickListener(v -> {
            if (checkRoot() && checkEmmc()) {
                //fuckDD时只弹出警告页面，不执行挂载
                if (Constants.fuckDD) {
                    ShowWaringDialog.newInstance("", getResources().getString(R.string.jidanghuanjingshidanggeduan), false,"MountPartitionActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                } else {
                    boolean partitionSelected = false;
                    for (Map.Entry<String, SectorsInfoBean> sectorsInfoBeanEntry : Constants.sectorsInfoAllMap.entrySet()) {
                        SectorsInfoBean sectorsInfo = sectorsInfoBeanEntry.getValue();
                        if (sectorsInfo.isSelected()) {
                            mountPartition(sectorsInfo.getSectorsName());
                            partitionSelected = true;
                            for (int i = 0; i < sectorsInfoBeanList.size(); i++) {
                                // The list holds the same bean objects as the map, so an identity
                                // match finds the visible row to refresh; a row hidden by the
                                // search simply is not refreshed.
                                if (sectorsInfoBeanList.get(i) == sectorsInfo) {
                                    itemAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    if (!partitionSelected) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.mountchose), 0, null);
                    }
                }
            }
        });

        // Mirrors the mount button, but calls umountPartition for the selected bean.
        binding.umountBtn.setOnClickListener(v -> {
            if (checkRoot() && checkEmmc()) {
                //fuckDD时只弹出警告页面，不执行卸载
                if (Constants.fuckDD) {
                    ShowWaringDialog.newInstance("", getResources().getString(R.string.jidanghuanjingshidanggeduan), false,"MountPartitionActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                } else {
                    boolean partitionSelected = false;
                    for (Map.Entry<String, SectorsInfoBean> sectorsInfoBeanEntry : Constants.sectorsInfoAllMap.entrySet()) {
                        SectorsInfoBean sectorsInfo = sectorsInfoBeanEntry.getValue();
                        if (sectorsInfo.isSelected()) {
                            umountPartition(sectorsInfo.getSectorsName());
                            partitionSelected = true;
                            for (int i = 0; i < sectorsInfoBeanList.size(); i++) {
                                if (sectorsInfoBeanList.get(i) == sectorsInfo) {
                                    itemAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    if (!partitionSelected) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.mountchose), 0, null);
                    }
                }
            }
        });
    }

    /**
     * Writes a one-line script that greps /proc/mounts for the whole word sectorsName and runs it
     * behind a command prefix built from Constants.fileDir and a decoded constant. The first
     * output line containing /dev/block/ yields the mount point to unmount, and only that line is
     * handled. No output means the partition is not mounted and show328 is shown; the script file
     * is deleted in every case.
     */
    public final void umountPartition(String sectorsName) {
        SuFile catFile = new SuFile(Constants.fileDir + "/nitiFile/cat.sh");
        String catStr = Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w " + sectorsName;
        MethodUtils.fileWriter(catFile.getPath(), catStr);
        String[] catCmd = {Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + catFile.getPath()};
        Shell.Result catResult = Shell.cmd(catCmd).exec();
        if (!(catResult.getOut().isEmpty())) {
            for (String str : catResult.getOut()) {
                if (str.indexOf("/dev/block/") != -1) {
                    // Takes the second space-separated field. Example: "/dev/block/by-name/boot
                    // /data/media/0/Rannki_boot ext4 rw 0 0" gives "/data/media/0/Rannki_boot".
                    String mountPointAndRest = str.substring(str.indexOf(" "));
                    mountPointAndRest = mountPointAndRest.trim();
                    String mountPoint = mountPointAndRest.substring(0, mountPointAndRest.indexOf(" "));
                    mountPoint = mountPoint.trim();
                    String[] unrootCmd = {Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "umount " + mountPoint};
                    Shell.cmd(unrootCmd).exec();
                    String[] sh = {Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + Constants.fileDir + "/nitiFile/cat.sh"};
                    // Re-running the same grep script checks the result: any output means the
                    // mount is still listed, so the unmount is reported as failed.
                    Shell.Result umCd = Shell.cmd(sh).exec();
                    if ((umCd.getOut().size()) > 0) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.show600), 0, null);
                    } else {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.unmountsuccess), 0, null);
                        // ls prints nothing for an empty directory, and nothing on stdout for a
                        // missing one, so rm -rf only ever removes an empty or absent directory
                        // and never deletes files left inside.
                        String[] chaCmd = {"ls " + "/data/media/0/" + "Rannki_" + sectorsName};
                        Shell.Result chaCd = Shell.cmd(chaCmd).exec();
                        if ((chaCd.getOut().size()) == 0) {
                            String[] rmCmd = {"rm -rf " + "/data/media/0/" + "Rannki_" + sectorsName};
                            Shell.cmd(rmCmd).exec();
                        }
                    }
                    break;
                }
            }

        } else {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show328), 0, null);
        }
        catFile.delete();
    }


    /**
     * Proceeds only when the first output line is permissive or disabled, in either
     * capitalization; an enforcing mode or no output at all shows the jinyong message. If the grep
     * script finds the partition already mounted, its current location is reported instead of
     * mounting again.
     */
    public final void mountPartition(String sectorsName) {
        Shell.Result root = Shell.cmd(NativeMethodUtils.getSelinuxSetting(), "getenforce").exec();
        if (root.getOut().size() > 0) {
            String selinuxMode = root.getOut().get(0);
            if ("permissive".equals(selinuxMode)
                    || "Permissive".equals(selinuxMode)
                    || "disabled".equals(selinuxMode)
                    || "Disabled".equals(selinuxMode)) {
                SuFile catFile = new SuFile(Constants.fileDir + "/nitiFile/cat.sh");
                String catStr = Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w " + sectorsName;
                MethodUtils.fileWriter(catFile.getPath(), catStr);
                String[] catCmd = {Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + catFile.getPath()};
                Shell.Result catResult = Shell.cmd(catCmd).exec();
                if (catResult.getOut().size() > 0) {
                    for (String str : catResult.getOut()) {
                        if (str.indexOf("/dev/block/") != -1) {
                            String mountPointAndRest = str.substring(str.indexOf(" "));
                            mountPointAndRest = mountPointAndRest.trim();
                            String mountPoint = mountPointAndRest.substring(0, mountPointAndRest.indexOf(" "));
                            mountPoint = mountPoint.trim();
                            // The path is shown in its /sdcard/ form, matching the location
                            // reported after a new mount.
                            mountPoint = mountPoint.replace("/data/media/0/", "/sdcard/");
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.mysectorsmountgirl) + mountPoint, 0, null);
                            break;
                        }
                    }
                } else {
                    // Both commands go in one exec: create /data/media/0/Rannki_<name>, then mount
                    // Constants.byName plus the name onto it. Example: name boot gives the mount
                    // point /data/media/0/Rannki_boot.
                    String[] mkCmd = {Constants.fileDir + "/nitiFile/busybox mkdir -p " + "/data/media/0/" + "Rannki_" + sectorsName,
                            Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "mount " + Constants.byName + sectorsName + " " + "/data/media/0/" + "Rannki_" + sectorsName};
                    Shell.cmd(mkCmd).exec();
                    // The mount is judged successful only if the grep script now lists it, since
                    // the output of mkCmd itself is not checked.
                    String[] sh = {Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + catFile.getPath()};
                    Shell.Result mkCd = Shell.cmd(sh).exec();
                    if (mkCd.getOut().size() > 0) {
                        //赋予文件权限
                        String[] chaCmd = {"chmod 0777 " + "/data/media/0/" + "Rannki_" + sectorsName};
                        Shell.cmd(chaCmd).exec();
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.mountsuccess) + "/sdcard/" + "Rannki_" + sectorsName, 0, null);
                        if ("rtempi".equals(sectorsName)) {
                            //赋予文件权限
                            String[] chongdaCmd = {"chmod -R 0777 " + "/data/media/0/" + "Rannki_" + sectorsName};
                            Shell.cmd(chongdaCmd).exec();
                        }
                    } else {
                        // On failure the directory made above is removed only if ls shows it
                        // empty.
                        MethodUtils.showSnackbar(this, sectorsName + getResources().getString(R.string.show599), 0, null);
                        String[] chaCmd = {"ls " + "/data/media/0/" + "Rannki_" + sectorsName};
                        Shell.Result chaCd = Shell.cmd(chaCmd).exec();
                        if ((chaCd.getOut().size()) == 0) {
                            String[] rmCmd = {"rm -rf " + "/data/media/0/" + "Rannki_" + sectorsName};
                            Shell.cmd(rmCmd).exec();
                        }
                    }
                }
                // The script is created and deleted only on the permissive or disabled path.
                catFile.delete();
            } else {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.jinyong), 0, null);
            }
        } else {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.jinyong), 0, null);
        }
    }

    /**
     * Inner so it can reach the activity's viewModel, mContext and resources while binding rows.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<SectorsInfoBean, ItemMountPartitionBinding> {
        public ItemAdapter(int layoutResId, @Nullable List<SectorsInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, @Nullable ViewGroup parent) {
            return new BaseViewBindHolder(ItemMountPartitionBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder helper, SectorsInfoBean item) {
            ItemMountPartitionBinding binding = (ItemMountPartitionBinding) helper.getViewBind();

            binding.rbName.setText(item.getSectorsName());
            //挂载成功，为true
            viewModel.isMounted(item.getSectorsName(), Constants.fileDir).observe(MountPartitionActivity.this, isMounted -> {
                if (isMounted) {
                    //已挂载
                    binding.tvMount.setText(getResources().getString(R.string.qurzhz));
                } else {
                    //未挂载
                    binding.tvMount.setText(getResources().getString(R.string.gzjgmx));
                }
            });

            // The size string is parsed to a double before MethodUtils.getSectorsSize formats it
            // for display.
            binding.tvSize.setText(MethodUtils.getSectorsSize(mContext, StringUtils.strToDouble(item.getSectorsSize())));
            binding.rbName.setChecked(item.isSelected());
            //选择分区
            binding.llParent.setOnClickListener(v -> {
                for (SectorsInfoBean sectorsInfoBean : getData()) {
                    sectorsInfoBean.setSelected(false);
                }
                item.setSelected(true);
                notifyDataSetChanged();
            });
        }
    }


}
