/*
 * Stand-in for the Open Source Physics library's VelocityVerletSavvy: an ODE that tells the
 * Verlet method whether its acceleration depends on the velocity.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
