/*
 * Shows a two-button confirmation dialog built from the app's own layout rather than from the
 * AlertDialog buttons. showDialog returns early for a finishing activity, creates the dialog
 * first, and passes it into createDialogView, so each button click can hand the dialog to its
 * listener. showDialogNoTitle hides the title by passing -1 as its resource ID.
 */
package app.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnetro.isports.R;

import app.util.ActivityUtils;

public class DialogUtils {

    private static View createDialogView(LayoutInflater inflater, final DialogInterface dialogInterface,
                                         int titleResId, int contentResId, int negResId, int posResId,
                                         final OnClickListener negativeListener,
                                         final OnClickListener positiveListener) {
        // Inflated with a null parent; the dialog supplies the container when setView is called.
        View view = inflater.inflate(R.layout.app_dialog_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnLeft = view.findViewById(R.id.btn_left);
        Button btnRight = view.findViewById(R.id.btn_right);
        // -1 is the no-title marker; any other value, and every other resource ID here, is passed
        // to setText as a string resource.
        if (titleResId != -1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleResId);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvContent.setText(contentResId);
        btnLeft.setText(negResId);
        btnRight.setText(posResId);
        // Only the listener is called, with BUTTON_NEGATIVE; the dialog is not dismissed here, so
        // closing it is left to the listener.
        btnLeft.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        btnRight.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(dialogInterface, DialogInterface.BUTTON_POSITIVE);
            }
        });
        return view;
    }

    private DialogUtils() {
    }

    public static void showDialog(Activity activity, int titleResId, int contentResId, int negResId, int posResId,
                                  final OnClickListener negativeListener, final OnClickListener positiveListener) {
        if (ActivityUtils.isActivityFinishing(activity)) {
            return;
        }
        // The dialog is created before its view because the button handlers need a reference to
        // it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = createDialogView(activity.getLayoutInflater(), alertDialog, titleResId, contentResId, negResId, posResId,
                negativeListener, positiveListener);
        alertDialog.setView(view);
        // The back key cancels the dialog, but a touch outside does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static void showDialogNoTitle(Activity activity, int contentResId, int negResId, int posResId,
                                         final OnClickListener negativeListener, final OnClickListener positiveListener) {
        showDialog(activity, -1, contentResId, negResId, posResId, negativeListener, positiveListener);
    }
}
