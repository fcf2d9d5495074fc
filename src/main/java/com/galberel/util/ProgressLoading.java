/*
 * Runs a background job while an optional cancelable spinner dialog is shown, then reports the
 * outcome on the thread that created the object. A subclass overrides working(), which starts on a
 * new thread as soon as the constructor runs, and calls sendMessage(true or false) when done. The
 * handler then dismisses the dialog and calls workSucessed() or workFailued(). Cancelling the
 * dialog sets workable to false, and from then on any result is ignored.
 */
package com.galberel.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galberel.client.R;

/**
 * 用于数据加载（数据提示） 使用步骤：  
 * 1. new ProgressLoading  2. setMessage("loaddata?")  3. show() 
 */
public class ProgressLoading {
	private static final int FAILUE  = 0;
	private static final int SUCCESSED = 1;
	private Context context;
	private ProgressDialog dialog ;
	private String message;
	private boolean workable = true;
	
	
	public ProgressLoading(Context context, String message, boolean show) {
		this.context = context;
		this.message = message;
		if(show && context!=null){
			dialog = new ProgressDialog(context);
			dialog.setMessage(message);
			dialog.setCancelable(true);
			
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressView(context);
		}
		// working() starts here, before a subclass constructor body has run, so fields that a
		// subclass sets in its own constructor may not be ready inside working().
		workingThread();
	}
	
	public ProgressLoading(Context context, boolean show) {
		this.context = context;
		// context is dereferenced before the null check below, so this constructor needs a
		// non-null context.
		this.message = context.getResources().getString(R.string.loading_message);
		if(show && context!=null){
			dialog = new ProgressDialog(context);
			dialog.setCancelable(true);
			progressView(context);
		}
		workingThread();
	}
	
	private void progressView(Context context){
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

			@Override
			public void onCancel(DialogInterface dialog) {
				cancel();
			}
		});
	}
	
	private void workingThread() {
		new Thread(){
			public void run() {
				working();
			}
		}.start();
	}
	
	protected void working() {
	}
	
	protected void workSucessed(){		
	}
	
	protected void workFailued(){
		Toast.makeText(context, Constant.LOADED_FAILED, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * The handler is created during field initialisation on the constructing thread, so that
	 * thread must have a Looper, normally the UI thread; results arrive there even though
	 * sendMessage is called from the worker.
	 */
	private Handler handler = new Handler() {  
		 @Override  
		 public void handleMessage(Message msg) {  
			  if(workable){
				  if(dialog!=null) {
					 dialog.dismiss();
					 dialog.cancel();
				  }
				  switch (msg.what) {
				   case FAILUE:
					   workFailued();
					   break;
				   case SUCCESSED:
					   workSucessed();
					   break;
				  }
			  }
		 }  
	};  

	public void sendMessage(boolean suc){
		if(suc) handler.sendEmptyMessage(SUCCESSED);
		else  handler.sendEmptyMessage(FAILUE);
	}
	
	private void cancel(){
		workable=false;
	}
	
	public void show() {
		if(dialog!=null){
			dialog.show();
			View load_text = LayoutInflater.from(this.context).inflate(R.layout.load_text, null);
			dialog.setContentView(load_text);
		}
	}
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
		if(dialog!=null) this.dialog.setMessage(message);
	}
	
	private void setDialogText(View v){
		if(v instanceof ViewGroup){
			ViewGroup parent = (ViewGroup)v;
			int count = parent.getChildCount();
			for(int i=0;i<count;i++){
				View child = parent.getChildAt(i);
				setDialogText(child);
			}
		}else if(v instanceof TextView){
			System.out.println("======textview" + v.getId() + "===" + ((TextView)v).getText());
			((TextView)v).setTextColor(R.color.lightblue);
		}
	}
}
