import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.applet.Applet;
import java.net.URL;

import javax.media.j3d.Appearance;
import javax.media.j3d.TexCoordGeneration;

import org.junit.Test;

/** The texture sizes and base URL that every program's textures rest on. */
public class TextureLibraryTest extends Scenes
{
  /**
   * A full URL with a scheme; the malformed case below is the same name without it.
   */
  static final String HOST = "http://textures.example/ss201.jpg";

  @Test
  public void createTextureScalesToTheSizeItsCodeNames() throws Exception
  {
    URL image = TextureLibraryTest.class.getResource("/water10.jpg");
    // Pairs of size code and expected width: code 1 gives 64, 2 gives 256, 3 gives 512 and 7 gives
    // 1024.
    int[][] sizes = {{1, 64}, {2, 256}, {7, 1024}, {3, 512}};
    for (int[] size : sizes)
      assertEquals(size[1], TextureLibrary.createTexture(image, size[0], new Applet()).getWidth());
  }

  @Test
  public void webTexturesAreLoadedFromTheHostAndMappedPlanar() throws Exception
  {
    Appearance large = new Appearance(), small = new Appearance();
    // For web textures code 2 gives a 1024 texture and code 1 a 512 one, with object-linear
    // coordinates.
    TextureLibrary.createWebTexture1(large, HOST, 2, new Applet());
    TextureLibrary.createWebTexture1(small, HOST, 1, new Applet());
    assertEquals(1024, large.getTexture().getWidth());
    assertEquals(512, small.getTexture().getHeight());
    assertEquals(TexCoordGeneration.OBJECT_LINEAR, small.getTexCoordGeneration().getGenMode());
  }

  @Test
  public void aMalformedWebTextureNameLeavesTheAppearanceUntextured() throws Exception
  {
    Appearance appearance = new Appearance();
    // Without a scheme the name is no URL; the appearance must stay untextured, and no exception
    // may escape.
    TextureLibrary.createWebTexture1(appearance, "textures.example/ss201.jpg", 1, new Applet());
    assertNull(appearance.getTexture());
  }

  @Test
  public void aTextureThatFailsToLoadIsLeftOut() throws Exception
  {
    URL missing = new URL("http://textures.example/missing.jpg");
    Appearance web = new Appearance(), sphere = new Appearance(), local = new Appearance();
    // A failed load leaves every appearance untextured, and both createTexture methods give null
    // rather than throw.
    TextureLibrary.createWebTexture1(web, missing.toString(), 1, new Applet());
    TextureLibrary.createShereMapTexture(sphere, missing, 1, new Applet());
    TextureLibrary.createTexture1(local, "missing.jpg", 1, new Applet());
    assertNull(web.getTexture());
    assertNull(sphere.getTexture());
    assertNull(local.getTexture());
    assertNull(TextureLibrary.createTexture(missing, 1, new Applet()));
    assertNull(TransTextGenerator.createTexture(missing, 1, new Applet()));
  }

  @Test
  public void sphereMapsAre1024OnlyForTwo() throws Exception
  {
    Appearance large = new Appearance(), other = new Appearance();
    // Only code 2 gives 1024; any other code, here 3, gives 512, with sphere-mapped coordinates.
    TextureLibrary.createShereMapTexture(large, new URL(HOST), 2, new Applet());
    TextureLibrary.createShereMapTexture(other, new URL(HOST), 3, new Applet());
    assertEquals(1024, large.getTexture().getWidth());
    assertEquals(512, other.getTexture().getWidth());
    assertEquals(TexCoordGeneration.SPHERE_MAP, other.getTexCoordGeneration().getGenMode());
  }

  @Test
  public void theBaseUrlIsTheFolderOfTheClassFile()
  {
    // getResource("") names the folder that holds this class file, the string getBaseURL must
    // give.
    assertEquals(TextureLibraryTest.class.getResource("").toString(), TextureLibrary.getBaseURL(this));
  }
}
