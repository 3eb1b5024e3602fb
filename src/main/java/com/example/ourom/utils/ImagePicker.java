/*
 * A process-wide singleton that hands an image Uri chosen in ImagePickerActivity back to whoever
 * called openImage. openImage stores the callback and then starts the activity, and
 * notifyImageSelected delivers the Uri to it. Only one callback is held, so a second openImage
 * replaces the first. The callback stays set after delivery.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ourom.activity.menu.ImagePickerActivity;

public class ImagePicker {
    public static ImagePicker instance;
    public ImageSelectCallback callback;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void openImage(Context context, ImageSelectCallback callback) {
        this.callback = callback;
        context.startActivity(new Intent(context, ImagePickerActivity.class));
    }

    public void notifyImageSelected(Uri uri) {
        if (callback != null) {
            callback.onImageSelected(uri);
        }
    }

    public interface ImageSelectCallback {
        void onImageSelected(Uri imageUri);
    }
}
