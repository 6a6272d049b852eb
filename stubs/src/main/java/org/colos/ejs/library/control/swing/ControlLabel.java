/*
 * Stand-in for the EJS library's ControlLabel: a JLabel element.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(value.toString());
    else super.apply(property, value);
  }
}
