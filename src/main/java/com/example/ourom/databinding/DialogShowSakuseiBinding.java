/*
 * Wraps the dialog_show_sakusei layout: a RelativeLayout root with six required TextViews. inflate
 * creates the views from the layout and passes the root to bind. bind checks tv_announcements,
 * tv_cancel, tv_message, tv_ok, tv_text_course and tv_video_course in that order. A view returned
 * from bind therefore has all six fields non-null, and a missing one stops binding with an
 * exception naming it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

public final class DialogShowSakuseiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvAnnouncements;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTextCourse;

    @NonNull
    public final TextView tvVideoCourse;

    public DialogShowSakuseiBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvAnnouncements, @NonNull TextView tvCancel,
            @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTextCourse,
            @NonNull TextView tvVideoCourse) {
        this.rootView = rootView;
        this.tvAnnouncements = tvAnnouncements;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTextCourse = tvTextCourse;
        this.tvVideoCourse = tvVideoCourse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowSakuseiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent afterwards, so bind always receives
        // the layout root rather than parent.
        View root = inflater.inflate(R.layout.dialog_show_sakusei, parent, false);
        // This branch calls addView on parent directly, so a true attachToParent requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowSakuseiBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment happens before the search that may fail, which is what lets the code
        // after the block report the exact missing view. For example, with the first three found
        // and tv_ok absent, id is R.id.tv_ok at the break.
        missingId: {
            id = R.id.tv_announcements;
            TextView tvAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncements == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_text_course;
            TextView tvTextCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCourse == null) {
                break missingId;
            }

            id = R.id.tv_video_course;
            TextView tvVideoCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCourse == null) {
                break missingId;
            }

            // This line is reached only when all six lookups return views. The root must be a
            // RelativeLayout, or the cast throws ClassCastException.
            return new DialogShowSakuseiBinding((RelativeLayout) rootView, tvAnnouncements,
                    tvCancel, tvMessage, tvOk, tvTextCourse, tvVideoCourse);
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
