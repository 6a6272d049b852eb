/*
 * Stand-in for the EJS library's ControlDrawingPanel: a DrawingPanel2D element whose children
 * are the drawables it draws.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.DrawableElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((DrawableElement) child.getObject()); }

  @Override
  protected void updated() { panel.repaint(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumX": panel.setPreferredMinMaxX(toDouble(value), panel.getPreferredMaxX()); break;
      case "maximumX": panel.setPreferredMinMaxX(panel.getPreferredMinX(), toDouble(value)); break;
      case "minimumY": panel.setPreferredMinMaxY(toDouble(value), panel.getPreferredMaxY()); break;
      case "maximumY": panel.setPreferredMinMaxY(panel.getPreferredMinY(), toDouble(value)); break;
      default: super.apply(property, value);
    }
  }
}
