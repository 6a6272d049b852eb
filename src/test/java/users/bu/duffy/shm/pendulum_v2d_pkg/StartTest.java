/*
 * Checks the state right after the start and the end of the program. The first test finds the main
 * window's parts by their texts and titles, then checks the energy bars and the ball and support
 * on the drawing panel. The second runs this class's main in a separate JVM, where closing the
 * main window may end the process, and checks that it ended by itself.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.opensourcephysics.displayejs.DrawableElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class StartTest {

  @Test
  void theStartShowsTheMainWindowWithItsParts() {
    pendulum_v2d model = Pendulum.start();
    try {
      assertEquals(List.of("Pendulum"), Pendulum.showing());
      // Only one window is showing, so the first showing window is the main frame.
      JFrame main = (JFrame) Pendulum.edt(() -> {
        for (Window window : Window.getWindows()) if (window.isShowing()) return window;
        return null;
      });
      assertEquals(633, main.getWidth());
      assertEquals(482, main.getHeight());
      Container content = main.getContentPane();
      for (String text : new String[] { "Show motion graphs", "Show energy graphs", "Show forces", "Play", "Step Forward", "Reset Simulation", "Show Help" }) {
        assertNotNull(Pendulum.find(content, AbstractButton.class, button -> text.equals(button.getText())), text);
      }
      for (String title : new String[] { "String length (in m) = 1", "Mass (kg) = 1", "g (N/kg) = 9.8", "Initial angle (deg) = 25" }) {
        assertNotNull(Pendulum.find(content, JSlider.class, slider -> title.equals(((TitledBorder) slider.getBorder()).getTitle())), title);
      }
      assertNotNull(Pendulum.find(content, JTextField.class, field -> "t (s) = 0".equals(field.getText())));
      AbstractButton reset = Pendulum.find(content, AbstractButton.class, button -> "Reset Simulation".equals(button.getText()));
      assertEquals(Color.RED, reset.getForeground());
      assertEquals(Color.BLACK, reset.getBackground());
      // EMax starts at 1.1 times the starting PE: 1.1 · 0.918 ≈ 1.01.
      assertEquals(1.01, model.EMax, 0.005);
      String[] texts = { "PE = 0.92", "KE = 0", "Enet = 0.92" };
      // Each bar's share of EMax: PE and Enet are 0.918 / 1.01 = 1/1.1, and KE is 0.
      double[] shares = { 1 / 1.1, 0, 1 / 1.1 };
      for (int i = 0; i < texts.length; i++) {
        String text = texts[i];
        JProgressBarDouble bar = Pendulum.find(content, JProgressBarDouble.class, b -> text.equals(b.getString()));
        assertEquals(shares[i], bar.getPercentComplete(), 0.002, text);
      }

      DrawingPanel2D drawing = Pendulum.find(content, DrawingPanel2D.class, panel -> true);
      assertArrayEquals(new double[] { -1.1, 1.1, -1.6, 1.2 }, drawing.getBoundsInUse(), 1e-12);
      // The ball is the cyan drawable; with L = 1 it sits at (sin 25°, −cos 25°) ≈ (0.423,
      // −0.906).
      DrawableElement ball = drawing.getDrawables().stream().filter(d -> Color.CYAN.equals(d.getColor())).findFirst().get();
      assertEquals(0.423, ball.getX(), 0.001);
      assertEquals(-0.906, ball.getY(), 0.001);
      // The support is the disabled InteractiveParticle, drawn red at the origin.
      DrawableElement support = drawing.getDrawables().stream().filter(d -> d instanceof InteractiveParticle && !d.isEnabled()).findFirst().get();
      assertEquals(Color.RED, support.getColor());
      assertEquals(0, support.getX());
      assertEquals(0, support.getY());
    } finally {
      Pendulum.stop(model);
    }
  }

  /** Starts the program in a JVM of its own and closes its main window there. */
  public static void main(String[] args) throws Exception {
    pendulum_v2d.main(args);
    for (Window window : Window.getWindows()) {
      // Closed by the window control, so the program's own close handling runs.
      if (window.isShowing()) Pendulum.close(window);
    }
    // If closing the main window does not end the JVM, it exits after 20 s with status 3, which
    // the test reads as a failure.
    Thread.sleep(20000);
    System.exit(3);
  }

  @Test
  void closingTheMainWindowEndsTheProgram() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // Uses the same java binary and class path as the test; inheritIO passes the child's output
    // through.
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), StartTest.class.getName()).inheritIO().start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    // Status 0 means the program ended itself on closing, before the sleep ran out.
    assertEquals(0, process.exitValue());
  }
}
