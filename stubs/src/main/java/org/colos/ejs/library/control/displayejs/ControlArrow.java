/*
 * Stand-in for the EJS library's ControlArrow: an InteractiveArrow element, style SEGMENT or ARROW.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * Sets an InteractiveArrow's scale and style, and passes every other property to the common
 * drawable properties.
 */
public class ControlArrow extends ControlDrawable {
  private final InteractiveArrow arrow = new InteractiveArrow();

  @Override
  public Object getObject() { return arrow; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "scalex": arrow.setScaleX(toDouble(value)); break;
      case "scaley": arrow.setScaleY(toDouble(value)); break;
      case "style": arrow.setStyle("SEGMENT".equalsIgnoreCase(value.toString()) ? InteractiveArrow.SEGMENT : InteractiveArrow.ARROW); break;
      default: super.apply(property, value);
    }
  }
}
