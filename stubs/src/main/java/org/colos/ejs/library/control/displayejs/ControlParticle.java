/*
 * Stand-in for the EJS library's ControlParticle: an InteractiveParticle element. Pressing it runs
 * its pressaction; dragging it writes x and y back to their variables and runs its action.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
  private final InteractiveParticle particle = new InteractiveParticle();

  public ControlParticle() {
    particle.setInteraction(() -> fireAction("pressaction"), () -> {
      writeBack("x", particle.getX());
      writeBack("y", particle.getY());
      fireAction("action");
    });
  }

  @Override
  public Object getObject() { return particle; }
}
