package com.example.ourom.activity.menu;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityImagePickerBinding;
import com.example.ourom.utils.ImagePicker;

/**
 * 透明页面：打开系统相册，选中的图片 Uri 交给 ImagePicker 的回调后关闭
 */
public class ImagePickerActivity extends BaseActivity<ActivityImagePickerBinding, BaseViewModel> {
    public static final int REQUEST_PICK_IMAGE = 1001;

    @Override
    public ActivityImagePickerBinding getBinding() {
        return ActivityImagePickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initData() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void initListener() {

    }

    /**
     * 取消选择时不回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ImagePicker.getInstance().notifyImageSelected(data.getData());
        }
        finish();
    }
}
