/*
 * Stand-in for the Open Source Physics library's Dopri5 method: a plain stand-in that steps as RK4
 * does, with no error control.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Dopri5 extends RK4 {
}
