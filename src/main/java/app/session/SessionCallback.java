/*
 * Callback that receives a FlowPair to observe its two flows.
 */
package app.session;

public interface SessionCallback {
      void observe(FlowPair session);
}
