/*
 * Stand-in for the Open Source Physics library's Euler method: y += h f(y).
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Euler implements SolverEngine {
  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    double[] rate = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) state[i] += h * rate[i];
  }
}
