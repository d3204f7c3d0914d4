import java.util.Enumeration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.Morph;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupOnElapsedFrames;

/**
 *<b>gifLongBehaviour</b>
 *<p>
 *Animates a Morph by blending neighbouring weights, driven by an Alpha.
 */

public class gifLongBehaviour extends Behavior {

    int morphnumber;

    private Morph targetMorph;
    private Alpha alpha;
    int alphaIndex, oldalphaIndex;
    private double weights [];
    private WakeupCondition trigger =
        new WakeupOnElapsedFrames(0); // applies to every canvas
    double weight;         // weight from 0.0 to 1.0

    /**
     * The Morph must have exactly _morphnumber geometries, since setWeights needs one weight per
     * geometry.
     */
    public gifLongBehaviour(Morph targetMorph, Alpha alpha, int _morphnumber) {

      this.targetMorph = targetMorph;
      this.alpha = alpha;
			morphnumber=_morphnumber;

			weights = new double[morphnumber];
      for(int i=0;i<morphnumber; i++){weights[i]=0.0;};

    }

    public void initialize() {

        wakeupOn( trigger );

    }

    public void processStimulus(Enumeration criteria) {
      double alphaValue;
			boolean change=false;
      // All weights are cleared each frame, so only the two neighbouring weights set below are
      // non-zero, and the weights sum to 1.
      for(int i=0;i<morphnumber; i++){weights[i]=0.0;};

      // The small subtraction keeps alpha.value()=1.0 from giving index morphnumber, which would
      // run past the array; it is done in double, where it is not lost for long morphs. For
      // example, with 4 morphs and alpha 1.0 the result is 3.99999, giving index 3.
      alphaValue = (morphnumber*(double)alpha.value()
			-0.00001);

      oldalphaIndex=alphaIndex;
      alphaIndex = (int)(alphaValue);
      weight = alphaValue-alphaIndex;

      // The change flag is computed but not used.
      if(oldalphaIndex!=alphaIndex)
          change=true;

      weights[alphaIndex] = (1.0-weight);

      // At the last index the blend wraps to morph 0, so a looping Alpha cycles without a jump.
      if (alphaIndex<morphnumber-1){
      weights[alphaIndex+1] = weight;
      }
			else
      // This mixes first and last target morphes
      weights[0] = weight;

      targetMorph.setWeights(weights);
      wakeupOn( trigger );
		}

		protected double getweight(){
			return weight;
		}
}
