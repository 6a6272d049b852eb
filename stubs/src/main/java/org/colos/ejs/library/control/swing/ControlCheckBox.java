/*
 * Stand-in for the EJS library's ControlCheckBox: a JCheckBox element, two-way bound to a
 * boolean variable. A reset of the view gives the box and its variable the "selected" value.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();
  private boolean selected;

  public ControlCheckBox() {
    box.addActionListener(event -> {
      writeBack("variable", box.isSelected());
      fireAction("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "text": box.setText(value.toString()); break;
      case "selected":
        selected = toBoolean(value);
        box.setSelected(selected);
        break;
      case "variable": box.setSelected(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }

  @Override
  protected void reset() {
    box.setSelected(selected);
    writeBack("variable", selected);
  }
}
