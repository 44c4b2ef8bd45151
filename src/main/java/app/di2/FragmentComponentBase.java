package app.di2;

import component.GeneratedComponentMarker;

import viewmodel.FragmentFactoryHolder;

/**
 * An Hilt component base class.
 */
public abstract class FragmentComponentBase implements FragmentFactoryHolder.Factory, GeneratedComponentMarker {
}
