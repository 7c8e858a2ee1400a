package app.injection;

import service.ServiceComponentBuilder;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ServiceComponent implements ServiceComponentBuilder, Bb.d_2, Ib.a_2 {
}
