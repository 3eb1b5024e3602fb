/*
 * Wraps an inflated fragment_menu view tree and exposes its root plus sixteen descendants as typed
 * final fields, so callers need no findViewById calls. A caller either calls inflate, which
 * inflates R.layout.fragment_menu and passes the result to bind, or calls bind directly with a
 * view it already has. bind looks up each child by id in a fixed order and builds the instance
 * only when all are found; otherwise it throws, naming the first absent id. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a newly inflated tree needs a new binding.
 */
public final class FragmentMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivQqPindao;

    @NonNull
    public final ImageView ivRannkiHend;

    @NonNull
    public final LinearLayout llApplication;

    /**
     * Although its name starts with ll, this field is a RelativeLayout, the type bind assigns from
     * R.id.ll_ic_launcher_foreground, so it cannot be treated like the LinearLayout fields around
     * it.
     */
    @NonNull
    public final RelativeLayout llIcLauncherForeground;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final LinearLayout llJuanzeng;

    @NonNull
    public final LinearLayout llKuorong;

    @NonNull
    public final LinearLayout llMultisystem;

    @NonNull
    public final LinearLayout llQqPindao;

    @NonNull
    public final LinearLayout llRomDownload;

    @NonNull
    public final LinearLayout llStudy;

    @NonNull
    public final LinearLayout llSubjoin;

    @NonNull
    public final LinearLayout llZiku;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvDilatation;

    @NonNull
    public final TextView tvQqShow;

    /**
     * No checks run here; the NonNull annotations are only a contract, so a caller building a
     * binding by hand instead of through bind must supply every view.
     */
    public FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQqPindao,
            @NonNull ImageView ivRannkiHend, @NonNull LinearLayout llApplication,
            @NonNull RelativeLayout llIcLauncherForeground, @NonNull LinearLayout llImg,
            @NonNull LinearLayout llJuanzeng, @NonNull LinearLayout llKuorong,
            @NonNull LinearLayout llMultisystem, @NonNull LinearLayout llQqPindao,
            @NonNull LinearLayout llRomDownload, @NonNull LinearLayout llStudy,
            @NonNull LinearLayout llSubjoin, @NonNull LinearLayout llZiku,
            @NonNull RelativeLayout rlParent, @NonNull TextView tvDilatation,
            @NonNull TextView tvQqShow) {
        this.rootView = rootView;
        this.ivQqPindao = ivQqPindao;
        this.ivRannkiHend = ivRannkiHend;
        this.llApplication = llApplication;
        this.llIcLauncherForeground = llIcLauncherForeground;
        this.llImg = llImg;
        this.llJuanzeng = llJuanzeng;
        this.llKuorong = llKuorong;
        this.llMultisystem = llMultisystem;
        this.llQqPindao = llQqPindao;
        this.llRomDownload = llRomDownload;
        this.llStudy = llStudy;
        this.llSubjoin = llSubjoin;
        this.llZiku = llZiku;
        this.rlParent = rlParent;
        this.tvDilatation = tvDilatation;
        this.tvQqShow = tvQqShow;
    }

    /**
     * Returns the top of the bound tree, the one view to place in a hierarchy; every other field
     * is a descendant of it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no LayoutParams from a parent; whatever later adds the view
     * has to supply them.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent, which is what bind must search; a non-null parent still supplies LayoutParams,
        // and when attachToParent is true the view is attached by hand, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all sixteen ids below as descendants, because each lookup searches
     * only beneath rootView and never matches rootView itself.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported.
        int id;
        // Because the order is fixed, only the first missing view is reported: with both ll_img
        // and tv_qq_show absent, the message names ll_img.
        missingId: {
            id = R.id.iv_qq_pindao;
            ImageView ivQqPindao = ViewBindings.findChildViewById(rootView, id);
            if (ivQqPindao == null) {
                break missingId;
            }

            id = R.id.iv_rannki_hend;
            ImageView ivRannkiHend = ViewBindings.findChildViewById(rootView, id);
            if (ivRannkiHend == null) {
                break missingId;
            }

            id = R.id.ll_application;
            LinearLayout llApplication = ViewBindings.findChildViewById(rootView, id);
            if (llApplication == null) {
                break missingId;
            }

            id = R.id.ll_ic_launcher_foreground;
            RelativeLayout llIcLauncherForeground = ViewBindings.findChildViewById(rootView, id);
            if (llIcLauncherForeground == null) {
                break missingId;
            }

            id = R.id.ll_img;
            LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.ll_juanzeng;
            LinearLayout llJuanzeng = ViewBindings.findChildViewById(rootView, id);
            if (llJuanzeng == null) {
                break missingId;
            }

            id = R.id.ll_kuorong;
            LinearLayout llKuorong = ViewBindings.findChildViewById(rootView, id);
            if (llKuorong == null) {
                break missingId;
            }

            id = R.id.ll_multisystem;
            LinearLayout llMultisystem = ViewBindings.findChildViewById(rootView, id);
            if (llMultisystem == null) {
                break missingId;
            }

            id = R.id.ll_qq_pindao;
            LinearLayout llQqPindao = ViewBindings.findChildViewById(rootView, id);
            if (llQqPindao == null) {
                break missingId;
            }

            id = R.id.ll_rom_download;
            LinearLayout llRomDownload = ViewBindings.findChildViewById(rootView, id);
            if (llRomDownload == null) {
                break missingId;
            }

            id = R.id.ll_study;
            LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
            if (llStudy == null) {
                break missingId;
            }

            id = R.id.ll_subjoin;
            LinearLayout llSubjoin = ViewBindings.findChildViewById(rootView, id);
            if (llSubjoin == null) {
                break missingId;
            }

            id = R.id.ll_ziku;
            LinearLayout llZiku = ViewBindings.findChildViewById(rootView, id);
            if (llZiku == null) {
                break missingId;
            }

            id = R.id.rl_parent;
            RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
            if (rlParent == null) {
                break missingId;
            }

            id = R.id.tv_dilatation;
            TextView tvDilatation = ViewBindings.findChildViewById(rootView, id);
            if (tvDilatation == null) {
                break missingId;
            }

            id = R.id.tv_qq_show;
            TextView tvQqShow = ViewBindings.findChildViewById(rootView, id);
            if (tvQqShow == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast then throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentMenuBinding((ConstraintLayout) rootView, ivQqPindao, ivRannkiHend,
                    llApplication, llIcLauncherForeground, llImg, llJuanzeng, llKuorong,
                    llMultisystem, llQqPindao, llRomDownload, llStudy, llSubjoin, llZiku, rlParent,
                    tvDilatation, tvQqShow);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // a missing rl_parent gives a message ending in id/rl_parent rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}
