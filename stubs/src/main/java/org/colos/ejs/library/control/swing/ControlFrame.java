/*
 * Stand-in for the EJS library's ControlFrame: a JFrame element (see ControlWindow).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlWindow {
  @Override
  protected Window createWindow() {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    return frame;
  }
}
