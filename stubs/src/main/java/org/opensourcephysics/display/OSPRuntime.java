/*
 * Stand-in for the Open Source Physics library's OSPRuntime: the run-time switches the program
 * sets, launcher mode and the look and feel.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  public static boolean isLauncherMode() { return launcherMode; }

  public static void setLauncherMode(boolean launcher) { launcherMode = launcher; }

  /**
   * Sets the look and feel named by an installed one's name (Metal, Nimbus...), SYSTEM,
   * CROSS_PLATFORM or DEFAULT, or by its class name; decorate asks it to draw the windows' frames.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    String className = name;
    if ("SYSTEM".equalsIgnoreCase(name)) className = UIManager.getSystemLookAndFeelClassName();
    else if ("CROSS_PLATFORM".equalsIgnoreCase(name) || "DEFAULT".equalsIgnoreCase(name)) className = UIManager.getCrossPlatformLookAndFeelClassName();
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorate);
      JDialog.setDefaultLookAndFeelDecorated(decorate);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
