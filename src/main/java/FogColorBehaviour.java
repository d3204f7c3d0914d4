/*
 * Behavior that wakes on every frame and sets the fog colour to the current values of three
 * alphas, used as red, green and blue. The fog must allow colour writes.
 */
import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.Fog;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

public class FogColorBehaviour extends Behavior {
	Fog _fog;
	Alpha _Alpha1, _Alpha2, _Alpha3;
	private WakeupCondition trigger = new WakeupOnElapsedFrames(0);

	public FogColorBehaviour(Fog thefog, Alpha theAlpha1,  Alpha theAlpha2,
			    	Alpha theAlpha3) {
		_fog = thefog;
		_Alpha1 = theAlpha1;
		_Alpha2 = theAlpha2;
		_Alpha3 = theAlpha3;

	}
	public void initialize() {
		wakeupOn(trigger);
	}
	public void processStimulus(Enumeration criteria) {
		_fog.setColor(_Alpha1.value(),_Alpha2.value() ,_Alpha3.value());

		// A wakeup condition is used up when it fires, so rearming here keeps the per-frame
		// updates going.
		wakeupOn(trigger);
	}
}
