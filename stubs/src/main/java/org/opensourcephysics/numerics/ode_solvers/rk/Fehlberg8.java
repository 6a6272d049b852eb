/*
 * Stand-in for the Open Source Physics library's Fehlberg8 method: a plain stand-in that steps as RK4
 * does, with no error control.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends RK4 {
}
