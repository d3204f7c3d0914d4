/*
 * Behavior that each frame sets an exponential fog's density to maxDensity times the first alpha's
 * value, so density moves between 0 and maxDensity. maxDensity starts at 1.0; setmaxDensity
 * changes it from the next frame on.
 */
import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

public class FogDensityBehaviour extends Behavior {
	ExponentialFog _fog;
	Alpha _Alpha1, _Alpha2, _Alpha3;
	float maxDensity;
	private WakeupCondition trigger = new WakeupOnElapsedFrames(0);

	public FogDensityBehaviour(ExponentialFog thefog, Alpha theAlpha1) {

		_fog = thefog;
		_Alpha1 = theAlpha1;

		maxDensity = 1.0f;

	}
	public void initialize() {
		wakeupOn(trigger);
	}
	public void setmaxDensity(float _maxDensity)
	{
		maxDensity = _maxDensity;
	}
	public void processStimulus(Enumeration criteria) {
		float thisDensity = maxDensity * _Alpha1.value();

		_fog.setDensity(thisDensity);
		wakeupOn(trigger);
	}
}
