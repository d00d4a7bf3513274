package hu.selvilin.nyiregyhaza;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
