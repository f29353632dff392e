package app.fragment;

import dagger.Module;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

/** Installs the flag module of {@link FragmentContextFix} in the singleton component. */
@Module(includes = FragmentContextFix.FragmentFlagProvider.class)
@OriginatingElement(topLevelClass = FragmentContextFix.class)
@InstallIn(SingletonComponent.class)
public final class FragmentFlagComponent {}
