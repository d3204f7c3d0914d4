import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.Morph;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 * Cross-fades a Morph between neighbouring geometries as an Alpha runs, wrapping from the last
 * geometry back to the first.
 */
public class LongBehaviour extends Behavior {

	int morphnumber;
	private Morph targetMorph;
	private Alpha alpha;
	int alphaIndex;
	int oldalphaIndex;

	private double[] weights;
	private WakeupCondition trigger = new WakeupOnElapsedFrames(0);

	/**
	 * _morphnumber must equal the Morph's geometry count and be at least 1, since setWeights needs
	 * one weight per geometry.
	 */
	public LongBehaviour(Morph targetMorph,Alpha alpha, int _morphnumber) {
		super();
		this.targetMorph = targetMorph;
		this.alpha = alpha;
		this.morphnumber=_morphnumber;
		// One weight per morph geometry
		
		this.weights = new double[morphnumber];
		for(int i=0; i<morphnumber; i++)
			weights[i] = 0;
	}

	public void initialize() {
		// Wake up on every frame
		wakeupOn(trigger);
	}

	public void processStimulus(Enumeration criteria) {
		// Throw away criterion. Enumeration contains
		// WakeupCriterion objects for previous frames.
		boolean change = false;
		// Reset all weights to 0
		for (int i=0; i<morphnumber; i++)
			weights[i]=0;
        // The small subtraction keeps alpha 1.0 below morphnumber. For example, 4 x 0.6 gives
        // 2.39999, so weights[2] is 0.60001 and weights[3] is 0.39999, summing to 1.
        double alphaValue = morphnumber* (double) alpha.value()-0.00001;
        oldalphaIndex = alphaIndex;
		alphaIndex = (int) alphaValue;
		double weight = alphaValue-alphaIndex;
		if(oldalphaIndex!=alphaIndex) change=true;

		//Set morph weight for the corresponding target morph
		weights[alphaIndex]= 1-weight;
		//If at the last morph(last morph == first morph), next morph will be the
		//first morph
		if(alphaIndex < morphnumber-1)  weights[alphaIndex+1] = weight;
		else weights[0] = weight;
		targetMorph.setWeights(weights);
		wakeupOn(trigger);
	}

}
