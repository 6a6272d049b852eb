/*
 * Stand-in for the Open Source Physics library's SolverEngine: a one-step method, built by its
 * no-argument constructor.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
  /** Advances the state in place by one step of size h of the ODE's rates. */
  void step(EjsS_ODE ode, double[] state, double h);
}
