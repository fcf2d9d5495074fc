/*
 * Provides the base every app test extends. Before each test it clears static state and the
 * database and starts a JobSiteServer whose address becomes service.url, and after each test it
 * stops that server. Tabs are addressed by position 0 to 6, which are children of R.id.tabs. view
 * searches only the given tab, so an id reused in several tabs resolves to that tab's current
 * screen. Background loads post their results to the main looper, so the helpers idle the looper
 * after each click, and waitUntil keeps idling it until a condition holds.
 */
package com.galberel.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galberel.bean.TabInitData;
import com.galberel.bean.TabViewEntity;
import com.galberel.stub.JobSiteServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts each test as a fresh install on a phone: no static state of an earlier process, no
 * database, and the stand-in server of the job site behind service.url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected JobSiteServer server;
	protected MainActivity main;

	@Before
	public void freshInstall() throws Exception {
		// Static lists and fields survive from one test to the next within the same JVM, so they
		// are reset before each test.
		for (int i = 0; i < 7; i++) {
			TabViewEntity.getListView(i).clear();
		}
		TabInitData.newChild = null;
		TabInitData.newChildPosition = 0;
		BaseActivity.instarnce = null;
		SearchActivity.region = null;
		File databases = new File("/data/data/com.galberel.client/databases");
		File[] files = databases.listFiles();
		// files is null when the folder does not exist yet, which the loop condition allows for.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		// This makes the app's data folder, so the app can create its databases directory inside
		// it.
		databases.getParentFile().mkdirs();
		server = JobSiteServer.start();
		// Set before any activity starts, so the first loads already go to this server.
		System.setProperty("service.url", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Points service.url at a port where nothing listens, as when the server cannot be reached. */
	protected void serverUnreachable() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("service.url", "http://127.0.0.1:" + socket.getLocalPort() + "/services/SyncService");
		// Port 0 makes the OS pick a free port. Closing the socket at once leaves nothing
		// listening there, so connections to it are refused.
		socket.close();
	}

	protected MainActivity startMain() {
		// setup drives the activity through create, start and resume, so the tab screens exist
		// when this returns.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return main;
	}

	protected View tab(int position) {
		return ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(position);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T view(int position, int id) {
		// Returns null when the tab's current screen has no view with this id. The tests use that
		// to tell which screen is showing.
		return (T) tab(position).findViewById(id);
	}

	protected String text(int position, int id) {
		return ((TextView) view(position, id)).getText().toString();
	}

	/** The text of view id in the given row of a tab's list. */
	protected String cell(int position, int listId, int row, int id) {
		ListView list = view(position, listId);
		// Asks the adapter for a new row view, so any row can be read even when it is not laid out
		// on screen.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** Idles the main looper until the condition holds, as the background loads post to it. */
	protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// The wait gives up after ten seconds. Each short sleep gives the background threads time
		// to post their results.
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected void waitForList(int position, int id, int count) throws InterruptedException {
		waitUntil(() -> {
			ListView list = view(position, id);
			// The null checks cover the moment before the list screen or its adapter exists.
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
		});
	}

	protected void clickTab(int position) {
		main.findViewById(TabInitData.tab_items_id[position]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void clickRow(int position, int listId, int row) {
		ListView list = view(position, listId);
		// The row index is passed as both the position and the item id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the list to its bottom and lets it stop there. */
	protected void scrollToBottom(int position, int listId) {
		ListView list = view(position, listId);
		int count = list.getAdapter().getCount();
		list.setSelection(count - 1);
		// The list is measured and laid out at a fixed 480x800, so that getFirstVisiblePosition
		// and getChildCount have real values.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// The app's scroll listener is read from the list's private field and called directly with
		// the scroll and idle events that the app reacts to.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), count);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
