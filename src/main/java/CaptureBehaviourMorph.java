/*
 * Wakes on every rendered frame, pulls the current morph weight from the long behaviour and the
 * alpha from the applet, pushes both into the capturing canvas and repaints it, then re-arms
 * itself.
 */
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

public class CaptureBehaviourMorph extends Behavior
{
    private WakeupCondition trigger;

    CapturingCanvasMorph MyCanvas3D;

    gifLongBehaviour lb;

	double weight;
	Morphgif applet;	
	
    public CaptureBehaviourMorph(CapturingCanvasMorph _MyCanvas3D, gifLongBehaviour _lb, Morphgif _applet)
    {
		trigger = new WakeupOnElapsedFrames(0);
		
        MyCanvas3D = _MyCanvas3D;
		
        lb = _lb;

		applet=_applet;
    }


    public void initialize()
    {
        wakeupOn(trigger);
    }


    public void processStimulus(Enumeration criteria)
    {

		MyCanvas3D.setWeight(lb.getweight());
		MyCanvas3D.setAlpha(applet.getAlpha());

		MyCanvas3D.repaint();

        // Each wakeup is used up once delivered, so re-registering here keeps this running on
        // every frame.
        wakeupOn(trigger);
    }

	/*get the current weight and return*/
	protected double getweight()
	{
		weight=lb.getweight();
		return weight;
	}
}
