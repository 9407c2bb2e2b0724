/*
 * Shows an indeterminate progress dialog that the user cannot dismiss. Its message travels in the
 * fragment arguments.
 */
package com.lorvetro.app.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Progress dialog with no cancel and no touch outside
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * The message is stored in the arguments Bundle under "title". Fragment arguments are restored
     * when the fragment is recreated, so onCreateDialog can still read the message.
     */
    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        fragment.setCancelable(false);

        Bundle args = new Bundle();
        args.putString("title", message);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(requireContext(), getTheme());

        // Expects an instance made by newInstance; without arguments, getArguments returns null
        // here.
        progressDialog.setMessage(getArguments().getString("title"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }
}
