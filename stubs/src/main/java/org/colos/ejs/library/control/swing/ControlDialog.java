/*
 * Stand-in for the EJS library's ControlDialog: a JDialog element (see ControlWindow), owned by
 * the frame the view was given.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class ControlDialog extends ControlWindow {
  @Override
  protected Window createWindow() {
    JDialog dialog = new JDialog(control.getOwnerFrame());
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    return dialog;
  }
}
