package app.injection;

import app.update2.TvHomeComponentBuilder;

import main.MainActivityInjector;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ScreenComponent implements MainActivityInjector, TvHomeComponentBuilder, Bb.a_2, Fb.a_2.a_3, Fb.e_2,
        Gb.f_2.a_2, Ib.a_2 {
}
