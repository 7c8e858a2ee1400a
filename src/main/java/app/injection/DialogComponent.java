package app.injection;

/**
 * Includes AppInjector, so a subclass instance can inject the App.
 */
public abstract class DialogComponent implements AppInjector, Cb.a_2.a_3, Gb.b_2.b_3, Gb.h_2.a_2, Ib.a_2 {
}
