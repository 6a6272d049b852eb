/*
 * Stand-in for the EJS library's ControlPlottingPanel: a PlottingPanel2D element, a drawing panel
 * with axes and titles.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    switch (property) {
      case "title": plot.setTitle(value.toString()); break;
      case "titleX": plot.setTitleX(value.toString()); break;
      case "titleY": plot.setTitleY(value.toString()); break;
      default: super.apply(property, value);
    }
  }
}
