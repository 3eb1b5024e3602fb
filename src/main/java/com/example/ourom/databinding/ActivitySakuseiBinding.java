/*
 * Binds the activity_sakusei layout to an object with one final field per required view: a check
 * box, text inputs, radio buttons, a spinner, an ad frame and text views. inflate builds the
 * layout and passes its root to bind. bind resolves every id in a fixed order and either throws,
 * naming the first one missing, or passes all views positionally to the constructor. llParent is
 * the root cast to LinearLayout, so it and rootView point at the same view. The instance keeps no
 * other state and its references are final.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivitySakuseiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names follow their ids with underscores removed and the next letter capitalized, as
   * tv_kefenpei becomes tvKefenpei, while cbHavingSd matches its id unchanged; a renamed id must
   * be changed both in the field and in its R.id lookup in bind.
   */
  @NonNull
  public final CheckBox cbHavingSd;

  @NonNull
  public final EditText etInputDanxitong;

  @NonNull
  public final EditText etInputSd;

  /**
   * etSystem1Size to etSystem5Size form a numbered run that lines up by number with rbSakisei1 to
   * rbSakisei5; bind looks up both runs in ascending order, so the lowest-numbered missing view is
   * the one reported.
   */
  @NonNull
  public final EditText etSystem1Size;

  @NonNull
  public final EditText etSystem2Size;

  @NonNull
  public final EditText etSystem3Size;

  @NonNull
  public final EditText etSystem4Size;

  @NonNull
  public final EditText etSystem5Size;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NavigationHeightView navigationBar;

  @NonNull
  public final RadioButton rbDanxitong;

  @NonNull
  public final RadioButton rbDuoxitong;

  @NonNull
  public final RadioButton rbSakisei1;

  @NonNull
  public final RadioButton rbSakisei2;

  @NonNull
  public final RadioButton rbSakisei3;

  @NonNull
  public final RadioButton rbSakisei4;

  @NonNull
  public final RadioButton rbSakisei5;

  @NonNull
  public final Spinner spDevice;

  @NonNull
  public final StartusBarHeightView statusBar;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvKefenpei;

  @NonNull
  public final TextView tvKeyongNeicundaxiao;

  @NonNull
  public final TextView tvNeicundaxiao;

  @NonNull
  public final TextView tvSakusei;

  @NonNull
  public final TextView tvSystemZhanyong;

  /**
   * Seven EditText, seven RadioButton and six TextView parameters sit in this list, so swapping
   * two of the same type still compiles and silently binds each field to the other's view; the
   * call in bind must keep this exact order.
   */
  public ActivitySakuseiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHavingSd,
      @NonNull EditText etInputDanxitong, @NonNull EditText etInputSd,
      @NonNull EditText etSystem1Size, @NonNull EditText etSystem2Size,
      @NonNull EditText etSystem3Size, @NonNull EditText etSystem4Size,
      @NonNull EditText etSystem5Size, @NonNull FrameLayout flAd, @NonNull ImageButton ivBack,
      @NonNull LinearLayout llParent, @NonNull NavigationHeightView navigationBar,
      @NonNull RadioButton rbDanxitong, @NonNull RadioButton rbDuoxitong,
      @NonNull RadioButton rbSakisei1, @NonNull RadioButton rbSakisei2,
      @NonNull RadioButton rbSakisei3, @NonNull RadioButton rbSakisei4,
      @NonNull RadioButton rbSakisei5, @NonNull Spinner spDevice,
      @NonNull StartusBarHeightView statusBar, @NonNull TextView tvDevice,
      @NonNull TextView tvKefenpei, @NonNull TextView tvKeyongNeicundaxiao,
      @NonNull TextView tvNeicundaxiao, @NonNull TextView tvSakusei,
      @NonNull TextView tvSystemZhanyong) {
    this.rootView = rootView;
    this.cbHavingSd = cbHavingSd;
    this.etInputDanxitong = etInputDanxitong;
    this.etInputSd = etInputSd;
    this.etSystem1Size = etSystem1Size;
    this.etSystem2Size = etSystem2Size;
    this.etSystem3Size = etSystem3Size;
    this.etSystem4Size = etSystem4Size;
    this.etSystem5Size = etSystem5Size;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.navigationBar = navigationBar;
    this.rbDanxitong = rbDanxitong;
    this.rbDuoxitong = rbDuoxitong;
    this.rbSakisei1 = rbSakisei1;
    this.rbSakisei2 = rbSakisei2;
    this.rbSakisei3 = rbSakisei3;
    this.rbSakisei4 = rbSakisei4;
    this.rbSakisei5 = rbSakisei5;
    this.spDevice = spDevice;
    this.statusBar = statusBar;
    this.tvDevice = tvDevice;
    this.tvKefenpei = tvKefenpei;
    this.tvKeyongNeicundaxiao = tvKeyongNeicundaxiao;
    this.tvNeicundaxiao = tvNeicundaxiao;
    this.tvSakusei = tvSakusei;
    this.tvSystemZhanyong = tvSystemZhanyong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySakuseiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySakuseiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attachment, if
    // requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.activity_sakusei, parent, false);
    // True needs a non-null parent because addView is called on it; the single-argument inflate
    // passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySakuseiBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block, leaving id at the failing
    // view so the error path can name it without a separate variable per check.
    missingId: {
      id = R.id.cbHavingSd;
      CheckBox cbHavingSd = ViewBindings.findChildViewById(rootView, id);
      if (cbHavingSd == null) {
        break missingId;
      }

      id = R.id.etInputDanxitong;
      EditText etInputDanxitong = ViewBindings.findChildViewById(rootView, id);
      if (etInputDanxitong == null) {
        break missingId;
      }

      id = R.id.etInputSd;
      EditText etInputSd = ViewBindings.findChildViewById(rootView, id);
      if (etInputSd == null) {
        break missingId;
      }

      id = R.id.etSystem1Size;
      EditText etSystem1Size = ViewBindings.findChildViewById(rootView, id);
      if (etSystem1Size == null) {
        break missingId;
      }

      id = R.id.etSystem2Size;
      EditText etSystem2Size = ViewBindings.findChildViewById(rootView, id);
      if (etSystem2Size == null) {
        break missingId;
      }

      id = R.id.etSystem3Size;
      EditText etSystem3Size = ViewBindings.findChildViewById(rootView, id);
      if (etSystem3Size == null) {
        break missingId;
      }

      id = R.id.etSystem4Size;
      EditText etSystem4Size = ViewBindings.findChildViewById(rootView, id);
      if (etSystem4Size == null) {
        break missingId;
      }

      id = R.id.etSystem5Size;
      EditText etSystem5Size = ViewBindings.findChildViewById(rootView, id);
      if (etSystem5Size == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast comes between the iv_back and navigation_bar lookups, so a root of another type
      // throws ClassCastException here once the views before it were found, instead of the
      // missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // rbDanxitong and rbDuoxitong are both required; bind only needs both to exist and does not
      // look at which one, if either, is checked.
      id = R.id.rbDanxitong;
      RadioButton rbDanxitong = ViewBindings.findChildViewById(rootView, id);
      if (rbDanxitong == null) {
        break missingId;
      }

      id = R.id.rbDuoxitong;
      RadioButton rbDuoxitong = ViewBindings.findChildViewById(rootView, id);
      if (rbDuoxitong == null) {
        break missingId;
      }

      id = R.id.rbSakisei1;
      RadioButton rbSakisei1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSakisei1 == null) {
        break missingId;
      }

      id = R.id.rbSakisei2;
      RadioButton rbSakisei2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSakisei2 == null) {
        break missingId;
      }

      id = R.id.rbSakisei3;
      RadioButton rbSakisei3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSakisei3 == null) {
        break missingId;
      }

      id = R.id.rbSakisei4;
      RadioButton rbSakisei4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSakisei4 == null) {
        break missingId;
      }

      id = R.id.rbSakisei5;
      RadioButton rbSakisei5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSakisei5 == null) {
        break missingId;
      }

      // spDevice is only located here; nothing in this class sets its adapter or entries.
      id = R.id.spDevice;
      Spinner spDevice = ViewBindings.findChildViewById(rootView, id);
      if (spDevice == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_kefenpei;
      TextView tvKefenpei = ViewBindings.findChildViewById(rootView, id);
      if (tvKefenpei == null) {
        break missingId;
      }

      // The id keeps a capital letter after its underscore, tv_keyongNeicundaxiao, and the field
      // tvKeyongNeicundaxiao follows the same underscore rule as the others.
      id = R.id.tv_keyongNeicundaxiao;
      TextView tvKeyongNeicundaxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyongNeicundaxiao == null) {
        break missingId;
      }

      id = R.id.tvNeicundaxiao;
      TextView tvNeicundaxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvNeicundaxiao == null) {
        break missingId;
      }

      id = R.id.tv_sakusei;
      TextView tvSakusei = ViewBindings.findChildViewById(rootView, id);
      if (tvSakusei == null) {
        break missingId;
      }

      id = R.id.tv_system_zhanyong;
      TextView tvSystemZhanyong = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemZhanyong == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument; both casts yield the same
      // object that is passed as llParent.
      return new ActivitySakuseiBinding((LinearLayout) rootView, cbHavingSd, etInputDanxitong,
          etInputSd, etSystem1Size, etSystem2Size, etSystem3Size, etSystem4Size, etSystem5Size,
          flAd, ivBack, llParent, navigationBar, rbDanxitong, rbDuoxitong, rbSakisei1, rbSakisei2,
          rbSakisei3, rbSakisei4, rbSakisei5, spDevice, statusBar, tvDevice, tvKefenpei,
          tvKeyongNeicundaxiao, tvNeicundaxiao, tvSakusei, tvSystemZhanyong);
    }
    // Reached only after a break; getResourceName turns id into package:type/entry form, so a
    // missing tv_system_zhanyong gives a message ending in id/tv_system_zhanyong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
