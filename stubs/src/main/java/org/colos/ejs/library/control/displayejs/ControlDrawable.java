/*
 * Stand-in for the EJS library: the common properties of the elements drawn in a drawing panel
 * (x, y, sizex, sizey, visible, enabled, color, stroke).
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.DrawableElement;

abstract class ControlDrawable extends ControlElement {
  @Override
  protected void apply(String property, Object value) {
    DrawableElement drawable = (DrawableElement) getObject();
    switch (property) {
      case "x": drawable.setX(toDouble(value)); break;
      case "y": drawable.setY(toDouble(value)); break;
      case "sizex": drawable.setSizeX(toDouble(value)); break;
      case "sizey": drawable.setSizeY(toDouble(value)); break;
      case "visible": drawable.setVisible(toBoolean(value)); break;
      case "enabled": drawable.setEnabled(toBoolean(value)); break;
      case "color": drawable.setColor(toColor(value)); break;
      case "stroke": drawable.setStroke((float) toDouble(value)); break;
      default:
    }
  }
}
