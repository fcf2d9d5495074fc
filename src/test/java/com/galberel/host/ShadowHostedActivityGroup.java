package com.galberel.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** ActivityGroup keeps the hosted-activity behaviour of its superclass's shadow. */
@Implements(ActivityGroup.class)
public class ShadowHostedActivityGroup extends ShadowHostedActivity {
}
