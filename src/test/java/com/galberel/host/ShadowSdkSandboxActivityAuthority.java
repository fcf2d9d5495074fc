/*
 * Shadows a hidden platform class named only by string; isInAndroidSdk false tells Robolectric it
 * is not in the public SDK. Answering false for every intent lets LocalActivityManager's launch go
 * on as an ordinary activity start.
 */
package com.galberel.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * LocalActivityManager's launch asks the SDK sandbox whether the intent is one of its
 * own, which Robolectric cannot answer; on a phone it is never one for this app.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
