/*
 * Stand-in for the EJS library's LauncherApplet: the applet that hosts a model, with the main
 * window's content moved into it.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  @Override
  public void init() {
  }

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the named window's content into the applet; the window itself stays hidden. */
  public void captureWindow(Model model, String windowName) {
    ControlWindow window = (ControlWindow) ((EjsControl) model._getView()).getElement(windowName);
    getContentPane().add(window.capture(), BorderLayout.CENTER);
    validate();
  }
}
