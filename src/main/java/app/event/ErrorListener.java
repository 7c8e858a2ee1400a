/*
 * Callback interface with a single method that receives an Exception to report.
 */
package app.event;

public interface ErrorListener {

  public void onError(Exception e);

}
