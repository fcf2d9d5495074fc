/*
 * Shows user warnings in three forms: a toast near a given view, a simple one-button dialog, or an
 * exit confirmation that clears the login flag and ends the process.
 */
package com.galberel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galberel.bean.TabViewEntity;

public class SystemWarn {
	private static android.app.AlertDialog.Builder alert;
	public static void SystemToastWarn(Context context, String str,View view ){
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		if(view != null){
			int x = view.getLeft();
			// getLeft and getTop are relative to the view's parent, so a view at left 20 and top
			// 100 gives toast offsets of x=20 and y=160 from the top gravity position.
			int y = view.getTop()+60;
			toast.setGravity(Gravity.TOP, x, y);
		}
		toast.show();
	}
	public static void SystemDialogWarn(Context context, String title,String message,View view){
		if(context != null){
			String btnStr="确定";
			// The builder is kept in the static alert field, replaced on every call and readable
			// through getAlert.
			alert = new AlertDialog.Builder(context).setTitle(title);
			alert.setCancelable(true);
			if(view != null){
				alert.setView(view);
				// With a custom view the message is ignored and the single button reads cancel
				// rather than OK; either way the button only dismisses the dialog, since no
				// listener is attached.
				btnStr="取消";
			}else{
				alert.setMessage(message);
			}
			alert.setPositiveButton(btnStr, null);
			alert.create().show();
		}
		
	}
	public static void ExitApp(final Activity activity){
		new AlertDialog.Builder(activity).setTitle("提示")
		 		.setMessage("确定退出河北人才网吗？")
		 		.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						//清除登陆状态
						new PreferencesHelper(activity).putValue("hasLogin", "0");
						//清除标题栏
						TabViewEntity.clear();
						//退出应用
						android.os.Process.killProcess(android.os.Process.myPid());	
						activity.finish();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						return;	
					}	
				})
				.create().show();
	}
	public static android.app.AlertDialog.Builder getAlert() {
		return alert;
	}
	public static void setAlert(android.app.AlertDialog.Builder alert) {
		SystemWarn.alert = alert;
	}
}
