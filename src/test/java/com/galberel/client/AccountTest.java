/*
 * Robolectric tests of the account tab, tab 4, against the server that AppTestCase starts: logging
 * in, registering, remembering the password, editing the resume, listing collected positions and
 * logging out. The helpers type into the fields of tab 4's current screen, press a button and idle
 * the main looper. logIn also waits for a toast, because the server's answer arrives after the
 * click returns. Login state is checked through the preference keys the app writes, such as
 * hasLogin and userName.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.galberel.bean.TabViewEntity;
import com.galberel.util.Constant;
import com.galberel.util.PreferencesHelper;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

	private void type(int id, String value) {
		((EditText) view(4, id)).setText(value);
	}

	private void submit(int button, String userName, String password) {
		type(R.id.et_username, userName);
		type(R.id.et_password, password);
		// The click comes after both fields are set, because its handler reads them. Idling then
		// runs whatever the handler posted.
		view(4, button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void logIn(String userName, String password) throws InterruptedException {
		startMain();
		clickTab(4);
		submit(R.id.iv_login, userName, password);
		// Either a success or a failure toast ends the wait, so callers check the text themselves.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	private String pref(String key) {
		// Returns the value the app stored under key, or null when the key is absent.
		return new PreferencesHelper(main).getValue(key);
	}

	@Test
	public void logInOpensTheUserCenter() throws Exception {
		logIn("zhangsan", "123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", pref("hasLogin"));
		assertEquals("用户中心", ((android.widget.TextView) main.findViewById(R.id.tv_user_center)).getText());
		// The user center fills its fields after a further load, so the test waits for the name
		// before comparing.
		waitUntil(() -> text(4, R.id.et_username).length() > 0);
		assertEquals("zhangsan", text(4, R.id.et_username));
		assertEquals("zhangsan@example.com", text(4, R.id.et_email));
	}

	@Test
	public void aWrongOrMissingPasswordStaysOnTheLoginScreen() throws Exception {
		logIn("zhangsan", "wrong");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A failed login leaves hasLogin unset rather than writing "0".
		assertNull(pref("hasLogin"));
		assertNotNull(view(4, R.id.iv_login));

		submit(R.id.iv_login, "zhangsan", "");
		assertEquals("昵称，密码不能为空！", ShadowToast.getTextOfLatestToast());
		// The empty password is refused before any request is made. Only the earlier
		// wrong-password attempt reached userLogin, so the count is 1.
		assertEquals(1, Collections.frequency(server.calls, "userLogin"));
	}

	@Test
	public void aRememberedPasswordIsFilledInNextTime() throws Exception {
		startMain();
		clickTab(4);
		((CheckBox) view(4, R.id.cb_remember_pwd)).setChecked(true);
		submit(R.id.iv_login, "zhangsan", "123456");
		waitUntil(() -> "1".equals(pref("hasLogin")));
		// This empties each tab's static list, as freshInstall does, so the second startMain
		// builds every screen anew. The filled-in fields must then come from what the app saved.
		for (int i = 0; i < 7; i++) {
			TabViewEntity.getListView(i).clear();
		}
		startMain();
		assertEquals("zhangsan", text(4, R.id.et_username));
		assertEquals("123456", text(4, R.id.et_password));
		assertTrue(((CheckBox) view(4, R.id.cb_remember_pwd)).isChecked());
	}

	@Test
	public void registerChecksTheFormAndTheNewUserCanLogIn() throws Exception {
		startMain();
		clickTab(4);
		// Switches tab 4 to the registration form. The repeat-password and email fields exist only
		// on that form.
		view(4, R.id.iv_register).performClick();
		type(R.id.et_repword, "abc123");
		type(R.id.et_email, "wangwu@example.com");
		submit(R.id.iv_register, "wangwu", "");
		assertEquals("用户名，密码和确认密码，邮箱不能为空！", ShadowToast.getTextOfLatestToast());
		// The password abc124 against the confirmation abc123 trips the mismatch check.
		submit(R.id.iv_register, "wangwu", "abc124");
		assertEquals("密码和确认密码不同，请重新输入！", ShadowToast.getTextOfLatestToast());
		// lisi already exists on the server, so this attempt gets the duplicate-name answer.
		submit(R.id.iv_register, "lisi", "abc123");
		waitUntil(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));

		submit(R.id.iv_register, "wangwu", "abc123");
		waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(view(4, R.id.iv_login));
		// After a successful registration, tab 4 is back on the login form: the login button
		// exists and the confirmation field is gone.
		assertNull(view(4, R.id.et_repword));
		submit(R.id.iv_login, "wangwu", "abc123");
		waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myResumeShowsAndSavesTheResume() throws Exception {
		logIn("zhangsan", "123456");
		view(4, R.id.ly_my_resume).performClick();
		waitUntil(() -> text(4, R.id.et_name).length() > 0);
		assertEquals("张三", text(4, R.id.et_name));
		assertEquals("zhangsan@example.com", text(4, R.id.et_email));
		assertEquals("13800000001", text(4, R.id.et_phone));
		assertEquals("男", text(4, R.id.tv_select_sex));
		assertEquals("1990-05-20", text(4, R.id.tv_select_birthday));

		view(4, R.id.tv_select_sex).performClick();
		// Item 1 of the sex dialog is the choice that later reads back as 女.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		view(4, R.id.tv_select_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 2 is March and the field shows 1991-03-07.
		picker.updateDate(1991, 2, 7);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1991-03-07", text(4, R.id.tv_select_birthday));
		((EditText) view(4, R.id.et_phone)).setText("13900000009");
		view(4, R.id.iv_modify_resume).performClick();
		waitUntil(() -> "简历修改成功".equals(ShadowToast.getTextOfLatestToast()));

		// Leaving and reopening the resume reloads it, so the following asserts check what the
		// server stored.
		view(4, R.id.title_left_btn).performClick();
		view(4, R.id.ly_my_resume).performClick();
		waitUntil(() -> text(4, R.id.et_name).length() > 0);
		assertEquals("女", text(4, R.id.tv_select_sex));
		assertEquals("1991-03-07", text(4, R.id.tv_select_birthday));
		assertEquals("13900000009", text(4, R.id.et_phone));
		assertEquals("张三", text(4, R.id.et_name));
	}

	@Test
	public void savingAnUntouchedResumeSendsTheLoadedSex() throws Exception {
		logIn("zhangsan", "123456");
		view(4, R.id.ly_my_resume).performClick();
		waitUntil(() -> text(4, R.id.et_name).length() > 0);
		view(4, R.id.iv_modify_resume).performClick();
		waitUntil(() -> "简历修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// arguments holds one parameter list for each entry in calls, so the index of the last
		// updateBriefInfo call selects that call's parameters. Parameter 4 must still carry the
		// loaded value "1", even though the sex dialog was never opened.
		assertEquals("1", server.arguments.get(server.calls.lastIndexOf("updateBriefInfo")).get(4));
	}

	@Test
	public void savingWithoutAResumeShowsTheServersAnswer() throws Exception {
		// lisi has no resume. Opening it toasts that fact, and saving shows the server's own
		// reply.
		logIn("lisi", "654321");
		view(4, R.id.ly_my_resume).performClick();
		waitUntil(() -> "您还没有填写简历".equals(ShadowToast.getTextOfLatestToast()));
		view(4, R.id.iv_modify_resume).performClick();
		waitUntil(() -> "简历不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void collectedPositionsListAndOpenTheirDetail() throws Exception {
		logIn("zhangsan", "123456");
		view(4, R.id.ly_collect_position).performClick();
		waitForList(4, R.id.lv_position_collect_list, 2);
		assertEquals("销售代表", cell(4, R.id.lv_position_collect_list, 0, R.id.tv_position_name));
		assertEquals("软件工程师", cell(4, R.id.lv_position_collect_list, 1, R.id.tv_position_name));
		clickRow(4, R.id.lv_position_collect_list, 0);
		waitUntil(() -> text(4, R.id.tv_postion_name).length() > 0);
		assertEquals("销售代表", text(4, R.id.tv_postion_name));

		view(4, R.id.title_left_btn).performClick();
		// The first back leaves the position detail, and the second leaves the collected list for
		// the user center.
		view(4, R.id.title_left_btn).performClick();
		serverUnreachable();
		view(4, R.id.ly_collect_position).performClick();
		waitUntil(() -> Constant.LOADED_FAILED.equals(ShadowToast.getTextOfLatestToast()));
		// Reopening with the server unreachable shows the failure toast, but the list still holds
		// the two rows it had before.
		assertEquals(2, ((ListView) view(4, R.id.lv_position_collect_list)).getAdapter().getCount());
	}


	@Test
	public void logOutClearsTheLoginAndReturnsToTheLoginScreen() throws Exception {
		logIn("zhangsan", "123456");
		view(4, R.id.ly_logout).performClick();
		// Logging out removes the keys rather than writing "0", unlike quitting in AppTest.
		assertNull(pref("hasLogin"));
		assertNull(pref("userName"));
		assertNotNull(view(4, R.id.iv_login));
	}
}
