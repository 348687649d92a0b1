/*
 * Shows at most one modal loading dialog at a time through a lazily created shared manager.
 * getInstance replaces the stored Context on every call, so the next show attaches to the most
 * recent caller's window. show dismisses any previous dialog and builds a new LoadingDialog, and
 * dismiss hides it.
 */
package com.garlanix.jzgoto.phone.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;

public class LoadingDialogManager {

	private static LoadingDialogManager INSTANCE;
	
	private LoadingDialog dialog;
	
	private Context context;
	
	private LoadingDialogManager(Context context){
		this.context = context; 
	}
	
	public static LoadingDialogManager getInstance(Context context){
		if(INSTANCE == null){
			INSTANCE = new LoadingDialogManager(context);
		}
		// Refreshed on each call, so a manager created from an earlier screen still builds dialogs
		// on the current one.
		INSTANCE.context = context;
		return INSTANCE;
	}
	
	
	public Dialog show(boolean needProgress, String content) {
		try {
			// Closes the previous dialog before creating a new one, so a second show never stacks
			// two dialogs; errors during the dismiss are ignored.
			if (dialog != null) {
				try {
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				} catch (Exception e) {
				}
				dialog = null;
			}
			dialog = new LoadingDialog(context, R.style.info_dialog);
			dialog.updateContent(needProgress, content);
			dialog.setCanceledOnTouchOutside(false);
			// With both cancel options off, neither the back key nor an outside touch closes it;
			// only dismiss() does.
			dialog.setCancelable(false);
			dialog.show();
			return dialog;
		} catch (Throwable e) {
			// Any failure, such as a window that can no longer take a dialog, gives null instead
			// of an exception.
			return null;
		}
	}
	
	public void dismiss(){
		try {
			if(dialog != null){
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		} catch (Exception e) {
			dialog = null;
		}
	}
	
	
	public class LoadingDialog extends Dialog {
		private View progressBar;
		private TextView messageView;
		
		public LoadingDialog(Context context, int themeResId) {
			super(context, themeResId);
			initView(context);
		}
		
		private void initView(Context context){
			setContentView(R.layout.dialog_info_dialog_layout);
			progressBar = findViewById(R.id.loading_progressbar);
			messageView = (TextView) findViewById(R.id.loaded_message_textview);
		}
		
		public void updateContent(boolean showProgress, String content){
			// GONE rather than INVISIBLE, so the text alone takes the layout space when no
			// progress bar is wanted.
			progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
			messageView.setText(content);
		}
	}
}
