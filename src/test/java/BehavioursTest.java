/*
 * Checks the animation behaviours by firing a single wake-up on each one outside a live scene. Its
 * alphas are frozen at fixed values by pausing them, and the test then reads back the morph
 * weights or fog state that wake-up wrote.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.media.j3d.Alpha;
import javax.media.j3d.Behavior;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PointArray;
import javax.vecmath.Color3f;

import org.junit.Test;

/** The rules of the behaviours that animate the scenes: morph weights and drifting fog. */
public class BehavioursTest
{
  @Test
  public void longBehaviourCrossFadesEachGeometryIntoTheNext() throws Exception
  {
    // The expected weights place alpha 0.4 of four geometries at 1.6, so 0.4 goes to geometry 1
    // and 0.6 to geometry 2. Alpha 0 puts all the weight on geometry 0.
    assertArrayEquals(new double[] {0, 0.4, 0.6, 0}, weights(4, 0.4f), 1e-4);
    assertArrayEquals(new double[] {1, 0, 0, 0}, weights(4, 0f), 1e-4);
  }

  @Test
  public void longBehaviourFadesTheLastGeometryBackIntoTheFirst() throws Exception
  {
    // Alpha 0.85 of four geometries is 3.4, so the blend runs past the last geometry and wraps:
    // 0.6 stays on geometry 3 and 0.4 goes back to geometry 0.
    assertArrayEquals(new double[] {0.4, 0, 0, 0.6}, weights(4, 0.85f), 1e-4);
  }

  @Test
  public void longMorphsFadeTheirLastGeometryIntoTheFirstAtTheEnd() throws Exception
  {
    // A single one-second loop, paused two seconds after its start, has already finished, so the
    // alpha reads its end value.
    Alpha ended = new Alpha(1, 1000);
    ended.pause(ended.getStartTime() + 2000);
    for (int behaviour = 0; behaviour < 2; behaviour++)
    {
      Morph morph = morph(800);
      run(behaviour == 0 ? new LongBehaviour(morph, ended, 800) : new gifLongBehaviour(morph, ended, 800));
      // Both behaviour classes must leave the whole weight on geometry 0 once the alpha has ended.
      assertEquals(1, morph.getWeights()[0], 1e-4);
    }
  }

  @Test
  public void fogBehavioursFollowTheirAlphas() throws Exception
  {
    ExponentialFog fog = new ExponentialFog();
    FogDensityBehaviour density = new FogDensityBehaviour(fog, at(0.5f));
    density.setmaxDensity(0.021f);
    run(density);
    // The density follows the alpha as a fraction of the maximum: 0.5 of 0.021 is 0.0105.
    assertEquals(0.0105f, fog.getDensity(), 1e-6f);
    // The three alphas drive the red, green and blue channels, in that order.
    run(new FogColorBehaviour(fog, at(0.2f), at(0.5f), at(0.9f)));
    Color3f colour = new Color3f();
    fog.getColor(colour);
    assertTrue(new Color3f(0.2f, 0.5f, 0.9f).epsilonEquals(colour, 1e-5f));
  }

  private static double[] weights(int geometries, float alpha) throws Exception
  {
    Morph morph = morph(geometries);
    run(new LongBehaviour(morph, at(alpha), geometries));
    return morph.getWeights();
  }

  private static Morph morph(int geometries)
  {
    GeometryArray[] arrays = new GeometryArray[geometries];
    for (int i = 0; i < geometries; i++)
      arrays[i] = new PointArray(1, GeometryArray.COORDINATES);
    return new Morph(arrays);
  }

  /** An alpha held at the given value: a one second ramp paused at that fraction. */
  private static Alpha at(float value)
  {
    Alpha alpha = new Alpha(-1, 1000);
    alpha.pause(alpha.getStartTime() + (long) (1000 * value));
    return alpha;
  }

  /** One wake-up of the behaviour; out of a live scene it can't rearm its wake-up. */
  private static void run(Behavior behaviour)
  {
    try
    {
      // The catch block is empty, so only the state written before the behaviour tries to rearm is
      // checked.
      behaviour.processStimulus(null);
    }
    catch (IllegalStateException notLive)
    {
    }
  }
}
