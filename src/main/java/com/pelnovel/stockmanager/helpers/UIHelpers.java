package com.pelnovel.stockmanager.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ProgressCustomBinding;

public class UIHelpers {

    /**
     * Hides the action bar and gives the screen a white status bar with dark icons from API 23,
     * the primary dark colour on API 21-22.
     */
    public static void setStatusBar(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) actionBar.hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(activity.getColor(android.R.color.white));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * A dialog showing view on a transparent background, so the view draws its own card. Callers
     * show it.
     */
    public static AlertDialog createAlertDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * A progress dialog with message that cannot be cancelled. It is not shown: callers show it
     * when needed.
     */
    public static AlertDialog createProgressDialog(Context context, String message) {
        ProgressCustomBinding binding = ProgressCustomBinding.inflate(LayoutInflater.from(context));
        binding.tv.setText(message);
        AlertDialog dialog = createAlertDialog(context, binding.getRoot());
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
