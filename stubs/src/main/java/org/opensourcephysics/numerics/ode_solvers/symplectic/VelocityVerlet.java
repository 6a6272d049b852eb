/*
 * Stand-in for the Open Source Physics library's VelocityVerlet method: a plain stand-in that steps
 * as RK4 does.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.rk.RK4;

/**
 * The library's VelocityVerlet is symplectic, whereas RK4 is not, so energy can drift here over
 * long runs.
 */
public class VelocityVerlet extends RK4 {
}
