/*
 * Waits until ly_advisory_list on tab 0 has children so that the picture shows loaded data, not an
 * empty list. It then draws the window's decor view into a bitmap of the same size and saves it as
 * a PNG. NATIVE graphics mode makes Robolectric draw real pixels, and the qualifier fixes the
 * screen at 360 by 640 dp.
 */
package com.galberel.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: MainActivity under Robolectric against the stand-in server, with a
 * picture of its first screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestCase {
	@Test
	public void start() throws Exception {
		startMain();
		waitUntil(() -> ((ViewGroup) view(0, R.id.ly_advisory_list)).getChildCount() > 0);
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		// Quality 100 is the highest setting, though PNG compression is lossless in any case.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.err.println("MainActivity started against " + server.url() + "; its first screen is in target/start.png");
	}
}
