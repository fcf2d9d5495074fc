/*
 * Tests the main screen's seven tabs: which tab container is visible, which icon each tab item
 * shows, how the back key and the quit dialog behave, and when the tab bar is hidden. icon reads
 * the resource id that a tab item's ImageView drawable was created from. assertCurrentTab can
 * therefore compare every item against TabInitData's selected and unselected icon tables.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galberel.bean.TabInitData;
import com.galberel.bean.TabViewEntity;
import com.galberel.util.Constant;
import com.galberel.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestCase {

	private int icon(int position) {
		// Each tab item is a LinearLayout whose first child is its icon.
		ImageView image = (ImageView) ((LinearLayout) main.findViewById(TabInitData.tab_items_id[position])).getChildAt(0);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private void assertCurrentTab(int current) {
		for (int i = 0; i < 7; i++) {
			// Exactly the current container is VISIBLE and the other six are GONE. Only the
			// current item shows its selected icon.
			assertEquals(i == current ? View.VISIBLE : View.GONE, tab(i).getVisibility());
			assertEquals(i == current ? TabInitData.tab_item_selected[i] : TabInitData.tab_item_no[i], icon(i));
		}
	}

	@Test
	public void startsWithTheSevenTabScreensAndTheFirstCurrent() {
		startMain();
		ViewGroup tabs = main.findViewById(R.id.tabs);
		assertEquals(7, tabs.getChildCount());
		assertCurrentTab(0);
		assertEquals("资讯类别", text(0, R.id.title_middle_message));
		assertEquals("职位：", ((android.widget.TextView) ((ViewGroup) view(3, R.id.ly_postion_name)).getChildAt(0)).getText());
	}

	@Test
	public void clickingATabItemMakesItCurrent() {
		startMain();
		clickTab(5);
		assertCurrentTab(5);
		clickTab(2);
		assertCurrentTab(2);
	}

	@Test
	public void aboutTabShowsTheAppDescription() {
		startMain();
		clickTab(6);
		assertTrue(text(6, R.id.info).startsWith("示例招聘平台手机客户端"));
	}

	@Test
	public void unreachableServerShowsTheFailureAndTheAppKeepsRunning() throws Exception {
		serverUnreachable();
		startMain();
		// A failed startup load only toasts LOADED_FAILED. The activity is not finishing and the
		// tabs still switch.
		waitUntil(() -> Constant.LOADED_FAILED.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(main.isFinishing());
		clickTab(1);
		assertCurrentTab(1);
	}

	@Test
	public void backInsideATabStepsBackWithoutAsking() throws Exception {
		startMain();
		// The category rows are added once the load finishes, so the test waits for the first one.
		waitUntil(() -> ((ViewGroup) view(0, R.id.ly_advisory_list)).getChildCount() > 0);
		((ViewGroup) view(0, R.id.ly_advisory_list)).getChildAt(0).performClick();
		assertEquals("资讯列表", text(0, R.id.title_middle_message));
		// The activity that hosts tab 3's screen is still alive after navigating inside tab 0.
		assertFalse(((Activity) view(3, R.id.et_keyword).getContext()).isDestroyed());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("资讯类别", text(0, R.id.title_middle_message));
		// Back on tab 0's second screen returns to the category screen and raises no quit dialog.
		assertNotEquals("确定退出河北人才网吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void backOnATabsFirstScreenAsksToQuit() {
		startMain();
		// hasLogin is set to "1" so the test can see whether quitting resets it.
		new PreferencesHelper(main).putValue("hasLogin", "1");
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出河北人才网吗？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// The negative button leaves the process alive and the login flag untouched.
		assertEquals("1", new PreferencesHelper(main).getValue("hasLogin"));

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// The positive button kills the process and writes "0" to hasLogin.
		assertEquals("0", new PreferencesHelper(main).getValue("hasLogin"));
		for (int i = 0; i < 7; i++) {
			// Quitting also resets every tab to its first child screen, index 0.
			assertEquals(0, TabViewEntity.childIndex(i));
		}
	}

	@Test
	public void theTabBarHidesOnlyForAPositionDetailInTheFirstTab() {
		startMain();
		// Pushing PositionDetailActivity onto tab 0 hides the tab bar only while tab 0 is current.
		// Switching to tab 1 shows the bar again.
		main.getmTabHost().nextTabContent(0, new Intent(main, PositionDetailActivity.class));
		main.getmTabHost().setCurrent3(0);
		assertEquals(View.GONE, main.findViewById(R.id.tab_bar).getVisibility());
		main.getmTabHost().setCurrent3(1);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab_bar).getVisibility());
	}
}
