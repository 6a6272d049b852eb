/*
 * Stand-in for the EJS library's ControlSlider: a JSliderDouble element, two-way bound to its
 * variable; while the user moves it, it writes the variable and runs its action.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.setUserChange(() -> {
      writeBack("variable", slider.getDoubleValue());
      fireAction("action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "ticks": slider.setTicks((int) toDouble(value)); break;
      case "closest": slider.setClosest(toBoolean(value)); break;
      case "format": slider.setFormat(value.toString()); break;
      default: super.apply(property, value);
    }
  }
}
