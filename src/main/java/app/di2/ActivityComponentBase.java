package app.di2;

import component.GeneratedComponentMarker;

import lifecycle.ActivityLifecycleInjector;

/**
 * An Hilt component base class.
 */
public abstract class ActivityComponentBase implements
        ActivityLifecycleInjector,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponentMarker {
}
