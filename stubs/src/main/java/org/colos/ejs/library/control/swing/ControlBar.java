/*
 * Stand-in for the EJS library's ControlBar: a JProgressBarDouble element showing its variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * Sets a JProgressBarDouble's value, bounds, format and orientation, where any orientation but
 * VERTICAL gives horizontal.
 */
public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": bar.setDoubleValue(toDouble(value)); break;
      case "minimum": bar.setDoubleMinimum(toDouble(value)); break;
      case "maximum": bar.setDoubleMaximum(toDouble(value)); break;
      case "format": bar.setFormat(value.toString()); break;
      case "orientation":
        bar.setOrientation("VERTICAL".equalsIgnoreCase(value.toString()) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.apply(property, value);
    }
  }
}
