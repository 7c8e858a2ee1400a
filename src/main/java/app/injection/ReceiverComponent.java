package app.injection;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ReceiverComponent implements Bb.e_2, Fb.c_2.d_2, Ib.a_2 {
}
