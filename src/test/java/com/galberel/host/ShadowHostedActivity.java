/*
 * Replaces Activity's parent lookup and finish for Robolectric wherever this shadow is registered.
 * When the usual shadow reports no parent, getParent falls back to the mParent field, and finish
 * hands a hosted activity to that parent's finishFromChild instead of finishing it directly.
 */
package com.galberel.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * An activity started by LocalActivityManager has its parent in Activity.mParent, as on
 * Android, and finishing it goes to that parent.
 */
@Implements(Activity.class)
public class ShadowHostedActivity extends ShadowActivity {
	@Implementation
	protected Activity getParent() {
		Activity parent = super.getParent();
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
	}

	@Implementation
	protected void finish() {
		Activity parent = ReflectionHelpers.getField(realActivity, "mParent");
		if (parent != null) {
			parent.finishFromChild(realActivity);
		} else {
			super.finish();
		}
	}
}
