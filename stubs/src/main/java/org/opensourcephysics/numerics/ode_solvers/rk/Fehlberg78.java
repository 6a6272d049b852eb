/*
 * Stand-in for the Open Source Physics library's Fehlberg78 method: a plain stand-in that steps as RK4
 * does, with no error control.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg78 extends RK4 {
}
