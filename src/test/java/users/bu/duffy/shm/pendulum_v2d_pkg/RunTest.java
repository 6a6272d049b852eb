/*
 * Checks the simulation loop and its solver: Play and Pause, Step Forward, Reset, the accuracy of
 * the default solver, choosing a solver by name, switching pages off, restarting from an edited
 * state, and the end of the program. Several tests step the model directly with _stepModel and
 * _updateModel instead of the loop, so their results don't depend on timing.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

class RunTest extends Pendulum {
  /**
   * The starting angle, 25 degrees in radians, about 0.43633.
   */
  private static final double THETA0 = 25 * Math.PI / 180;
  @Test
  void playRunsTheLoopAndPauseStopsIt() {
    assertEquals("Play", view.playpause.getText());
    click(view.playpause);
    assertEquals("Pause", view.playpause.getText());
    pause(600);
    click(view.playpause);
    // t is read on the Swing thread after Pause and compared with a second read 200 ms later,
    // showing the loop has stopped.
    double t = edt(() -> model.t);
    assertEquals("Play", view.playpause.getText());
    assertTrue(t > 0.05, "t = " + t);
    assertTrue(model.theta < THETA0);
    assertTrue(view.KE.getDoubleValue() > 0);
    // After the run the total is still about 0.918, its starting value.
    assertEquals(0.918, model._method_for_Etotal_variable(), 0.002);
    pause(200);
    assertEquals(t, edt(() -> model.t));
  }

  @Test
  void stepForwardDoesOneStepAndOneUpdate() {
    click(view.stepforward);
    assertEquals(0.01, model.t, 1e-12);
    // One step of dt = 0.01 lowers theta from 0.43633 by about 0.0002.
    assertEquals(0.43613, model.theta, 1e-5);
    assertEquals("t (s) = 0.01", view.timedisplay.getText());
    // 24 more steps bring t to 0.25, and Step Forward leaves the loop paused.
    for (int i = 1; i < 25; i++) click(view.stepforward);
    assertEquals("t (s) = 0.25", view.timedisplay.getText());
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void resetBringsBackEveryStartValue() {
    click(view.playpause);
    pause(300);
    click(view.PlotMotion);
    click(view.Forces);
    click(view.instructions);
    // Mass tick 0 changes m so that Reset has something to restore.
    run(() -> view.mass2.setValue(0));
    click(view.Reset);
    assertTrue(model._simulation.isPaused());
    assertEquals("Play", view.playpause.getText());
    assertEquals(0, model.t);
    assertEquals(THETA0, model.theta, 1e-12);
    // Reset restores m = 0.99995, which the slider title rounds to 1.
    assertEquals(0.99995, model.m, 1e-9);
    assertEquals("Mass (kg) = 1", ((javax.swing.border.TitledBorder) view.mass2.getBorder()).getTitle());
    assertFalse(view.PlotMotion.isSelected() || view.Forces.isSelected() || model.showPlot || model.showForces);
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
    assertFalse(view.MotionGraphs.isShowing());
    assertEquals(1, ((InteractiveTrace) view.Displacement).getPoints().size());
  }

  /** Steps the model as the loop does, without the view. */
  private void advance(double until) {
    // The 1e-9 margin stops an extra step when sums of 0.01 fall just short of until.
    while (model.t < until - 1e-9) {
      model._stepModel();
      model._updateModel();
    }
  }

  @Test
  void theDefaultSolverKeepsThePeriodAndTheEnergy() {
    double energy = model._method_for_Etotal_variable();
    double drift = 0;
    double peak = 0, peakTime = 0;
    while (model.t < 10 - 1e-9) {
      advance(model.t + 0.01);
      drift = Math.max(drift, Math.abs(model._method_for_Etotal_variable() - energy) / energy);
      // The first peak is sought between 1.5 s and 2.5 s; with L = 1 and g = 9.8 the small-angle
      // period 2π√(L/g) is about 2.007 s, and a 25-degree swing takes a little longer, hence
      // 2.031.
      if (model.t > 1.5 && model.t < 2.5 && model.theta > peak) {
        peak = model.theta;
        peakTime = model.t;
      }
    }
    assertEquals(2.031, peakTime, 0.011);
    assertEquals(THETA0, peak, 1e-3);
    // The largest relative change of the total over 10 s must stay below 0.1 %.
    assertTrue(drift < 0.001, "drift " + drift);
  }

  @Test
  void theSolverCanBeChosenByName() {
    assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.Euler", model._setSolverClass("Equations", "Euler"));
    advance(0.01);
    // Euler moves theta by the old omega of 0, so theta stays at THETA0 after one step while omega
    // becomes −0.01 · 9.8 · sin θ / L.
    assertEquals(THETA0, model.theta, 1e-15);
    assertEquals(-0.01 * 9.8 * Math.sin(THETA0) / model.L, model.omega, 1e-12);
    // An unknown method name or page name gives null.
    assertNull(model._setSolverClass("Equations", "no such method"));
    assertNull(model._setSolverClass("Nothing", "rk4"));
    assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.RK4", model._setSolverClass("Equations", "Runge-Kutta"));
    double energy = model._method_for_Etotal_variable();
    advance(2.01);
    // RK4 keeps the total within one part in ten million over about 2 s.
    assertEquals(energy, model._method_for_Etotal_variable(), energy * 1e-7);
    assertSame(model._getODE("Equations").getEventSolver(), model._getEventSolver("Equations"));
    assertNull(model._getODE("Nothing"));
    assertNull(model._getEventSolver("Nothing"));
  }

  @Test
  void pagesCanBeSwitchedOff() {
    model._setPageEnabled("Equations", false);
    // advance(0) takes no step, since t is already 0.
    advance(0);
    model._stepModel();
    assertEquals(0, model.t);
    model._setPageEnabled("Equations", true);
    model._setPageEnabled("Cons Page", false);
    double x = model.x;
    model._stepModel();
    model._updateModel();
    assertEquals(0.01, model.t, 1e-12);
    // With Cons Page off, the step still advances t but x keeps its value, so x is set by that
    // page.
    assertEquals(x, model.x);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is swapped to catch the warning and put back in finally, even if the call throws.
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("No Page", false);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: No Page", printed.toString().trim());
  }

  @Test
  void theSolverStartsAgainFromAnEditedStateAndStandsStillForDtZero() {
    advance(0.05);
    model.theta = 0.2;
    model.omega = 0;
    advance(0.06);
    // One step of 0.01 from the edited state gives 0.2 − (0.01²/2) · 9.8 · sin 0.2 / L ≈ 0.2 −
    // 0.0000974, showing the solver restarted from theta = 0.2 and omega = 0.
    assertEquals(0.2 - 0.00005 * 9.8 * Math.sin(0.2) / model.L, model.theta, 1e-6);
    // With dt at 0, a step leaves t where it was.
    model.dt = 0;
    model._stepModel();
    assertEquals(0.06, model.t, 1e-12);
  }

  @Test
  void theEndStopsTheLoopForGood() {
    click(view.playpause);
    stop(model);
    assertFalse(model._simulation.isPlaying());
    // After onExit, _play does not start the loop again.
    run(() -> model._play());
    assertFalse(model._simulation.isPlaying());
    assertFalse(((java.awt.Window) view.MainWindow).isDisplayable());
  }
}
