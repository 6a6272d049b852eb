/*
 * Checks the parts of the program around the simulation loop: the Description window behind the
 * right-click menu, a locale with untranslated texts, the look-and-feel and launcher-mode options,
 * and the lookup of HTML pages by locale. Tests start and stop their own models through Pendulum's
 * static helpers, because some need arguments or a system property set before the start.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;

class DescriptionTest {

  @Test
  void theRightClickMenuOpensBothDescriptionPages() {
    pendulum_v2d model = Pendulum.start();
    try {
      JComponent content = (JComponent) ((JFrame) model._view.MainWindow).getContentPane();
      // The first entry of the content pane's popup menu is the Description item.
      JMenuItem entry = (JMenuItem) content.getComponentPopupMenu().getComponent(0);
      assertEquals("Description", entry.getText());
      Pendulum.run(() -> entry.doClick(0));
      // Finds the showing window titled Description on the Swing thread, or null if there is none.
      Window window = Pendulum.edt(() -> {
        for (Window w : Window.getWindows()) if (w.isShowing() && "Description".equals(Pendulum.title(w))) return w;
        return null;
      });
      assertEquals(679, window.getWidth());
      assertEquals(297, window.getHeight());
      JTabbedPane tabs = Pendulum.find((JFrame) window, JTabbedPane.class, t -> true);
      assertEquals(2, tabs.getTabCount());
      assertEquals("Pendulum", tabs.getTitleAt(0));
      assertEquals("Activities", tabs.getTitleAt(1));
      // Takes the first editor pane whose HTML mentions Activities and expects it to hold the text
      // about measuring the period.
      JEditorPane page = Pendulum.find((JFrame) window, JEditorPane.class, p -> p.getText().contains("Activities"));
      assertTrue(page.getText().contains("measure the period"));
    } finally {
      Pendulum.stop(model);
    }
    // onExit must close the Description window too, leaving nothing showing.
    assertEquals(List.of(), Pendulum.showing());
  }

  @Test
  void aLocaleWithNoBundleKeepsTheFallbackTexts() {
    pendulum_v2d model = Pendulum.start();
    try {
      // After switching to es the locale is recorded, but translateString returns the given
      // fallback and the window and box texts stay in English.
      Pendulum.run(() -> model._simulation.setLocaleItem(LocaleItem.getLocaleItem("es"), false));
      assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
      assertEquals("Step Forward", model._simulation.translateString("View.stepforward.text", "Step Forward"));
      assertEquals("Pendulum", ((JFrame) model._view.MainWindow).getTitle());
      assertEquals("Show motion graphs", model._view.PlotMotion.getText());
    } finally {
      Pendulum.stop(model);
    }
  }

  @Test
  void theLookAndFeelArgumentTakesEffect() throws Exception {
    // The options come as main's arguments: -_lookAndFeel takes the next argument as its value.
    pendulum_v2d model = Pendulum.start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
    try {
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // Nimbus is built on Synth, so the button's UI class name shows that the change reached the
      // components.
      assertTrue(model._view.playpause.getUI().getClass().getName().contains("Synth"));
    } finally {
      Pendulum.stop(model);
      // Restores Metal in finally so later tests in this JVM don't run under Nimbus.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
    // With the option last and no value after it, initialization is expected to throw
    // ArrayIndexOutOfBoundsException.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> pendulum_v2d._common_initialization(new String[] { "-_lookAndFeel" }));
  }

  @Test
  void inLauncherModeClosingTheMainWindowEndsOnlyTheSimulation() {
    // Set before the start so the model starts in launcher mode.
    System.setProperty("org.osp.launcher", "true");
    try {
      pendulum_v2d model = Pendulum.start();
      Pendulum.run(() -> model._view.playpause.doClick(0));
      // In launcher mode, closing the main window stops the loop and leaves no window showing
      // while the JVM keeps running, unlike the separate-process case in StartTest.
      Pendulum.close((Window) model._view.MainWindow);
      assertFalse(model._simulation.isPlaying());
      assertEquals(List.of(), Pendulum.showing());
    } finally {
      System.clearProperty("org.osp.launcher");
      // Clears OSPRuntime's launcher flag as well as the property, so later tests in this JVM run
      // outside launcher mode.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  void aPageIsFoundForItsLocaleElseForTheDefault() {
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // No Spanish page is registered for Pendulum, so the default page is returned.
    assertEquals("./pendulum_v2d_Intro_1.html", pendulum_v2d._getHtmlPageClassInfo("Pendulum", spanish).getFileURL());
    pendulum_v2d._addHtmlPageInfo("Probe", "_default_", "Probe", "./probe.html");
    pendulum_v2d._addHtmlPageInfo("Probe", "es", "Sonda", "./probe_es.html");
    HtmlPageInfo info = pendulum_v2d._getHtmlPageClassInfo("Probe", spanish);
    assertEquals("Sonda", info.getDescription());
    // French has no entry for Probe and falls back to the _default_ one.
    assertEquals("Probe", pendulum_v2d._getHtmlPageClassInfo("Probe", LocaleItem.getLocaleItem("fr")).getDescription());
    assertNull(pendulum_v2d._getHtmlPageClassInfo("No Page", spanish));
    // A page registered under one locale only, with no _default_ entry, is not found for another
    // locale, giving null.
    pendulum_v2d._addHtmlPageInfo("Nowhere", "no such locale", "Nowhere", "./nowhere.html");
    assertNull(pendulum_v2d._getHtmlPageClassInfo("Nowhere", LocaleItem.getLocaleItem("_default_")));
  }
}
