/*
 * Shows Android dialogs from any thread by posting each build to the main activity's UI thread.
 * Input and confirm popups first store their callback in a static field. The shared
 * positive-button listeners run the stored callback and then clear it, so each new call replaces
 * whatever an unanswered earlier popup stored.
 */
package com.zalbenia.managers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.zalbenia.model.CallbackVo;
import com.zalbenia.star2015.Main;

public class PopupManager {

	private static CallbackVo inputCallback;
	private static CallbackVo confirmCallback;
	private static EditText txInput;

	public static void showInputPopup(String title, CallbackVo callback) {
		inputCallback = callback;
		Main.d_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The EditText is created inside the posted runnable because Android views belong
				// to the UI thread; the listener reads it later through the static field.
				txInput = new EditText(Main.d_activity);
				new AlertDialog.Builder(Main.d_activity).setTitle(title)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setView(txInput)
						.setPositiveButton("确定", onTextInput)
						.setNegativeButton("取消", null).show();
			}

		});

	}

	public static void showAlertPopup(final String title, final String content) {
		Main.d_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(Main.d_activity).setTitle(title)
						.setMessage(content).setPositiveButton("确定", null)
						.show();
			}

		});
	}

	public static void showConfirmPopup(final String title,
			final String content, CallbackVo callback) {
		confirmCallback = callback;
		Main.d_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(Main.d_activity).setTitle(title)
						.setMessage(content)
						.setPositiveButton("确定", onConfirm)
						.setNegativeButton("取消", null).show();
			}

		});
	}

	private static DialogInterface.OnClickListener onTextInput = new DialogInterface.OnClickListener() {

		// Runs only on the positive button; the negative button has no listener, so a cancel
		// leaves the callback stored until the next showInputPopup replaces it.
		public void onClick(DialogInterface dialog, int which) {
			if (inputCallback != null)
				inputCallback.execute(txInput.getText().toString());
			inputCallback = null;
			txInput = null;
		}

	};

	private static DialogInterface.OnClickListener onConfirm = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			if (confirmCallback != null)
				confirmCallback.execute();
			confirmCallback = null;
		}

	};
}
