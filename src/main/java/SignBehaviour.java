/*
 * Behaviour that wakes on every rendered frame and, with a 5% chance per frame, writes a fixed
 * credit line to the applet's status bar.
 */
import java.applet.Applet;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

public class SignBehaviour extends Behavior {

Applet applet;

    public SignBehaviour(Applet _applet)
    {
    applet = _applet;
    }



  private WakeupCondition trigger = new WakeupOnElapsedFrames(0);


  public void initialize() {
      wakeupOn(trigger);
  }

  public void processStimulus(Enumeration criteria) {
    if(Math.random()<0.05)
    applet.showStatus("Programming and Copyright by Alex Sample from Example Studio.");

      // A wakeup condition fires once, so it is re-armed for the next frame.
      wakeupOn(trigger);
  }

}
