/*
 * Stand-in for the EJS library's ControlTwoStateButton: a JButton bound to a boolean variable.
 * While it is true the button shows textOn and its colours and a click runs actionOn; while it is
 * false, textOff, foregroundOff, backgroundOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String textOn = "";
  private String textOff = "";
  private Color foregroundOn, backgroundOn, foregroundOff, backgroundOff;

  public ControlTwoStateButton() {
    button.addActionListener(event -> fireAction(state ? "actionOn" : "actionOff"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "textOn": textOn = value.toString(); break;
      case "textOff": textOff = value.toString(); break;
      case "foreground": foregroundOn = toColor(value); break;
      case "background": backgroundOn = toColor(value); break;
      case "foregroundOff": foregroundOff = toColor(value); break;
      case "backgroundOff": backgroundOff = toColor(value); break;
      default:
        super.apply(property, value);
        return;
    }
    button.setText(state ? textOn : textOff);
    button.setForeground(state ? foregroundOn : foregroundOff);
    button.setBackground(state ? backgroundOn : backgroundOff);
  }
}
