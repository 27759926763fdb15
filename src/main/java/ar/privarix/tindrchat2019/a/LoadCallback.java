package ar.privarix.tindrchat2019.a;

import java.util.ArrayList;

import ar.privarix.tindrchat2019.Profile;

/**
 * success is true only when at least one profile was loaded.
 */
public interface LoadCallback { void onLoaded(ArrayList<Profile> arr, boolean success); }
