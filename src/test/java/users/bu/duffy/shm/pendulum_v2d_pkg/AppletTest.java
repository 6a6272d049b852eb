/*
 * Tests the applet form of the pendulum, placed in a window by AppletHost, and the model pane
 * placed in a plain frame. Each test opens its own host or frame and closes it in a finally block
 * or right after, so the next test starts with no window showing. Play is driven through runs, and
 * the Moodle connection is read by reflection from the simulation the applet holds.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.lang.reflect.Field;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;

import host.AppletHost;

class AppletTest {
  private static final String APPLET = pendulum_v2dApplet.class.getName();
  /**
   * Six name=value parameters; the second test drops the last one to show that five do not make a
   * connection.
   */
  private static final String[] MOODLE = { "moodle_upload_file=up", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=ann" };

  private static Object moodle(AppletHost host) throws ReflectiveOperationException {
    // Reads the Simulation's private moodle field by reflection; the tests take null to mean no
    // connection was made.
    Field field = Simulation.class.getDeclaredField("moodle");
    field.setAccessible(true);
    return field.get(((pendulum_v2dApplet) host.getApplet())._simulation);
  }

  /** Clicks Play in a pane, waits, clicks Pause and tells whether the time went on. */
  private static boolean runs(Container pane) {
    AbstractButton play = Pendulum.find(pane, AbstractButton.class, button -> "Play".equals(button.getText()));
    JTextField time = Pendulum.find(pane, JTextField.class, field -> field.getText().startsWith("t (s)"));
    Pendulum.run(() -> play.doClick(0));
    Pendulum.pause(300);
    Pendulum.run(() -> play.doClick(0));
    // True only when the time display has left its start text and the second click turned the
    // button back to Play, so the loop both ran and stopped.
    return !"t (s) = 0".equals(Pendulum.edt(time::getText)) && "Play".equals(play.getText());
  }

  @Test
  void theAppletRunsInsideTheHostWindow() throws Exception {
    AppletHost host = new AppletHost(APPLET, "locale=es");
    host.open();
    pendulum_v2dApplet applet = (pendulum_v2dApplet) host.getApplet();
    try {
      // The host sizes the applet from the model's _getEjsAppletDimension and then packs the
      // frame; these are the expected results.
      assertEquals(633, applet.getWidth());
      assertEquals(504, applet.getHeight());
      // Only the host frame, titled with the applet's simple class name, is showing: the model's
      // own main window is not.
      assertEquals(java.util.List.of("pendulum_v2dApplet"), Pendulum.showing());
      assertSame(host.getFrame(), applet.getParentFrame());
      assertEquals(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
      // With no Moodle parameters given, no connection is made.
      assertNull(moodle(host));
      assertTrue(runs(applet.getContentPane()));
      Pendulum.run(() -> ((pendulum_v2d) applet._model)._view.PlotMotion.doClick(0));
      assertEquals(host.getFrame(), ((pendulum_v2d) applet._model)._view.MotionGraphs.getOwner());
      assertTrue(((pendulum_v2d) applet._model)._view.MotionGraphs.isShowing());
    } finally {
      // close runs stop() and destroy() and disposes the frame, here on the Swing thread.
      Pendulum.run(host::close);
    }
    // After destroy the simulation is paused, and a later _play does not start it again.
    assertTrue(applet._simulation.isPaused());
    Pendulum.run(() -> applet._model._play());
    assertFalse(applet._simulation.isPlaying());
    assertEquals(java.util.List.of(), Pendulum.showing());
  }

  @Test
  void allSixMoodleParametersMakeAConnection() throws Exception {
    AppletHost host = new AppletHost(APPLET, MOODLE);
    host.open();
    assertTrue(moodle(host) instanceof MoodleConnection);
    Pendulum.run(host::close);
    // copyOf with length 5 keeps every parameter but username.
    host = new AppletHost(APPLET, java.util.Arrays.copyOf(MOODLE, 5));
    host.open();
    assertNull(moodle(host));
    Pendulum.run(host::close);
  }

  @Test
  void theModelPaneWorksInAnotherFrame() {
    JFrame frame = new JFrame("Host");
    // An empty argument array; the returned pane is put in a frame the test owns.
    JComponent pane = pendulum_v2d.getModelPane(new String[0], frame);
    assertNotNull(pane);
    Pendulum.run(() -> {
      frame.setContentPane(pane);
      frame.setSize(633, 482);
      frame.setVisible(true);
    });
    try {
      assertEquals(java.util.List.of("Host"), Pendulum.showing());
      assertTrue(runs(pane));
    } finally {
      Pendulum.run(frame::dispose);
    }
  }
}
