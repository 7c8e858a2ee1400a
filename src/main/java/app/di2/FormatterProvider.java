/*
 * Supplies the BidiFormatter from RepositoryModule.Companion, taking no dependencies.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.text.BidiFormatter;

public abstract class FormatterProvider implements Factory {
    public static BidiFormatter provide() {
        // Uses Companion rather than INSTANCE; null throws NullPointerException.
        return (BidiFormatter) Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provideBidiFormatter());
    }
}
