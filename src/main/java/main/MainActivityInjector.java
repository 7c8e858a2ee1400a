package main;

/**
 * The activity component's injector for the main activity.
 */
public interface MainActivityInjector {
}
