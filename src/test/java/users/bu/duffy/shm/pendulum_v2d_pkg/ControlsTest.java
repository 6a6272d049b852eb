/*
 * Drives the sliders, check boxes, buttons and drawing panel of the main window as a user would,
 * and checks what each writes into the model and the view. Each test gets a fresh model from
 * Pendulum. Sliders are moved by tick index, so each expected value is a tick turned into a model
 * value: length tick 4 gives 0.7 and angle tick 2 gives 10 degrees. Fields the loop may change
 * while playing are read through edt.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;

class ControlsTest extends Pendulum {
  /** Moves a slider to a tick as the user's hand does. */
  private void move(JSliderDouble slider, int tick) {
    run(() -> slider.setValue(tick));
  }

  /**
   * A slider's title sits in its TitledBorder and shows the slider's current value.
   */
  private static String title(JSliderDouble slider) {
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  @Test
  void theSlidersSnapToTheirTicksAndWriteTheModel() {
    double emax = model.EMax;
    move(view.length, 4);
    assertEquals(0.7, model.L, 1e-9);
    assertEquals("String length (in m) = 0.7", title(view.length));
    assertEquals(0.7, Math.hypot(view.string.getEndX(), view.string.getEndY()), 1e-9);
    // With y = −L·cos θ, the sum y + L is L·(1 − cos θ), so the check covers the new length.
    assertEquals(model.m * model.g * (model.y + model.L), model.PE, 1e-9);
    assertEquals(model.PE / model.EMax, view.PE.getPercentComplete(), 0.002);
    // EMax keeps its value here: PE at L = 0.7 is about 9.8 · 0.7 · (1 − cos 25°) ≈ 0.64, below
    // the starting EMax near 1.01.
    assertEquals(emax, model.EMax);
    move(view.mass2, 15);
    assertEquals(2.0, model.m, 1e-9);
    // The ball's size grows with the square root of the mass: 0.1 · √2 at m = 2.
    assertEquals(0.1 * Math.sqrt(2), view.Ball.getSizeX(), 1e-9);
    // With m = 2, PE ≈ 2 · 9.8 · 0.7 · 0.0937 ≈ 1.29, above the old EMax, so EMax is raised.
    assertTrue(model.EMax > emax);
    move(view.g2, 8);
    assertEquals(1.6, model.g, 1e-9);
    assertEquals("g (N/kg) = 1.6", title(view.g2));
    // One step first, so the checks below show that the angle slider sets t back to 0 and clears
    // the trace down to one point.
    click(view.stepforward);
    move(view.angle, 2);
    assertEquals(10, model.angle, 1e-9);
    assertEquals(0, model.t);
    assertEquals(Math.toRadians(10), model.theta, 1e-12);
    // The ball is redrawn at L · sin θ, here 0.7 · sin 10° ≈ 0.122.
    assertEquals(model.L * Math.sin(Math.toRadians(10)), view.Ball.getX(), 1e-9);
    assertEquals(1, ((InteractiveTrace) view.Displacement).getPoints().size());
  }

  @Test
  void aSliderMovedWhileRunningIsNotUndoneByTheLoop() {
    click(view.playpause);
    // A move made while the loop runs must stick: 300 ms later both L and the ball's distance from
    // the origin are still 0.3.
    move(view.length, 0);
    pause(300);
    assertEquals(0.3, edt(() -> model.L), 1e-9);
    assertEquals(0.3, edt(() -> Math.hypot(model.x, model.y)), 1e-9);
  }

  @Test
  void theBoxesOpenTheGraphsAndClosingTheDialogUnticksItsBox() {
    click(view.PlotMotion);
    assertTrue(model.showPlot);
    assertTrue(view.MotionGraphs.isShowing());
    // Expected position and size of the motion graphs dialog once it opens.
    assertEquals(new Point(625, 1), view.MotionGraphs.getLocation());
    assertEquals(388, view.MotionGraphs.getWidth());
    assertEquals(608, view.MotionGraphs.getHeight());
    // A second click hides the dialog; a third opens it again for the close check.
    click(view.PlotMotion);
    assertFalse(view.MotionGraphs.isShowing());
    click(view.PlotMotion);
    // Closing the dialog by its window control must untick the box and clear showPlot, so the box
    // and the flag stay in step.
    close(view.MotionGraphs);
    assertFalse(view.MotionGraphs.isShowing());
    assertFalse(model.showPlot);
    assertFalse(view.PlotMotion.isSelected());

    click(view.PlotEnergy);
    Window energy = (Window) view.plottingFrame;
    assertTrue(energy.isShowing());
    // The energy graphs open in a window of their own with these bounds.
    assertEquals(new java.awt.Rectangle(550, 321, 450, 300), energy.getBounds());
  }

  @Test
  void showForcesDrawsTheThreeForcesFromTheBall() {
    assertFalse(view.tension.isVisible());
    click(view.Forces);
    assertTrue(view.tension.isVisible() && view.gravity_tangential.isVisible() && view.gravity_radial.isVisible());
    assertEquals(Color.BLUE, view.tension.getColor());
    assertEquals(Color.RED, view.gravity_tangential.getColor());
    assertEquals(Color.MAGENTA, view.gravity_radial.getColor());
    assertEquals(model.x, view.tension.getX());
    // Each force arrow starts at the ball; its length is 0.05 times model.FT or model.Fgrad, laid
    // along sin θ and cos θ.
    assertEquals(model.x - 0.05 * model.FT * Math.sin(model.theta), view.tension.getEndX(), 1e-12);
    assertEquals(model.y + 0.05 * model.Fgrad * Math.cos(model.theta), view.gravity_radial.getEndY(), 1e-12);
    click(view.Forces);
    assertFalse(view.tension.isVisible());
  }

  @Test
  void showHelpOpensAndHidesTheHelpWindow() {
    Window help = (Window) view.helpBox;
    click(view.instructions);
    assertTrue(help.isShowing());
    assertEquals(new java.awt.Rectangle(0, 0, 737, 308), help.getBounds());
    // The help window's content pane holds 10 components; the label is found by the start of its
    // text.
    assertEquals(10, edt(() -> ((javax.swing.JFrame) help).getContentPane().getComponentCount()));
    assertTrue(find((java.awt.Container) help, JLabel.class, l -> l.getText().startsWith("Use the sliders")) != null);
    assertEquals("Hide Help", view.instructions.getText());
    click(view.instructions);
    assertFalse(help.isShowing());
    assertEquals("Show Help", view.instructions.getText());
    click(view.instructions);
    // As with the graphs, closing the help window by its control clears helpFlag and puts back the
    // Show Help text.
    close(help);
    assertFalse(help.isShowing());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
  }

  private void mouse(int id, double x, double y) {
    // Builds a left-button event at the pixel the panel maps the world point to, and delivers it
    // straight to the panel with dispatchEvent, not through the event queue.
    run(() -> view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
        view.DrawingPanel.xToPix(x), view.DrawingPanel.yToPix(y), 1, false, MouseEvent.BUTTON1)));
  }

  @Test
  void pressingTheBallPausesAndDraggingPutsItBackOnTheString() {
    click(view.playpause);
    pause(200);
    // The ball's position is read on the Swing thread while the loop still runs, so the press
    // lands on the ball.
    double x = edt(() -> model.x), y = edt(() -> model.y);
    mouse(MouseEvent.MOUSE_PRESSED, x, y);
    // The press paused the run, so the plain reads below see steady values.
    assertTrue(model._simulation.isPaused());
    double theta = model.theta;
    mouse(MouseEvent.MOUSE_DRAGGED, x + 0.2, y + 0.1);
    mouse(MouseEvent.MOUSE_RELEASED, x + 0.2, y + 0.1);
    // After a drag to a point off the circle and the release, omega is 0, theta keeps the value
    // read at the press, and the ball lies at distance L from the origin.
    assertEquals(0, model.omega);
    assertEquals(theta, model.theta);
    assertEquals(model.L * Math.sin(theta), view.Ball.getX(), 1e-12);
    assertEquals(-model.L * Math.cos(theta), view.Ball.getY(), 1e-12);
  }

  @Test
  void theEnergyBarsRescaleWhenEMaxGrows() {
    // Tick 18 is 90 degrees (tick 2 was 10), so y = 0 and PE = m·g·L ≈ 0.99995 · 9.8 ≈ 9.80; EMax
    // becomes 1.1 times that and the PE bar reads 1/1.1 ≈ 0.909.
    move(view.angle, 18);
    assertEquals(1.1 * model.m * model.g * model.L, model.EMax, 1e-9);
    assertEquals(1 / 1.1, view.PE.getPercentComplete(), 0.002);
    assertEquals("PE = 9.8", view.PE.getString());
    // Back at tick 1 the smaller angle lowers PE, but EMax keeps its raised value and the bars are
    // scaled against it.
    move(view.angle, 1);
    assertEquals(1.1 * model.m * model.g * model.L, model.EMax, 1e-9);
    assertEquals(model.PE / model.EMax, view.Etotal.getPercentComplete(), 0.002);
  }
}
