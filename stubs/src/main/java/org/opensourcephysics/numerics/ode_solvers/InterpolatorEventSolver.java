/*
 * Stand-in for the Open Source Physics library's InterpolatorEventSolver: steps an ODE's own state
 * array with a one-step method, in internal steps of the internal step size. It keeps its own copy
 * of the state, taken afresh from the ODE by initialize and by the two reinitialize calls. It
 * handles no events and does no interpolation.
 */
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, INTERNAL_SOLVER_ERROR }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double[] state;
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private ERROR error = ERROR.NO_ERROR;
  private String errorMessage = "";

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
    state = ode.getState().clone();
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    internalStepSize = stepSize;
    reinitialize();
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }

  public double getInternalStepSize() { return internalStepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  /** Interpolation is not done here. */
  public void setBestInterpolation(boolean best) {
  }

  /** Events are not handled here, so there are none to remove. */
  public void removeAllEvents() {
  }

  /** The first step is always the internal step size. */
  public void setEstimateFirstStep(boolean estimate) {
  }

  /** Errors are reported only through getErrorCode. */
  public void setEnableExceptions(boolean enable) {
  }

  /** Takes the state afresh from the ODE. */
  public void reinitialize() {
    state = ode.getState().clone();
    error = ERROR.NO_ERROR;
    errorMessage = "";
  }

  public void userReinitialize() { reinitialize(); }

  /** Advances the ODE's state by the step size, in internal steps; returns the step done. */
  public double step() {
    double done = 0;
    for (int count = 0; Math.abs(stepSize - done) > Math.abs(stepSize) * 1e-9; count++) {
      if (count == maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps", done);
      double h = Math.copySign(Math.min(Math.abs(internalStepSize), Math.abs(stepSize - done)), stepSize);
      if (!advance(h)) return fail("The state is not finite", done);
      done += h;
    }
    return done;
  }

  /** One internal step. */
  public double maxStep() {
    return advance(internalStepSize) ? internalStepSize : fail("The state is not finite", 0);
  }

  private boolean advance(double h) {
    engine.step(ode, state, h);
    System.arraycopy(state, 0, ode.getState(), 0, state.length);
    for (double value : state) {
      if (!Double.isFinite(value)) return false;
    }
    return true;
  }

  private double fail(String message, double done) {
    error = ERROR.INTERNAL_SOLVER_ERROR;
    errorMessage = message + " at " + getIndependentVariableValue();
    return done;
  }

  public double getIndependentVariableValue() { return state[state.length - 1]; }

  public ERROR getErrorCode() { return error; }

  public String getErrorMessage() { return errorMessage; }
}
