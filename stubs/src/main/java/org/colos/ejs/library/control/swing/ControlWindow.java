/*
 * Stand-in for the EJS library's ControlWindow: the base of ControlFrame and ControlDialog. While
 * setKeepHidden(true) is in force no window shows; set back to false, every window whose "visible"
 * is true shows. Closing a window hides it and writes false back to a bound "visible"; closing one
 * with "exit" ends the program (in launcher mode, only the simulation).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();

  private boolean visible;
  private boolean exit;
  private boolean captured;
  private Window window;

  public static void setKeepHidden(boolean hide) {
    keepHidden = hide;
    if (hide) return;
    for (ControlWindow window : waiting) window.show();
    waiting.clear();
  }

  /** The window, made not to close by itself: closing runs close(). */
  protected abstract Window createWindow();

  /** The window is made once the element is added, when a dialog's owner is known. */
  @Override
  public Object getObject() {
    if (window == null) {
      window = createWindow();
      window.setLocation(EjsControl.getScreenBounds().getLocation());
      window.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) { close(); }
      });
    }
    return window;
  }

  @Override
  protected Container getContainer() { return ((RootPaneContainer) getObject()).getContentPane(); }

  @Override
  protected void apply(String property, Object value) {
    Window window = (Window) getObject();
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
        else ((Dialog) window).setTitle(value.toString());
        break;
      case "visible":
        visible = toBoolean(value);
        show();
        break;
      case "exit": exit = toBoolean(value); break;
      case "size": window.setSize(toPair(value)[0], toPair(value)[1]); break;
      case "location":
        Rectangle screen = EjsControl.getScreenBounds();
        window.setLocation(screen.x + toPair(value)[0], screen.y + toPair(value)[1]);
        break;
      case "layout": getContainer().setLayout(toLayout(value)); break;
      case "background": getContainer().setBackground(toColor(value)); break;
      default:
    }
  }

  private void show() {
    if (keepHidden) {
      if (!waiting.contains(this)) waiting.add(this);
      return;
    }
    boolean show = visible && !captured && !control.isReplaced(name);
    Window window = (Window) getObject();
    if (window.isVisible() != show) {
      if (show) window.validate();
      window.setVisible(show);
    }
  }

  /** Takes the window's content for a host; the window itself stays hidden. */
  public Container capture() {
    captured = true;
    ((Window) getObject()).setVisible(false);
    return getContainer();
  }

  private void close() {
    if (exit) {
      if (!OSPRuntime.isLauncherMode()) System.exit(0);
      runAction("onExit()");
      return;
    }
    visible = false;
    ((Window) getObject()).setVisible(false);
    writeBack("visible", false);
    fireAction("onClosing");
  }
}
