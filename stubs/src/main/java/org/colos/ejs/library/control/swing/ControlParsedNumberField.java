/*
 * Stand-in for the EJS library's ControlParsedNumberField: a JTextField element that shows its
 * variable through its format.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private String format = "0.##";
  private double value;

  @Override
  public Object getObject() { return field; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "format": format = value.toString(); break;
      case "editable":
        field.setEditable(toBoolean(value));
        return;
      default:
        super.apply(property, value);
        return;
    }
    field.setText(format(format, this.value));
  }
}
