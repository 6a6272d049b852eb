/*
 * Stand-in for the Open Source Physics library's RK4: the classic fourth-order Runge-Kutta step.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class RK4 implements SolverEngine {
  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    int n = state.length;
    double[][] k = new double[4][n];
    double[] trial = new double[n];
    double[] fractions = { 0.5, 0.5, 1 };
    ode.getRate(state, k[0]);
    for (int stage = 1; stage < 4; stage++) {
      for (int i = 0; i < n; i++) trial[i] = state[i] + fractions[stage - 1] * h * k[stage - 1][i];
      ode.getRate(trial, k[stage]);
    }
    for (int i = 0; i < n; i++) state[i] += h / 6 * (k[0][i] + 2 * k[1][i] + 2 * k[2][i] + k[3][i]);
  }
}
