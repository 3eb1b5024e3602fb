/*
 * Generic two-button dialog whose title, content, button labels and action key come from the
 * creation arguments. initData writes the texts into the views. Each button publishes a fragment
 * result on the parent FragmentManager, using the action string as the request key, and then
 * dismisses. The result bundle holds "action" set to the action plus "_tvCancel" or "_tvOK", so
 * the caller must listen with the same action key.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogPublicBinding;

public class PublicDialog extends BaseDialogFragment<DialogPublicBinding, BaseViewModel> {
    public String title;
    public String content;
    public String cancel;
    public String ok;
    public String action;

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    /**
     * A null parameter is stored as null and reaches setText as null.
     */
    public static PublicDialog newInstance(String title, String content, String cancel, String ok, String action) {
        PublicDialog fragment = new PublicDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancel", cancel);
        args.putString("ok", ok);
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the arguments are read, because the fragment framework keeps them across
        // recreation, so the fields are rebuilt without saved state.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            content = arguments.getString("content");
            cancel = arguments.getString("cancel");
            ok = arguments.getString("ok");
            action = arguments.getString("action");
        }
    }

    @Override
    public DialogPublicBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPublicBinding.inflate(getLayoutInflater(), null, false);
    }


    @Override
    public void initData() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvCancel.setText(cancel);
        binding.tvOk.setText(ok);
    }

    @Override
    public void initLister() {
        // The clicked button is reported to the parent via a fragment result keyed by the action
        binding.tvCancel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // For example, action "delete" sends result key "delete" with value "delete_tvCancel".
            bundle.putSerializable("action", action + "_tvCancel");
            // The result is set before dismiss, and the parent's listener for this key receives
            // it.
            getParentFragmentManager().setFragmentResult(action, bundle);
            dismiss();
        });

        binding.tvOk.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Same request key as cancel, so the listener tells the buttons apart only by this
            // suffix.
            bundle.putSerializable("action", action + "_tvOK");
            getParentFragmentManager().setFragmentResult(action, bundle);
            dismiss();
        });
    }
}
