package app.di2;

import Jb.c_2;
import Jb.d_2;

import android.text.BidiFormatter;

public abstract class FormatterProvider implements d_2 {
    /**
     * Takes no arguments. Every call asks RepositoryModule for a formatter.
     */
    public static BidiFormatter provide() {
        return (BidiFormatter) c_2.c(RepositoryModule.INSTANCE.provideBidiFormatter());
    }
}
