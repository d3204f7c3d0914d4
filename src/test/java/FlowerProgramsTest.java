/*
 * Builds each SuperSoftestMorph program and checks its morphs and behaviours. The orbiting flower
 * programs share one set of checks.
 */
import static org.junit.Assert.assertEquals;

import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;

import javax.media.j3d.Appearance;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;

import org.junit.Test;

/** SuperSoftestMorph's programs: morphing flowers and leaves built on its shared fields. */
public class FlowerProgramsTest extends Scenes
{
  @Test
  public void flowerMorphsOrbitARandomlyColouredFlowerInATexturedSphere() throws Exception
  {
    // These flowers each blend 80 geometries.
    for (SuperSoftestMorph program : new SuperSoftestMorph[] {new FlowerMorph2(), new TelepathicPropeller()})
      assertOrbitedMorph(program, 80);
  }

  @Test
  public void leafMorphsOrbitAStripedMorphInATexturedSphere() throws Exception
  {
    // The leaf morphs each blend 100 geometries.
    for (SuperSoftestMorph program : new SuperSoftestMorph[] {new HyperColorMorph2(), new LeafMorph()})
      assertOrbitedMorph(program, 100);
  }

  @Test
  public void intrusiveEntitySpinsItsFlowerBetweenTwoRockingMorphs() throws Exception
  {
    IntrusiveEntity program = new IntrusiveEntity();
    // Three morphs of 800 geometries, each driven by its own LongBehaviour, with three rotators
    // and a keyboard navigator.
    morphs(program, 3, 800);
    assertEquals(3, all(program, LongBehaviour.class).size());
    assertEquals(3, all(program, RotationInterpolator.class).size());
    assertEquals(1, all(program, KeyNavigatorBehavior.class).size());
  }

  private static void assertOrbitedMorph(SuperSoftestMorph program, int geometries) throws Exception
  {
    morph(program, geometries);
    assertEquals(1, all(program, LongBehaviour.class).size());
    // The camera orbits on a rotation-and-position path of 10000 points.
    assertEquals(10000, ride(program, RotPosPathInterpolator.class).getArrayLengths());
    Appearance sphere = all(program, Sphere.class).get(0).getAppearance(Sphere.BODY);
    assertTextured(sphere);
    // The enclosing sphere must be textured and exactly 0.82 transparent.
    assertEquals(0.82f, sphere.getTransparencyAttributes().getTransparency(), 0f);
    assertSkyTextured(program);
  }
}
