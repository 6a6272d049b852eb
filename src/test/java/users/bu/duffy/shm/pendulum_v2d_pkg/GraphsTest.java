/*
 * Checks the plots and their traces: the layout and titles of the motion graphs, that every trace
 * takes the model's values at each step, that Reset and the angle slider clear the traces, the
 * 300-point limit, and autoscaling. steps clicks Step Forward several times inside a single Swing
 * task; each step adds dt = 0.01 to t.
 */
package users.bu.duffy.shm.pendulum_v2d_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class GraphsTest extends Pendulum {
  private void steps(int count) {
    run(() -> {
      for (int i = 0; i < count; i++) view.stepforward.doClick(0);
    });
  }

  private static double[] last(InteractiveTrace trace) {
    List<double[]> points = trace.getPoints();
    // Returns the newest point as {t, value}; the trace must not be empty.
    return points.get(points.size() - 1);
  }

  @Test
  void theMotionGraphsAreThreePlotsInOneColumn() {
    click(view.PlotMotion);
    assertTrue(view.MotionGraphs.getContentPane().getLayout() instanceof GridLayout);
    assertEquals(List.of(view.PositionGraph, view.VelocityGraph, view.AccelerationGraph), List.of(view.MotionGraphs.getContentPane().getComponents()));
    assertEquals("Angular position", view.PositionGraph.getTitle());
    assertEquals("Time (s)", view.PositionGraph.getTitleX());
    assertEquals("Angle (radians)", view.PositionGraph.getTitleY());
    assertEquals("alpha in rad/s^2", view.AccelerationGraph.getTitleY());
    assertEquals(Color.RED, view.Velocity.getColor());
    assertEquals(Color.BLUE, view.Acceleration.getColor());
    assertEquals("Energy", view.plottingPanel.getTitle());
  }

  @Test
  void aRunFillsTheTracesWithTheModelsValues() {
    steps(30);
    // One point per step plus the one recorded at the start: 30 + 1.
    assertEquals(31, view.Displacement.getPoints().size());
    assertArrayEquals(new double[] { model.t, model.theta }, last(view.Displacement));
    assertArrayEquals(new double[] { model.t, model.omega }, last(view.Velocity));
    // The acceleration trace is compared with −g · sin θ / L, computed here from the model's
    // fields, within 1e-15.
    assertArrayEquals(new double[] { model.t, -model.g * Math.sin(model.theta) / model.L }, last(view.Acceleration), 1e-15);
    assertArrayEquals(new double[] { model.t, model.KE }, last(view.kinetic));
    assertArrayEquals(new double[] { model.t, model.PE }, last(view.potential));
    assertArrayEquals(new double[] { model.t, model.KE + model.PE }, last(view.total), 1e-15);
  }

  @Test
  void resetAndTheAngleSliderClearEveryTrace() {
    steps(5);
    click(view.Reset);
    // Reset leaves only the start point.
    assertEquals(1, view.kinetic.getPoints().size());
    steps(5);
    // Moving the angle slider clears all six traces, not only the one checked after Reset.
    run(() -> view.angle.setValue(3));
    for (InteractiveTrace trace : new InteractiveTrace[] { view.Displacement, view.Velocity, view.Acceleration, view.kinetic, view.potential, view.total }) {
      assertEquals(1, trace.getPoints().size());
    }
  }

  @Test
  void aTraceKeepsItsLast300PointsAndSkipsARepeat() {
    steps(310);
    List<double[]> points = view.Displacement.getPoints();
    // 310 steps give 311 points; the oldest 11 are dropped, so the first point kept is at t = 11 ·
    // 0.01 = 0.11.
    assertEquals(300, points.size());
    assertEquals(0.11, points.get(0)[0], 1e-9);
    // An update with no step before it would repeat the last (t, value) pair; the trace skips it,
    // keeping 300 points with the last at 310 · 0.01 = 3.1.
    run(() -> model._simulation.updateAfterModelAction());
    assertEquals(300, view.Displacement.getPoints().size());
    assertEquals(3.1, last(view.Displacement)[0], 1e-9);
  }

  @Test
  void thePlotsAutoscaleToTheirData() {
    steps(150);
    double[] bounds = view.PositionGraph.getBoundsInUse();
    double low = view.Displacement.getPoints().stream().mapToDouble(p -> p[1]).min().getAsDouble();
    // After 150 steps t runs from 0 to 1.5; the angle axis spans from the lowest recorded theta up
    // to THETA0 = 25π/180 ≈ 0.43633.
    assertArrayEquals(new double[] { 0, 1.5, low, 0.43633 }, bounds, 1e-5);
    assertTrue(low < -0.43);
    PlottingPanel2D energy = view.plottingPanel;
    assertEquals(0, energy.getBoundsInUse()[2], 1e-3);
    // The energy plot spans 0 to about 0.918, which is 0.99995 · 9.8 · (1 − cos 25°) at the start.
    assertEquals(0.918, energy.getBoundsInUse()[3], 1e-3);
  }
}
