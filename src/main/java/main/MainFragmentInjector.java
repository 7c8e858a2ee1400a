package main;

/**
 * The fragment component's injector for the main browse fragment.
 */
public interface MainFragmentInjector {
}
