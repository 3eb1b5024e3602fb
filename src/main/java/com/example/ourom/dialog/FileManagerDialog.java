/*
 * Shows a directory browser for path that cannot be cancelled. Its entries come from
 * MethodUtils.initFileDirectoryBeanList, filtered by filtrationList and the want-directory and
 * want-file flags. User actions go to the parent fragment manager as fragment results, using the
 * action string as the request key. Tapping the header row moves up one level through setPath.
 * Tapping an entry posts "onClick" with that entry's path and file flag but does not change path.
 * Cancel posts "onCancel" and select posts "onGetPath" with the current path, and both of these
 * close the dialog first. shownIn lets a caller reuse a dialog already held under tag
 * "FileManagerDialog" when its action matches.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.databinding.DialogFileManagerBinding;
import com.example.ourom.databinding.ItemFileManagerBinding;
import com.example.ourom.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class FileManagerDialog extends BaseDialogFragment<DialogFileManagerBinding, BaseViewModel> {
    public String path;
    public List<String> filtrationList;
    public boolean isWantDirectory;
    public boolean isWantFile;
    public boolean btnSelectEnabled;

    public String action;

    /**
     * The ArrayList copy constructor throws NullPointerException if filtrationList is null, so
     * callers must pass a list, even an empty one.
     */
    public static FileManagerDialog newInstance(String path, List<String> filtrationList, boolean isWantDirectory, boolean isWantFile, boolean btnSelectEnabled,@NonNull String action) {
        FileManagerDialog fragment = new FileManagerDialog();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putStringArrayList("filtrationList", new ArrayList<>(filtrationList));
        args.putBoolean("isWantDirectory", isWantDirectory);
        args.putBoolean("isWantFile", isWantFile);
        args.putBoolean("btnSelectEnabled", btnSelectEnabled);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After its screen is recreated, the fragment manager still shows the dialog that was open,
     * so that one is used when its action matches; otherwise this new one.
     */
    public FileManagerDialog shownIn(FragmentManager fragmentManager) {
        Fragment shown = fragmentManager.findFragmentByTag("FileManagerDialog");
        // equals is called on this dialog's own action, so this instance must have been built by
        // newInstance with a non-null action; requireArguments throws if either fragment has no
        // arguments.
        if (shown instanceof FileManagerDialog && requireArguments().getString("action").equals(shown.requireArguments().getString("action"))) {
            return (FileManagerDialog) shown;
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class already sees it when its onCreate runs.
        cancelable =false;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            path = arguments.getString("path");
            filtrationList = arguments.getStringArrayList("filtrationList");
            isWantDirectory = arguments.getBoolean("isWantDirectory");
            isWantFile = arguments.getBoolean("isWantFile");
            btnSelectEnabled = arguments.getBoolean("btnSelectEnabled");
            // Falls back to "" if no action was stored; this string is the request key for every
            // fragment result this dialog sends.
            action = arguments.getString("action","");
        }
    }

    @Override
    public DialogFileManagerBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFileManagerBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.btnCancel.setOnClickListener(view -> {
            dismiss();
            // The result carries only action "onCancel", with no path.
            Bundle bundle = new Bundle();
            bundle.putString("action", "onCancel");
            getParentFragmentManager().setFragmentResult(action, bundle);
        });
        binding.rlLayout.setOnClickListener(view -> {
            // Moves up one level: "/storage/emulated" becomes "/storage", and "/storage" becomes
            // "", which is then reset to "/". At "/" the tap does nothing. A path with no "/"
            // would make lastIndexOf return -1, and substring(0, -1) would then throw.
            if (!"/".equals(path)){
                path = path.substring(0, path.lastIndexOf("/"));
                if (TextUtils.isEmpty(path)){
                    path = "/";
                }
                setPath(path);
            }
        });
        binding.btnSelect.setOnClickListener(view -> {
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("action", "onGetPath");
            bundle.putString("path", path);
            getParentFragmentManager().setFragmentResult(action, bundle);
        });
    }
    public FileDirectoryAdapter fileDirectoryAdapter;
    @Override
    public void initData() {
        // A null or empty path leaves the layout's own text in tvPath, but the list is still built
        // from that path.
        if (!TextUtils.isEmpty(path)){
            binding.tvPath.setText(path);
        }
        // The enabled state and the background always change together, frame1 when enabled and
        // disabled_frame1 when not.
        binding.btnSelect.setEnabled(btnSelectEnabled);
        if (btnSelectEnabled){
            binding.btnSelect.setBackgroundResource(R.drawable.frame1);
        }else {
            binding.btnSelect.setBackgroundResource(R.drawable.disabled_frame1);
        }
        List<FileDirectoryBean> fileDirectoryBeans = MethodUtils.initFileDirectoryBeanList(getContext(), path, filtrationList, isWantDirectory,isWantFile);
        fileDirectoryAdapter = new FileDirectoryAdapter(fileDirectoryBeans);
        binding.rv.setAdapter(fileDirectoryAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Updates the field, the label and the list together. It needs binding and
     * fileDirectoryAdapter, so it only works after initData has run; setNewData swaps in the new
     * entries on the existing adapter.
     */
    public void setPath(String path) {
        this.path = path;
        binding.tvPath.setText(path);
        List<FileDirectoryBean> fileDirectoryBeans = MethodUtils.initFileDirectoryBeanList(getContext(), path, filtrationList, isWantDirectory, isWantFile);
        fileDirectoryAdapter.setNewData(fileDirectoryBeans);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public class FileDirectoryAdapter extends BaseViewBindingAdapter<FileDirectoryBean, ItemFileManagerBinding>{
        public FileDirectoryAdapter(@Nullable List<FileDirectoryBean> data) {
            super(R.layout.item_file_manager, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int layout, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            ItemFileManagerBinding binding = ItemFileManagerBinding.inflate(inflater, parent, false);
            return new BaseViewBindHolder(binding);
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder holder, FileDirectoryBean item) {
            ItemFileManagerBinding binding= (ItemFileManagerBinding) holder.getViewBind();
            // A true isIvFileOrDirectory marks a file. Any name that contains ".apk" anywhere,
            // e.g. "a.apk.bak", gets the apk icon.
            if (item.isIvFileOrDirectory()){
                if (item.getTvName().indexOf(".apk")!=-1){
                    binding.ivFileOrDirectory.setImageResource(R.mipmap.apk);
                }
                else {
                    binding.ivFileOrDirectory.setImageResource(R.mipmap.file);
                }
            }else {
                binding.ivFileOrDirectory.setImageResource(R.mipmap.folder);
            }
            binding.tvName.setText(item.getTvName());
            // Only reports the tap to the parent, with path and file flag. The dialog stays open,
            // and the parent can call setPath to move into a folder.
            binding.rlLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("action", "onClick");
                bundle.putString("path", item.getPath());
                bundle.putBoolean("ivFileOrDirectory", item.isIvFileOrDirectory());
                getParentFragmentManager().setFragmentResult(action, bundle);
            });
        }
    }

    @Override
    public boolean isResetShow() {
        return false;
    }
}
