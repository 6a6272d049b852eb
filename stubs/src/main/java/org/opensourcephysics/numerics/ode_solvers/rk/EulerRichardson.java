/*
 * Stand-in for the Open Source Physics library's Euler-Richardson method: the midpoint step,
 * y += h f(y + h/2 f(y)).
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class EulerRichardson implements SolverEngine {
  @Override
  public void step(EjsS_ODE ode, double[] state, double h) {
    double[] rate = new double[state.length];
    double[] middle = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) middle[i] = state[i] + h / 2 * rate[i];
    ode.getRate(middle, rate);
    for (int i = 0; i < state.length; i++) state[i] += h * rate[i];
  }
}
