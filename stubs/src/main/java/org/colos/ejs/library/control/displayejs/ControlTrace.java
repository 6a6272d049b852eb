/*
 * Stand-in for the EJS library's ControlTrace: an InteractiveTrace element that adds the point
 * (x, y) on every update of the view.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlDrawable {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "maxpoints": trace.setMaximumPoints((int) toDouble(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  @Override
  protected void updated() { trace.addPoint(trace.getX(), trace.getY()); }

  @Override
  protected void resetTrace() { trace.clear(); }
}
