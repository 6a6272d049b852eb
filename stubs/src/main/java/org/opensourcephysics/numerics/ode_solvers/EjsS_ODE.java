/*
 * Stand-in for the Open Source Physics library's EjsS_ODE: an ODE of the model, with its own state
 * array (the independent variable in the last slot) and its rates.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);

  void initializeSolver();

  InterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  String setSolverClass(String solverClassName);
}
