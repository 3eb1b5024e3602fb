/*
 * Gives typed access to the dialog_home_switch_rename layout: a text input plus cancel and OK
 * labels. inflate builds the layout, optionally adds it to parent, then calls bind. bind resolves
 * td_input, tv_cancel and tv_ok in that order and throws on the first absent one, so a returned
 * instance holds three non-null children under a RelativeLayout root.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.ourom.R;

public final class DialogHomeSwitchRenameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Cast to EditText in bind, so the td_input element must be an EditText or a subclass.
     */
    @NonNull
    public final EditText tdInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Assigns the references unchanged; only bind guarantees they are non-null.
     */
    public DialogHomeSwitchRenameBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText tdInput, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tdInput = tdInput;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeSwitchRenameBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With false the inflater does not attach; a true attachToParent then calls addView on
        // parent, which must not be null.
        View root = inflater.inflate(R.layout.dialog_home_switch_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeSwitchRenameBinding bind(@NonNull View rootView) {
        EditText tdInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.td_input);
        if (tdInput == null) {
            int missingId = R.id.td_input;
            // The message ends in id/td_input here, the full resource name of the missing input.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } else {
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                int missingId = R.id.tv_cancel;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            } else {
                TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                if (tvOk != null) {
                    // The root must be a RelativeLayout or this cast throws ClassCastException.
                    return new DialogHomeSwitchRenameBinding((RelativeLayout) rootView, tdInput, tvCancel, tvOk);
                } else {
                    int missingId = R.id.tv_ok;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                }
            }
        }
    }
}
