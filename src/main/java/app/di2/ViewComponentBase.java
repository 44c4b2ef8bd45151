package app.di2;

import component.GeneratedComponentMarker;

import contexts.HiltContextCheck;

import provider.ProviderInjector;

/**
 * An Hilt component base class.
 */
public abstract class ViewComponentBase implements
        ApplicationComponentInjector,
        ProviderInjector,
        HiltContextCheck.Injector,
        dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponentMarker {
}
