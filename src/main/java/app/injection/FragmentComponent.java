package app.injection;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class FragmentComponent implements Bb.b_2, Gb.a_2.a_3, Gb.b_2.d_2, Ib.a_2 {
}
